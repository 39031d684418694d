// Stand-in for the compiler runtime's string helper S: char codes and a parseInt that reads text
// with no number in it as 0, since M parses tags that may be absent.
public final class S {

	private S() {
	}

	/** The char code at that index. */
	public static int gc(String text, int index) {
		return text.charAt(index);
	}

	/** The string with the char at that index replaced by that code. */
	public static String gc(String text, int code, int index) {
		return text.substring(0, index) + (char) code + text.substring(index + 1);
	}

	public static int parseInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
