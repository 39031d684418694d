// Stand-in for the compiler library Lib_vibra: vibration through the MIDlet's Display.
import javax.microedition.lcdui.Display;

public final class Lib_vibra {

	private Lib_vibra() {
	}

	public static void vibrate(int milliseconds) {
		Display.getDisplay(FW.fw).vibrate(milliseconds);
	}
}
