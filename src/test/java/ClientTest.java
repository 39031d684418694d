/*
 * Drives FW through its client side: the log-in, a table's remote menu and the detail form of each
 * item, comments, complaints, private and group messages, pushed messages and a phone call. Phone
 * reads the screen text and presses commands, and the helpers logIn and openCafe first bring the
 * app to a known screen. What reaches the server is checked through servers.server.received().
 * Peer connections play other clients that send or receive private messages. Reflection into the
 * emulator's list of media players shows whether a pushed message played a sound.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

/** Log in as a client: J10 to J23, against the server stand-in. */
public class ClientTest {

	/**
	 * JUnit makes a new test instance, and so a new Servers, for every test method.
	 */
	@Rule
	public final Servers servers = new Servers();

	static void logIn() throws Exception {
		logIn("0");
	}

	/**
	 * The music setting is the eighth stored value; logIn() passes "0", and
	 * pushedMessagePlaysTheSoundWhenMusicIsOn passes "1".
	 */
	static void logIn(String music) throws Exception {
		Phone.startWith("EN", Servers.PORT, music);
		Phone.open("Log in to the server", "Ok");
		Phone.open("... as a client", "Next");
		Phone.see("Menu clients\nList of available tables");
		Phone.see("My IP : [127.0.0.1]");
	}

	static void openCafe() throws Exception {
		logIn();
		Phone.open("List of available tables", "Ok");
		Phone.open("Cafe", "Ok");
		// Cafe's top group has a submenu, a text, a picture and a link, which
		// detailShowsEveryItemType uses one by one.
		Phone.see("Cafe\nDrinks\nOpening hours\nOur hall\nOur site\n");
	}

	@Test
	public void logInOpensTheClientMenu() throws Exception {
		logIn();
	}

	@Test
	public void wrongPassIsRefused() throws Exception {
		// Only the client pass in the fifth slot differs from startWith's settings.
		Phone.start("EN", "admin", "admin", "login", "wrong", "127.0.0.1", String.valueOf(Servers.PORT), "0");
		Phone.open("Log in to the server", "Ok");
		Phone.open("... as a client", "Next");
		Phone.see("Unable to connect to the server with client - rights. Possible errors :\n> incorrect setup of login and password of the client\n> missing connection\n> client connections busy");
		Phone.press("Exit");
		Phone.see("Main menu\nLog in to the server");
	}

	@Test
	public void noServerIsReported() throws Exception {
		// With the server stopped before the app starts, the connection itself fails, so the
		// message differs from the one for a wrong pass.
		servers.server.stop();
		Phone.startWith("EN", Servers.PORT, "0");
		Phone.open("Log in to the server", "Ok");
		Phone.open("... as a client", "Next");
		Phone.see("Unable to connect to the server. Possible errors :");
		Phone.press("Next");
		Phone.see("Main menu\nLog in to the server");
	}

	@Test
	public void tableOpensAndARefusedTableIsReported() throws Exception {
		openCafe();
		// Archive is listed, but the server refuses to open it, and Ok returns to the list of
		// tables.
		Phone.press("Select Table");
		Phone.open("Archive", "Ok");
		Phone.see("Table does not exist");
		Phone.press("Ok");
		Phone.see("Available tables\nCafe\nArchive");
	}

	@Test
	public void remoteMenuGoesIntoSubmenusAndBack() throws Exception {
		openCafe();
		Phone.open("Drinks", "Next");
		Phone.see("Drinks\nTea\nCoffee\nWater\nJuices\n");
		Phone.open("Tea", "Next");
		// Tea has no submenu, so Next shows an alert and Ok returns to Drinks.
		Phone.see("No ability to view more, as selected item has no submenu");
		Phone.press("Ok");
		Phone.open("Juices", "Next");
		Phone.see("Juices\nOrange juice\n");
		Phone.press("Back");
		Phone.see("Drinks\nTea");
		Phone.press("Back");
		Phone.see("Cafe\nDrinks");
		Phone.press("Back");
		// Back from the table's top group is refused with an alert rather than leaving the table.
		Phone.see("There is no way back, maybe this is the main grupa");
		Phone.press("Ok");
		Phone.see("Cafe\nDrinks");
		// "Customers menu" leads back to the client menu and "Menu programs" to the main menu.
		Phone.press("Customers menu");
		Phone.see("Menu clients\nList of available tables");
		Phone.open("List of available tables", "Ok");
		Phone.open("Cafe", "Ok");
		Phone.press("Menu programs");
		Phone.see("Main menu\nLog in to the server");
	}

