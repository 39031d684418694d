/*
 * Covers the client's first and later starts, the General Setup and admin screens, About with its
 * update request, and Exit, all through Phone. Stored values 1 to 8 are language, admin login,
 * admin pass, login, pass, IP, port and music, as the defaults and saved arrays check them. The
 * splash test puts Splash in place of M's Graphics to read what the update screen draws below its
 * picture.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Start and settings: J1 to J7. */
public class StartTest {

	@Test
	public void firstStartStoresTheDefaultsAndOpensTheSettings() throws Exception {
		Phone.start();
		Phone.see("This is the first entrance into the program. Go to menu setting.");
		Phone.press("Next");
		Phone.see("General Setup");
		// Index i is stored value i + 1: "25000" at i = 6 is stored value 7, the port.
		String[] defaults = { "EN", "admin", "admin", "login", "pass", "127.0.0.1", "25000", "1" };
		for (int i = 0; i < defaults.length; i++) {
			assertEquals(defaults[i], Phone.stored(i + 1));
		}
		Phone.press("Back");
		Phone.see("Main menu");
	}

	@Test
	public void laterStartReadsTheStoredValuesAndShowsTheMainMenu() throws Exception {
		Phone.start("EN", "boss", "secret", "anna", "anna", "127.0.0.1", "25001", "0");
		Phone.see("Log in to the server\nSettings\nAbout\nHelp\nExit");
		Phone.open("Settings", "Ok");
		Phone.open("General Setup", "Next");
		Phone.see("login :anna\npass :anna\nIP :127.0.0.1\nport :25001");
		Phone.see("now active [NO]");
	}

	@Test
	public void generalSetupSavesAndRussianRedrawsTheMenus() throws Exception {
		Phone.startWith("EN", 25000, "1");
		Phone.open("Settings", "Ok");
		Phone.open("General Setup", "Next");
		Phone.type("login", "anna");
		Phone.type("pass", "secret");
		Phone.type("IP", "127.0.0.2");
		Phone.type("port", "26000");
		Phone.pick("Select language", "RU");
		Phone.pick("Music support", "NO");
		Phone.press("Save");
		// Save applies the language at once, so the settings screen returns in Russian, and
		// picking NO for music stores "0".
		Phone.see("Настройка\nОбщие настройки");
		String[] saved = { "RU", "admin", "admin", "anna", "secret", "127.0.0.2", "26000", "0" };
		for (int i = 0; i < saved.length; i++) {
			assertEquals(saved[i], Phone.stored(i + 1));
		}
		Phone.press("Назад");
		Phone.see("Главное меню\nВход на сервер\nНастройки\nО программе\nПомощь\nВыход");
	}

	@Test
	public void backOnGeneralSetupKeepsWhatWasStored() throws Exception {
		Phone.startWith("EN", 25000, "1");
		Phone.open("Settings", "Ok");
		Phone.open("General Setup", "Next");
		Phone.type("login", "anna");
		Phone.pick("Select language", "RU");
		// Back discards both the typed login and the RU pick, so stored values 4 and 1 keep their
		// start values.
		Phone.press("Back");
		Phone.see("Setting\nGeneral Setup");
		assertEquals("login", Phone.stored(4));
		assertEquals("EN", Phone.stored(1));
	}

	@Test
	public void adminPermissionsSaveTheAdminLoginAndPass() throws Exception {
		Phone.startWith("EN", 25000, "1");
		Phone.open("Settings", "Ok");
		Phone.open("Setting permissions ADMIN-a", "Next");
		Phone.see("Admin settings");
		Phone.type("login", "boss");
		Phone.type("pass", "secret");
		Phone.press("Save");
		Phone.see("Setting\nGeneral Setup");
		assertEquals("boss", Phone.stored(2));
		assertEquals("secret", Phone.stored(3));
		// The admin screen writes only stored values 2 and 3; value 4, the client login, keeps its
		// start value.
		assertEquals("login", Phone.stored(4));
	}

	@Test
	public void aboutShowsTheVendorAndBackReturns() throws Exception {
		Phone.startWith("EN", 25000, "1");
		Phone.open("About", "Ok");
		Phone.see("ExampleSoft");
		Phone.see("support@vendor.example");
		Phone.press("Back");
		Phone.see("Main menu\nLog in to the server");
	}

	@Test
	public void updateProgramHandsTheDownloadToThePlatformAndEnds() throws Exception {
		Phone.startWith("EN", 25000, "1");
		Phone.open("About", "Ok");
		Phone.press("Update program");
		// The app must end after the press, and the download URL must then be in Phone's log.
		Phone.waitUntil(Phone::ended);
		assertTrue(Phone.logged("http://vendor.example/download/clientshpora.jad"));
	}

	@Test
	public void updateProgramSplashDrawsTheWholeMessageOnTheWindowsScreen() throws Exception {
		Phone.startWith("EN", 25000, "1");
		Phone.open("About", "Ok");
		// the screen of the phone in MicroEmulator's window, where two lines fit under the picture
		for (String[] size : new String[][] { { "cw", "176" }, { "ch", "220" } }) {
			// Each pair names a static int field of M and its value; setAccessible lets the test
			// write the field even though it is not visible from here.
			Field f = M.class.getDeclaredField(size[0]);
			f.setAccessible(true);
			f.setInt(null, Integer.parseInt(size[1]));
		}
		// The wrapper must be in M.G before the press, so that it sees every string the update
		// screen draws.
		Splash splash = new Splash(M.G);
		M.G = splash;
		Phone.press("Update program");
		Phone.waitUntil(Phone::ended);
		// The strings drawn below y = 180, joined in drawing order, must make up the whole
		// message.
		assertEquals("Inquiry for renovation of the program", splash.message.toString());
	}

	@Test
	public void exitEndsTheApp() throws Exception {
		Phone.startWith("EN", 25000, "1");
		Phone.open("Exit", "Ok");
		Phone.waitUntil(Phone::ended);
		assertFalse(Phone.logged("http://"));
	}

	/** M's drawing, which keeps the text drawn below the splash picture, where the message goes. */
	private static final class Splash extends Graphics {
		final StringBuilder message = new StringBuilder();
		private final Graphics g;

		Splash(Graphics g) {
			this.g = g;
		}

		@Override
		public void drawString(String s, int x, int y, int anchor) {
			if (y > 180) {
				// Pieces are appended with no separator, so the expected text is the drawn pieces
				// joined exactly as drawn.
				message.append(s);
			}
			g.drawString(s, x, y, anchor);
		}

		@Override
		public int getColor() {
			return g.getColor();
		}

		@Override
		public void setColor(int r, int gr, int b) {
			g.setColor(r, gr, b);
		}

		@Override
		public void fillRect(int x, int y, int w, int h) {
			g.fillRect(x, y, w, h);
		}

		@Override
		public Font getFont() {
			return g.getFont();
		}

		@Override
		public void drawImage(Image i, int x, int y, int anchor) {
			g.drawImage(i, x, y, anchor);
		}
	}
}
