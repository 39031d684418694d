// Stand-in for the compiler library Lib_m2: hands a URL to the platform through the MIDlet.
public final class Lib_m2 {

	private Lib_m2() {
	}

	/** 1 when the platform wants the MIDlet to exit first, 0 when not, -1 when it can't handle it. */
	public static int platform_request(String url) {
		try {
			return FW.fw.platformRequest(url) ? 1 : 0;
		} catch (Exception e) {
			return -1;
		}
	}
}
