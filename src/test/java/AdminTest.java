/*
 * Drives FW through its administrator screens in the emulated phone and checks both the screens
 * and what the server under the Servers rule does in response. Each test starts a fresh app and
 * usually goes through logIn first. Peer connections from other loopback addresses act as the
 * clients that the admin lists, unloads or locks out, and try-with-resources closes them at the
 * end of each test. The close-port and close-program actions end on the main menu, and
 * assertRefused then checks that the port no longer accepts a plain socket.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.Socket;

import org.junit.Rule;
import org.junit.Test;

/** Log in as the administrator: J24 to J33, against the server stand-in. */
public class AdminTest {

	/**
	 * JUnit creates the test class afresh for each test, so every test gets a new Servers; its
	 * server field is the one tests stop or wait on.
	 */
	@Rule
	public final Servers servers = new Servers();

	/**
	 * startWith stores "admin" as both the admin login and the admin pass, so this log-in is
	 * accepted.
	 */
	static void logIn() throws Exception {
		Phone.startWith("EN", Servers.PORT, "0");
		Phone.open("Log in to the server", "Ok");
		Phone.open("... as an administrator", "Next");
		// Checks the menu title and first items before returning, so callers always start on the
		// admin menu.
		Phone.see("Menu ADMINa\nReport\nTable of active clients\nGroup of active clients\n");
	}

	/** Chooses an item of the admin menu and confirms it on its form. */
	static void confirm(String item, String question, String accepted) throws Exception {
		Phone.open(item, "Ok");
		Phone.see(question);
		// The first Ok accepts the question and the second dismisses the acceptance notice; each
		// caller then checks which screen follows.
		Phone.press("Ok");
		Phone.see(accepted);
		Phone.press("Ok");
	}

	@Test
	public void logInOpensTheAdminMenu() throws Exception {
		logIn();
		Phone.see("Close port\nClose the program\nRestart your computer\nExit");
	}

	@Test
	public void wrongAdminPassIsRefused() throws Exception {
		// These are startWith's settings except for the admin pass in the third slot, so only the
		// admin log-in is refused.
		Phone.start("EN", "admin", "wrong", "login", "pass", "127.0.0.1", String.valueOf(Servers.PORT), "0");
		Phone.open("Log in to the server", "Ok");
		Phone.open("... as an administrator", "Next");
		Phone.see("Unable to connect to the server with ADMIN - rights");
		Phone.press("Exit");
		Phone.see("Main menu\nLog in to the server");
	}

	@Test
	public void reportShowsTheDateAndFourLines() throws Exception {
		// Anna is the only peer connected, which is why the report counts one client.
		try (Peer anna = new Peer("127.0.0.2", Servers.PORT, "anna", "anna")) {
			logIn();
			Phone.open("Report", "Ok");
			Phone.see("R e p o r t");
			Phone.see("Time report20");
			Phone.see(" 1.Clients connected: 1\n 2.Tables: 2\n 3.Messages kept: 2\n 4.Comments, complaints and answers: 0\n");
			Phone.press("Ok");
			Phone.see("Menu ADMINa");
		}
	}

	@Test
	public void chosenClientIsUnloaded() throws Exception {
		try (Peer anna = new Peer("127.0.0.2", Servers.PORT, "anna", "anna");
				Peer boris = new Peer("127.0.0.3", Servers.PORT, "boris", "boris")) {
			logIn();
			Phone.open("Table of active clients", "Ok");
			Phone.see("List of Clients\nAnna IP:[127.0.0.2]\nBoris IP:[127.0.0.3]\n");
			// choose matches by substring, so "Boris" finds the line that also carries his IP.
			Phone.choose("Boris");
			Phone.press("Unload");
			Phone.see("Application for closure of the client was successfully sent.");
			// dropped blocks on a read, and Peer sets a socket timeout of Phone.WAIT, so a
			// connection that stays open makes the test fail with a timeout instead of returning
			// false.
			assertTrue(boris.dropped());
			Phone.press("Ok");
			Phone.press("Back");
			Phone.see("Menu ADMINa");
			// The client count falls from two to one once Boris is gone.
			Phone.open("Report", "Ok");
			Phone.see("Clients connected: 1");
		}
	}

