// Stand-in for the compiler library Lib_im: an image from a one-char-a-byte string.
import javax.microedition.lcdui.Image;

public final class Lib_im {

	private Lib_im() {
	}

	public static Image image_from_string(String data) {
		byte[] bytes = Lib_proweb.bytes(data);
		return Image.createImage(bytes, 0, bytes.length);
	}
}
