import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.microedition.rms.RecordStore;

import org.junit.Rule;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The server table from a site's setshpora.txt: J8 and J9. */
public class ServerTableTest {

	private static final String ENTRY = "<Set_http://127.0.0.1><name_sait>http://127.0.0.1</name_sait><ip>127.0.0.1</ip>"
			+ "<port>25000</port><login>login</login><pass>pass</pass></Set_http://127.0.0.1>";

	@Rule
	public final Servers servers = new Servers();

	/** Opens the server table from the main menu, with the client settings pointing elsewhere. */
	static void openTable(String... servers) throws Exception {
		Phone.start("EN", "admin", "admin", "nobody", "none", "127.0.0.5", "26000", "0");
		if (servers.length > 0) {
			// Only the first argument is written, and it is written before the menus open so that
			// the table screen lists it.
			RecordStore s = RecordStore.openRecordStore("TableServer", true);
			byte[] b = servers[0].getBytes(StandardCharsets.UTF_8);
			s.addRecord(b, 0, b.length);
			s.closeRecordStore();
		}
		Phone.open("Settings", "Ok");
		Phone.open("General Setup", "Next");
		Phone.press("Server Table");
	}

	static String table() throws Exception {
		return Phone.record("TableServer", 1);
	}

	/** A site of another loopback address that serves only that body as setshpora.txt, or nothing. */
	static HttpServer site(String ip, String body) throws Exception {
		HttpServer site = HttpServer.create(new InetSocketAddress(ip, 80), 0);
		if (body != null) {
			site.createContext("/setshpora.txt", e -> {
				e.sendResponseHeaders(200, body.length());
				e.getResponseBody().write(body.getBytes(StandardCharsets.UTF_8));
				e.close();
			});
		}
		site.start();
		return site;
	}

	static void search(String url) throws Exception {
		Phone.type("Enter the URL of the site", url);
		Phone.press("Search");
	}

	@Test
	public void siteThatServesTheFileAddsTheServer() throws Exception {
		openTable();
		search("http://127.0.0.1");
		Phone.see("Name : yes\nIP : yes\nport : yes\nlogin : yes\npass : yes");
		Phone.press("Add server");
		Phone.see("List of servers\nhttp://127.0.0.1\n");
		assertEquals(ENTRY, table());
	}

	@Test
	public void searchWithoutAnAddressIsRefused() throws Exception {
		openTable();
		Phone.press("Search");
		Phone.see("URL way is not specified");
		Phone.press("Next");
		Phone.see("Enter the URL of the site");
	}

	@Test
	public void fileWithoutTheTagsIsRefused() throws Exception {
		// Only an ip tag is served, so the refusal must leave the table empty.
		HttpServer other = site("127.0.0.2", "<ip>127.0.0.2</ip>");
		try {
			openTable();
			search("http://127.0.0.2");
			Phone.see("Not full or not faithfull data");
			Phone.press("Back");
			Phone.see("Enter the URL of the site");
			assertEquals("", table());
		} finally {
			other.stop(0);
		}
	}

	@Test
	public void missingFileIsReported() throws Exception {
		HttpServer other = site("127.0.0.3", null);
		try {
			openTable();
			search("http://127.0.0.3");
			Phone.see("Mistake in adjustment data or wrong way");
			Phone.press("Next");
			Phone.see("Enter the URL of the site");
		} finally {
			other.stop(0);
		}
	}

	@Test
	public void addressWhereNothingAnswersIsReported() throws Exception {
		openTable();
		search("http://127.0.0.4");
		Phone.see("URL path is not correct.");
		Phone.press("Next");
		Phone.see("Enter the URL of the site");
	}

	@Test
	public void chosenServerIsWhereTheNextLogInGoes() throws Exception {
		openTable(ENTRY);
		Phone.open("http://127.0.0.1", "Choose");
		Phone.see("Setting\nGeneral Setup");
		// Stored values 4 to 7 are login, pass, IP and port, in the order StartTest's defaults
		// list them; choosing copies the entry's values there.
		assertEquals("login", Phone.stored(4));
		assertEquals("pass", Phone.stored(5));
		assertEquals("127.0.0.1", Phone.stored(6));
		assertEquals("25000", Phone.stored(7));
		Phone.press("Back");
		Phone.open("Log in to the server", "Ok");
		Phone.open("... as a client", "Next");
		Phone.see("My IP : [127.0.0.1]");
	}

	@Test
	public void refreshChangesTheStoredData() throws Exception {
		// The seeded entry has port 1, so only a fresh fetch of setshpora.txt can turn it back
		// into ENTRY.
		openTable(ENTRY.replace("25000", "1"));
		Phone.open("http://127.0.0.1", "Refresh");
		Phone.see("Name : yes");
		Phone.press("Change data");
		Phone.see("List of servers\nhttp://127.0.0.1\n");
		assertEquals(ENTRY, table());
	}

	@Test
	public void deleteAddNewAndBack() throws Exception {
		openTable(ENTRY);
		Phone.open("http://127.0.0.1", "Delete selected");
		Phone.see("Enter the URL of the site");
		assertEquals("", table());
		search("http://127.0.0.1");
		Phone.press("Add server");
		Phone.press("Add new");
		Phone.see("Enter the URL of the site");
		Phone.press("Back");
		Phone.see("List of servers\nhttp://127.0.0.1\n");
		Phone.press("Back");
		Phone.see("Setting\nGeneral Setup");
	}
}