	@Test
	public void chosenGroupIsUnloaded() throws Exception {
		try (Peer anna = new Peer("127.0.0.2", Servers.PORT, "anna", "anna");
				Peer boris = new Peer("127.0.0.3", Servers.PORT, "boris", "boris")) {
			logIn();
			Phone.open("Group of active clients", "Ok");
			Phone.see("List group\nHall\nKitchen\n");
			Phone.choose("Hall");
			Phone.press("Unload");
			Phone.see("Application for closure group clients successfully sent.");
			// Unloading Hall drops Anna, and the client table that follows lists only Boris.
			assertTrue(anna.dropped());
			Phone.press("Ok");
			Phone.press("Back");
			Phone.open("Table of active clients", "Ok");
			Phone.see("List of Clients\nBoris IP:[127.0.0.3]\n");
		}
	}

	@Test
	public void closedAccessRefusesClients() throws Exception {
		logIn();
		Phone.open("Close access to the data to clients other than admin", "Ok");
		Phone.see("At the moment, the status of active client connections.");
		Phone.press("Edit");
		Phone.see("Application for change of status of client connections to the server accepted");
		Phone.press("Ok");
		// Once Edit is pressed, a new client's log-in is answered with "<ERROR>", and reopening
		// the item reports the status as inactive.
		try (Peer anna = new Peer("127.0.0.2", Servers.PORT, "anna", "anna")) {
			assertEquals("<ERROR>", anna.answer);
		}
		Phone.open("Close access to the data to clients other than admin", "Ok");
		Phone.see("At the moment, the status of an inactive client connections.");
	}

	@Test
	public void overloadingDropsEveryClient() throws Exception {
		try (Peer anna = new Peer("127.0.0.2", Servers.PORT, "anna", "anna")) {
			logIn();
			confirm("Overloading compounds", "Will be produced rebooting all customer connections", "Application to restart client connections accepted");
			assertTrue(anna.dropped());
			Phone.see("Menu ADMINa");
		}
	}

	@Test
	public void closedPortTakesNoConnections() throws Exception {
		logIn();
		confirm("Close port", "closing the connection port", "Application for closure of the port server connections accepted");
		Phone.see("Main menu\nLog in to the server");
		assertRefused();
	}

	@Test
	public void closedProgramEndsTheServer() throws Exception {
		logIn();
		confirm("Close the program", "closing the program the server", "Application for closure of the server program adopted");
		Phone.see("Main menu\nLog in to the server");
		assertRefused();
		// Passes only once the server has stopped.
		servers.server.awaitStop();
	}

	@Test
	public void restartIsOnlyAcknowledged() throws Exception {
		logIn();
		confirm("Restart your computer", "rebooting the computer server", "An application to restart the computer accepted");
		Phone.see("Main menu\nLog in to the server");
		// A restart request leaves the server running, because Peer's constructor would throw if
		// the connection or log-in read failed.
		new Peer("127.0.0.2", Servers.PORT, "anna", "anna").close();
	}

	@Test
	public void exitLeavesTheAdminMenu() throws Exception {
		logIn();
		Phone.open("Exit", "Ok");
		Phone.see("Main menu\nLog in to the server");
	}

	/**
	 * The try body runs only when a connection succeeds, and it then fails the test; the expected
	 * ConnectException is swallowed, while other I/O errors still propagate.
	 */
	private static void assertRefused() throws Exception {
		try (Socket s = new Socket("127.0.0.1", Servers.PORT)) {
			throw new AssertionError("the port still takes connections");
		} catch (ConnectException expected) {
			// refused
		}
	}
}