	@Test
	public void detailShowsEveryItemType() throws Exception {
		openCafe();
		Phone.open("Drinks", "Detail");
		// Each item type gets a detail form laid out in its own way, and these fragments include
		// the line breaks that Phone.text produces between labels and values.
		Phone.see("M e n u   i t e m\n***********\nDrinks\n***********\nDescription : \nHot and cold drinks of the house.");
		Phone.press("Back");
		Phone.open("Opening hours", "Detail");
		Phone.see("The body of the text : \nEvery day from 8:00 to 22:00, on holidays from 10:00 to 18:00.");
		Phone.press("Back");
		Phone.open("Our hall", "Detail");
		Phone.see("I m a g e\n***********\nOur hall");
		// Two images means the type's icon plus the picture itself; the picture may come in after
		// the text, which is why the test waits.
		Phone.waitUntil(() -> pictures() == 2);
		Phone.press("Back");
		Phone.open("Our site", "Detail");
		Phone.see("Link : \nhttp://127.0.0.1/");
		Phone.press("Back");
		Phone.open("Drinks", "Next");
		Phone.open("Water", "Detail");
		// Water, Coffee and Tea each show a different pair of price-list fields: number, price and
		// currency.
		Phone.see("P r i c e l i s t   <  n u m b e r >");
		Phone.see("Still mineral water.\n***********\nNumber : \n0.5 l");
		Phone.press("Back");
		Phone.open("Coffee", "Detail");
		Phone.see("Price : \n3.00\n***********\nCurrency : \nEUR");
		Phone.press("Back");
		Phone.open("Tea", "Detail");
		Phone.see("Number : \n1 cup\n***********\nPrice : \n2.50");
	}

