import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: holds the screens M works on and hands every command to M through LC. M's screens
 * wait for LC in sleep loops, so M runs on a thread of its own.
 */
public final class FW extends MIDlet implements CommandListener {

	public static FW fw;

	public static Form F;
	public static List L;
	public static Alert A;
	public static TextBox TB;

	// the Displayable on display
	public static Displayable CD;

	// the last command given; M takes it and sets it back to null
	public static volatile Command LC;

	public FW() {
		fw = this;
	}

	protected void startApp() {
		M.T = new M();
		M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
		M.G = M.I.getGraphics();
		Display.getDisplay(this).setCurrent(M.T);
		CD = M.T;
		new Thread(M.T).start();
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void commandAction(Command c, Displayable d) {
		LC = c;
	}
}
