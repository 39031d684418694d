// Stand-in for the compiler library Lib_proweb: Base64 over one-char-a-byte strings, and decoding
// such bytes in a charset.
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.Base64;

public final class Lib_proweb {

	private Lib_proweb() {
	}

	public static String base64_encode(String data) {
		return Base64.getEncoder().encodeToString(bytes(data));
	}

	/** Decodes Base64 text, passing over characters outside the alphabet; "" when it is cut short. */
	public static String base64_decode(String text) {
		try {
			return chars(Base64.getMimeDecoder().decode(text));
		} catch (IllegalArgumentException e) {
			return "";
		}
	}

	/** The bytes of data decoded in that charset, or fallback where they are not valid in it. */
	public static String encode(String data, String charset, String fallback) {
		try {
			return Charset.forName(charset).newDecoder()
					.onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT)
					.decode(ByteBuffer.wrap(bytes(data))).toString();
		} catch (Exception e) {
			return fallback;
		}
	}

	static byte[] bytes(String data) {
		byte[] bytes = new byte[data.length()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) data.charAt(i);
		}
		return bytes;
	}

	static String chars(byte[] bytes, int length) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (bytes[i] & 0xFF);
		}
		return new String(chars);
	}

	static String chars(byte[] bytes) {
		return chars(bytes, bytes.length);
	}
}