	/** Images on the detail form: the type's icon and, for a picture, the picture. */
	private static int pictures() {
		// This cast assumes a Form is on screen; any other screen throws ClassCastException, which
		// waitUntil passes on instead of retrying.
		javax.microedition.lcdui.Form f = (javax.microedition.lcdui.Form) Phone.screen();
		int n = 0;
		for (int i = 0; i < f.size(); i++) {
			if (f.get(i) instanceof javax.microedition.lcdui.ImageItem) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void commentIsSentUnderTheItemsNumber() throws Exception {
		openCafe();
		Phone.open("Drinks", "Detail");
		// The comment goes into the detail form's TextField, and the server's line records the
		// sender name, the IP and the item's name.
		Phone.type("Comment text", "More green tea, please");
		Phone.press("Comment create");
		Phone.see("Post comment has successfully posted");
		Phone.press("Ok");
		// The server handles the comment on its own thread, so the test polls received() until the
		// line appears.
		Phone.waitUntil(() -> servers.server.received().contains("comment of Guest [127.0.0.1] on Drinks: More green tea, please"));
	}

	@Test
	public void emptyCommentIsRefusedAndTheFormShownAgain() throws Exception {
		openCafe();
		Phone.open("Opening hours", "Detail");
		Phone.press("Comment create");
		// After the alert the same detail form comes back, and nothing has reached the server.
		Phone.see("Text messages comments blank. Retype again");
		Phone.press("Ok");
		Phone.see("Comment text");
		Phone.see("T e x t");
		assertTrue(servers.server.received().isEmpty());
	}

	@Test
	public void linkIsHandedToThePlatformAndTheAppEnds() throws Exception {
		openCafe();
		Phone.open("Our site", "Detail");
		Phone.press("Go to link");
		// Go to link hands the URL to the platform, which the emulator logs, and the MIDlet ends,
		// which Phone.ended detects through the missing MIDlet context.
		Phone.waitUntil(Phone::ended);
		assertTrue(Phone.logged("the following URL: http://127.0.0.1/"));
	}

	@Test
	public void complaintIsSentToTheAdmin() throws Exception {
		logIn();
		Phone.open("Complaint/suggestion to admin", "Ok");
		Phone.type("Text message", "The music is too loud");
		Phone.press("Send");
		Phone.see("Messages successfully sent to the administrator");
		Phone.press("Ok");
		Phone.waitUntil(() -> servers.server.received().contains("message to the admin from Guest [127.0.0.1]: The music is too loud"));
	}

	@Test
	public void emptyComplaintSendsNothing() throws Exception {
		logIn();
		Phone.open("Complaint/suggestion to admin", "Ok");
		// An empty complaint returns straight to the client menu with no alert and sends nothing.
		Phone.press("Send");
		Phone.see("Menu clients\nList of available tables");
		assertTrue(servers.server.received().isEmpty());
	}

	@Test
	public void privateMessageReachesTheOtherClientAndBack() throws Exception {
		logIn();
		try (Peer anna = new Peer("127.0.0.2", Servers.PORT, "anna", "anna")) {
			Phone.open("Private Messages", "Ok");
			Phone.open("Write a message", "Ok");
			// The message is addressed by IP to Anna's loopback address.
			Phone.type("IP client", "127.0.0.2");
			Phone.press("Next");
			Phone.see("W a i t i n g   M e s s a g e");
			Phone.press("New Message");
			// The label does not matter here, because Phone.type treats a TextBox as matching any
			// label.
			Phone.type("", "Hello Anna");
			Phone.press("Send");
			Phone.see("Message sent successfully");
			String got = anna.read();
			// The bracketed part varies, so the pattern only requires it to be non-empty.
			assertTrue(got, got.matches("<Msg>\\[.+\\]<SenderIP>127.0.0.1</SenderIP><SenderName>Guest</SenderName><Text>Hello Anna</Text></Msg>"));
			Phone.press("Ok");
			anna.send("<CreateMsgForCLIENT>Hello Guest</CreateMsgForCLIENT><ClientIP>127.0.0.1</ClientIP>");
			Phone.see("Incoming message");
			Phone.see("From IP : 127.0.0.2\nFrom client : Anna\n  \nHello Guest");
			Phone.press("Ok");
			Phone.see("W a i t i n g   M e s s a g e");
		}
	}

	@Test
	public void personalMessagesAreListedDetailedAndRemoved() throws Exception {
		logIn();
		Phone.open("Private Messages", "Ok");
		Phone.open("Read messages", "Ok");
		Phone.open("Personal", "Ok");
		// The server already holds one personal message for this login; removing it leaves the
		// list empty, and Ok returns to the status menu.
		Phone.see("List of the messages\nThe soup of the day is ready.");
		Phone.press("detailed");
		Phone.see("From: Boris [127.0.0.9]");
		Phone.press("Next");
		Phone.press("Update");
		Phone.open("The soup of the day is ready.", "To remove record");
		Phone.see("The inquiry about message closing is successfully executed");
		Phone.press("Next");
		Phone.see("The list of the personal messages empty");
		Phone.press("Ok");
		Phone.see("Status of the messages\nPersonal");
	}

	@Test
	public void removeAllClearsThePersonalList() throws Exception {
		logIn();
		try (Peer anna = new Peer("127.0.0.2", Servers.PORT, "anna", "anna")) {
			// A second message from Anna gives the list two records before "To remove all records"
			// clears them.
			anna.send("<CreateMsgForCLIENT>Second one</CreateMsgForCLIENT><ClientIP>127.0.0.1</ClientIP>");
			Phone.see("Incoming message");
			Phone.press("Ok");
			Phone.open("Private Messages", "Ok");
			Phone.open("Read messages", "Ok");
			Phone.open("Personal", "Ok");
			Phone.see("List of the messages\nThe soup of the day is ready.\nSecond one\n");
			Phone.press("To remove all records");
			Phone.see("The inquiry about closing of group of messages is successfully executed");
			Phone.press("Next");
			Phone.see("The list of the personal messages empty");
		}
	}

	@Test
	public void groupMessagesAreListedAndDetailed() throws Exception {
		logIn();
		Phone.open("Private Messages", "Ok");
		Phone.open("Read messages", "Ok");
		Phone.open("General", "Ok");
		Phone.see("List of the messages\nTable 4 asks for the bill.");
		Phone.press("detailed");
		Phone.see("To: group Hall");
		Phone.press("Next");
		Phone.press("Back");
		Phone.see("Status of the messages\nPersonal");
	}

	@Test
	public void emptyGroupListSaysSo() throws Exception {
		// The client login "boris" goes in the fourth slot; for this login the general list is
		// empty.
		Phone.start("EN", "admin", "admin", "boris", "boris", "127.0.0.1", String.valueOf(Servers.PORT), "0");
		Phone.open("Log in to the server", "Ok");
		Phone.open("... as a client", "Next");
		Phone.open("Private Messages", "Ok");
		Phone.open("Read messages", "Ok");
		Phone.open("General", "Ok");
		Phone.see("The list of the general messages is empty.");
	}

	@Test
	public void phoneCallHandsTheNumberToThePlatform() throws Exception {
		logIn();
		Phone.open("Phone call", "Ok");
		Phone.type("Phone number", "5551234");
		Phone.press("Call");
		Phone.see("Menu clients");
		// The number reaches the platform as a tel: URL, which the emulator logs; the app stays on
		// the client menu.
		Phone.waitUntil(() -> Phone.logged("the following URL: tel:5551234"));
	}

	/** The media players the emulator has handed out. */
	private static java.util.List<Object> players() throws Exception {
		// Reads MIDletBridge's private static players list by reflection and returns a copy, so
		// later additions do not change a snapshot.
		java.lang.reflect.Field f = org.microemu.MIDletBridge.class.getDeclaredField("players");
		f.setAccessible(true);
		return new java.util.ArrayList<Object>((java.util.List<?>) f.get(null));
	}

	/** The players handed out since then. */
	private static java.util.List<Object> added(java.util.List<Object> before) throws Exception {
		java.util.List<Object> now = players();
		// removeAll compares by equals, which leaves only the players added since the snapshot.
		now.removeAll(before);
		return now;
	}

	@Test
	public void pushedMessagePlaysTheSoundWhenMusicIsOn() throws Exception {
		logIn("1");
		java.util.List<Object> before = players();
		servers.server.pushMsg("Happy hour starts now");
		Phone.see("Happy hour starts now");
		// With music on, a single pushed message adds exactly one player, and it is a MIDI player.
		Phone.waitUntil(() -> added(before).size() == 1);
		assertEquals("MidiAudioPlayer", added(before).get(0).getClass().getSimpleName());
		Phone.press("Ok");
		Phone.see("Menu clients");
	}

	@Test
	public void pushedMessagesAreShownAndAnswered() throws Exception {
		logIn();
		java.util.List<Object> players = players();
		servers.server.pushMsg("Happy hour starts now");
		Phone.see("Incoming message");
		Phone.see("From client : Operator");
		Phone.see("Happy hour starts now");
		Phone.press("Ok");
		// pushList returns the question's number, and the answer line the server receives carries
		// it along with the chosen item.
		int list = servers.server.pushList("Tea", "Coffee", "Juice");
		Phone.see("Incoming message with a choice\nTea\nCoffee\nJuice");
		Phone.choose("Coffee");
		Phone.press("Yes");
		Phone.waitUntil(() -> servers.server.received().contains("answer of Guest [127.0.0.1] to question " + list + ": Coffee"));
		int choice = servers.server.pushChoice("Shall we bring the bill?");
		Phone.see("Shall we bring the bill?");
		Phone.press("No");
		// For a yes/no question, pressing No is reported as "NO".
		Phone.waitUntil(() -> servers.server.received().contains("answer of Guest [127.0.0.1] to question " + choice + ": NO"));
		servers.server.pushImage("Today's special");
		Phone.see("The incoming picture message");
		Phone.see("Today's special");
		Phone.waitUntil(() -> pictures() == 2);
		Phone.press("Ok");
		Phone.see("Menu clients");
		// With music setting "0", none of the four pushed messages added a player.
		assertEquals("music off vibrates instead", players, players());
	}

	@Test
	public void lostConnectionReturnsToTheMainMenu() throws Exception {
		logIn();
		// Stopping the server while the client menu is shown brings up "Lost connection", and Ok
		// leads to the main menu.
		servers.server.stop();
		Phone.see("Lost connection");
		Phone.press("Ok");
		Phone.see("Main menu\nLog in to the server");
	}

	@Test
	public void exitLeavesTheClientMenu() throws Exception {
		logIn();
		Phone.open("Exit", "Ok");
		Phone.see("Main menu\nLog in to the server");
		// Exit sends nothing to the server, and afterwards the test expects -1 from
		// Lib_binsock.available.
		Phone.waitUntil(() -> servers.server.received().isEmpty());
		assertEquals(-1, Lib_binsock.available());
	}
}
