import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

/**
 * The phone as a test holds it: FW started in MicroEmulator (Headless, record store in memory),
 * and a user's key presses, which reach FW as its listener's commandAction.
 */
final class Phone {

	static final long WAIT = 25000;

	/** What the emulator logged, such as the URLs handed to the platform. */
	static final java.util.List<String> log = new ArrayList<>();

	private Phone() {
	}

	/** Starts FW afresh with an empty record store, or with these eight settings stored. */
	static synchronized void start(String... settings) throws Exception {
		if (FW.fw == null) {
			Logger.addAppender(e -> {
				synchronized (log) {
					log.add(e.getMessage());
				}
			});
			Thread boot = new Thread(() -> Headless.main(new String[] { "--appclassloader", "system", "FW" }));
			boot.setDaemon(true);
			boot.start();
			waitUntil(() -> FW.fw != null && !ended() && appThread() != null);
		} else if (ended()) {
			stopApp();
			((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
			waitUntil(() -> !ended() && appThread() != null);
		}
		stopApp();
		for (String store : new String[] { "SET_SERVER", "TableServer" }) {
			try {
				RecordStore.deleteRecordStore(store);
			} catch (Exception e) {
				// not there
			}
		}
		if (settings.length > 0) {
			RecordStore s = RecordStore.openRecordStore("SET_SERVER", true);
			for (String v : settings) {
				byte[] b = v.getBytes("UTF-8");
				s.addRecord(b, 0, b.length);
			}
			s.closeRecordStore();
		}
		synchronized (log) {
			log.clear();
		}
		Displayable before = screen();
		FW.fw.startApp();
		waitUntil(() -> screen() != before);
	}

	/** The settings of a later start: language, admin login and pass, client login, pass, IP, port, music. */
	static void startWith(String lang, int port, String music) throws Exception {
		start(lang, "admin", "admin", "login", "pass", "127.0.0.1", String.valueOf(port), music);
	}

	/** The thread that runs M. */
	static Thread appThread() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : t.getStackTrace()) {
				if (e.getClassName().equals("M") && e.getMethodName().equals("run")) {
					return t;
				}
			}
		}
		return null;
	}

	/** Ends M's thread, as the emulator ends a MIDlet's threads. */
	static void stopApp() throws Exception {
		for (Thread t; (t = appThread()) != null;) {
			t.interrupt();
			t.join(5000);
		}
		FW.LC = null;
		Lib_binsock.close();
	}

	static boolean ended() {
		return MIDletBridge.getMIDletContext(FW.fw) == null;
	}

	static Displayable screen() {
		try {
			return Display.getDisplay(FW.fw).getCurrent();
		} catch (NullPointerException e) {
			return null; // the app ended
		}
	}

	/** Everything the screen shows as text, a line a list item or form item, CR LF as one line end. */
	static String text() {
		Displayable d = screen();
		if (d == null) {
			return "";
		}
		StringBuilder b = new StringBuilder(String.valueOf(d.getTitle())).append('\n');
		if (d instanceof Alert) {
			b.append(((Alert) d).getString());
		} else if (d instanceof List) {
			List l = (List) d;
			for (int i = 0; i < l.size(); i++) {
				b.append(l.getString(i)).append('\n');
			}
		} else if (d instanceof TextBox) {
			b.append(((TextBox) d).getString());
		} else if (d instanceof Form) {
			Form f = (Form) d;
			for (int i = 0; i < f.size(); i++) {
				Item item = f.get(i);
				b.append(item.getLabel() == null ? "" : item.getLabel());
				if (item instanceof StringItem) {
					b.append(((StringItem) item).getText());
				} else if (item instanceof TextField) {
					b.append(((TextField) item).getString());
				} else if (item instanceof ChoiceGroup) {
					ChoiceGroup g = (ChoiceGroup) item;
					for (int j = 0; j < g.size(); j++) {
						b.append(' ').append(g.getString(j));
					}
				}
				b.append('\n');
			}
		}
		return b.toString().replace("\r\n\n", "\n").replace("\r\n", "\n");
	}

	/** Waits until the screen shows that text. */
	static void see(String fragment) throws Exception {
		waitUntil(() -> text().contains(fragment), () -> "expected \"" + fragment + "\" on the screen:\n" + text());
	}

	static Command command(String label) throws Exception {
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Displayable d = screen();
		if (d != null) {
			for (Object o : (Vector<?>) commands.invoke(d)) {
				if (((Command) o).getLabel().equals(label)) {
					return (Command) o;
				}
			}
		}
		return null;
	}

	/**
	 * Presses the command of that label once the screen has it and M has taken the last one, and
	 * waits until M takes it and shows the next screen.
	 */
	static void press(String label) throws Exception {
		waitUntil(() -> command(label) != null && FW.LC == null, () -> "no command " + label + " on:\n" + text());
		Displayable on = screen();
		FW.fw.commandAction(command(label), on);
		waitUntil(() -> FW.LC == null && screen() != on, () -> label + " left the screen as it was:\n" + text());
	}

	/** Selects the list item that holds that text. */
	static void choose(String item) throws Exception {
		waitUntil(() -> index(item) != -1, () -> "no item " + item + " in:\n" + text());
		((List) screen()).setSelectedIndex(index(item), true);
	}

	private static int index(String item) {
		if (!(screen() instanceof List)) {
			return -1;
		}
		List l = (List) screen();
		for (int i = 0; i < l.size(); i++) {
			if (l.getString(i).contains(item)) {
				return i;
			}
		}
		return -1;
	}

	/** Chooses the item and presses the command. */
	static void open(String item, String command) throws Exception {
		choose(item);
		press(command);
	}

	/** Types into the text box, or into the form's field whose label starts with that text. */
	static void type(String label, String value) throws Exception {
		waitUntil(() -> field(label) != null, () -> "no field " + label + " on:\n" + text());
		Object f = field(label);
		if (f instanceof TextBox) {
			((TextBox) f).setString(value);
		} else {
			((TextField) f).setString(value);
		}
	}

	private static Object field(String label) {
		Displayable d = screen();
		if (d instanceof TextBox) {
			return d;
		}
		if (d instanceof Form) {
			Form f = (Form) d;
			for (int i = 0; i < f.size(); i++) {
				if (f.get(i) instanceof TextField && f.get(i).getLabel().startsWith(label)) {
					return f.get(i);
				}
			}
		}
		return null;
	}

	/** Picks a choice in the form's group whose label starts with that text. */
	static void pick(String label, String choice) throws Exception {
		see(label);
		Form f = (Form) screen();
		for (int i = 0; i < f.size(); i++) {
			if (f.get(i) instanceof ChoiceGroup && f.get(i).getLabel().startsWith(label)) {
				ChoiceGroup g = (ChoiceGroup) f.get(i);
				for (int j = 0; j < g.size(); j++) {
					if (g.getString(j).equals(choice)) {
						g.setSelectedIndex(j, true);
						return;
					}
				}
			}
		}
		throw new AssertionError("no choice " + choice + " in " + label);
	}

	/** Record id of the record store SET_SERVER, as text. */
	static String stored(int id) throws Exception {
		return record("SET_SERVER", id);
	}

	/** Record id of that record store as UTF-8 text; an empty record reads as "". */
	static String record(String store, int id) throws Exception {
		RecordStore s = RecordStore.openRecordStore(store, false);
		try {
			byte[] b = s.getRecord(id);
			return b == null ? "" : new String(b, "UTF-8");
		} finally {
			s.closeRecordStore();
		}
	}

	/** Whether the emulator logged a line that holds this text. */
	static boolean logged(String text) {
		synchronized (log) {
			for (String line : log) {
				if (line != null && line.contains(text)) {
					return true;
				}
			}
		}
		return false;
	}

	interface Check {
		boolean ok() throws Exception;
	}

	interface Why {
		String text();
	}

	static void waitUntil(Check check) throws Exception {
		waitUntil(check, () -> "timed out");
	}

	static void waitUntil(Check check, Why why) throws Exception {
		long end = System.currentTimeMillis() + WAIT;
		while (!check.ok()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(why.text());
			}
			Thread.sleep(50);
		}
	}
}
