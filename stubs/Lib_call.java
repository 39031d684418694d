// Stand-in for the compiler library Lib_call: a phone call as a tel: platform request.
public final class Lib_call {

	private Lib_call() {
	}

	public static int phone(String number) {
		return Lib_m2.platform_request("tel:" + number);
	}
}
