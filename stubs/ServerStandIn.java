// Stand-in for the remote server the phone client logs in to (the real server program is not part
// of this project). It speaks the protocol as M reads and writes it (shared PROTOCOL.md), keeps
// its accounts, tables, menus and messages from a data file (server.txt), and serves its
// setshpora.txt over HTTP. Its console lets the operator push messages to the clients. A request
// to restart the computer is only reported: a server that commands machines is not rebuilt.
//
// java ServerStandIn [data file] [port]     (stubs/server.txt and 25000 by default)
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpServer;

/**
 * Loads accounts, tables, menu items and messages from a pipe-separated data file, then accepts
 * socket connections, each run by a Session on its own daemon thread. A request frame is Base64
 * text ended by '@' and decoded as windows-1251. A reply is usually Base64 of UTF-8 plus '@', but
 * menu, detail and picture replies go out raw. An HttpServer serves setshpora.txt with the first
 * client's login and the client port. Shared lists are guarded by the server's monitor; stop()
 * closes the port, the site and the sessions, then wakes awaitStop().
 */
public final class ServerStandIn {

	private static final Charset CP1251 = Charset.forName("windows-1251");
	private static final int TEXT_PART = 60;

	static final class Account {
		String login, pass, name, group;
	}

	static final class Item {
		String table, menuType, detailType, comments, name, text, quantity, price, currency, picture;
		int id, parent;
	}

	static final class Message {
		int id;
		String fromIp, fromName, toIp, group, text, time;
	}

	private final File dataFile;
	private String siteAddress = "127.0.0.1";
	private int sitePort = 80;
	private final Account admin = new Account();
	private final List<Account> clients = new ArrayList<>();
	private final List<String> tables = new ArrayList<>();
	private final List<Item> items = new ArrayList<>();
	private final List<Message> messages = new ArrayList<>();
	/** Comments, complaints and answers the clients sent, as shown on the console. */
	private final List<String> received = new ArrayList<>();
	private final List<Session> sessions = new ArrayList<>();
	private int nextMessageId = 1;
	private int nextQuestion = 1;
	private boolean accessOpen = true;

	private ServerSocket listener;
	private Thread accept;
	private HttpServer site;
	private volatile boolean stopped;

	public ServerStandIn(File dataFile) throws IOException {
		this.dataFile = dataFile;
		for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			switch (f[0]) {
			case "site":
				siteAddress = f[1];
				sitePort = Integer.parseInt(f[2]);
				break;
			case "admin":
				admin.login = f[1];
				admin.pass = f[2];
				break;
			case "client":
				Account a = new Account();
				a.login = f[1];
				a.pass = f[2];
				a.name = f[3];
				a.group = f[4];
				clients.add(a);
				break;
			case "table":
				tables.add(f[1]);
				break;
			case "item":
				Item i = new Item();
				i.table = f[1];
				i.id = Integer.parseInt(f[2]);
				i.parent = Integer.parseInt(f[3]);
				i.menuType = f[4];
				i.detailType = f[5];
				i.comments = f[6];
				i.name = f[7];
				i.text = f[8];
				i.quantity = f[9];
				i.price = f[10];
				i.currency = f[11];
				i.picture = f[12];
				items.add(i);
				break;
			case "message":
				addMessage(f[1], f[2], f[3], f[4], f[5]);
				break;
			default:
				throw new IOException("unknown record in " + dataFile + ": " + line);
			}
		}
	}

	/** Takes client connections on that port and serves setshpora.txt on the site's HTTP port. */
	public synchronized void start(int port) throws IOException {
		listener = new ServerSocket(port);
		accept = new Thread(this::accept, "accept");
		accept.setDaemon(true);
		accept.start();
		try {
			site = HttpServer.create(new InetSocketAddress(siteAddress, sitePort), 0);
			site.createContext("/setshpora.txt", exchange -> {
				byte[] body = setshpora(port).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			site.start();
			log("site http://" + siteAddress + ":" + sitePort + "/setshpora.txt");
		} catch (IOException e) {
			log("site not served on port " + sitePort + ": " + e.getMessage());
		}
		log("clients on port " + port);
	}

	String setshpora(int port) {
		Account first = clients.get(0);
		return "<ip>" + siteAddress + "</ip><port>" + port + "</port><login>" + first.login
				+ "</login><pass>" + first.pass + "</pass>\r\n";
	}

	private void accept() {
		while (!stopped) {
			try {
				Socket socket = listener.accept();
				Session session = new Session(socket);
				synchronized (this) {
					sessions.add(session);
				}
				Thread t = new Thread(session, "session " + socket.getRemoteSocketAddress());
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/**
	 * Stops taking new client connections; the port is free when this returns. Not under the
	 * server's lock, which the accept thread may need before it ends.
	 */
	public void closePort() {
		try {
			listener.close();
			// a close while accept() waits is finished only when accept() returns
			accept.join();
		} catch (IOException | InterruptedException e) {
			log("closing the port: " + e);
		}
		log("port closed");
	}

	/** Ends the server program: the port, the site and every connection. */
	public void stop() {
		synchronized (this) {
			if (stopped) {
				return;
			}
			stopped = true;
		}
		closePort();
		if (site != null) {
			site.stop(0);
		}
		List<Session> open;
		synchronized (this) {
			open = new ArrayList<>(sessions);
		}
		for (Session s : open) {
			s.close();
		}
		synchronized (this) {
			notifyAll();
		}
		log("stopped");
	}

	public synchronized void awaitStop() throws InterruptedException {
		while (!stopped) {
			wait();
		}
	}

	static void log(String line) {
		System.out.println("[server] " + line);
	}

	static String tag(String text, String name) {
		String open = "<" + name + ">";
		String close = "</" + name + ">";
		int a = text.indexOf(open);
		int b = a == -1 ? -1 : text.indexOf(close, a + open.length());
		return b == -1 ? "" : text.substring(a + open.length(), b);
	}

	static String b64(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	static String time() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private synchronized Message addMessage(String fromIp, String fromName, String toIp, String group, String text) {
		Message m = new Message();
		m.id = nextMessageId++;
		m.fromIp = fromIp;
		m.fromName = fromName;
		m.toIp = toIp;
		m.group = group;
		m.text = text;
		m.time = time();
		messages.add(m);
		return m;
	}

	private synchronized List<Session> clientSessions() {
		List<Session> list = new ArrayList<>();
		for (Session s : sessions) {
			if (s.account != null) {
				list.add(s);
			}
		}
		return list;
	}

	/** Drops the logged-in clients that the filter names (null: all of them), never the admin. */
	private int drop(String ip, String group) {
		int n = 0;
		for (Session s : clientSessions()) {
			if ((ip == null || s.ip.equals(ip)) && (group == null || s.account.group.equals(group))) {
				s.close();
				n++;
			}
		}
		return n;
	}

	// ---- what the operator (or a test) pushes to every logged-in client ----

	public void pushMsg(String text) {
		push("<Msg>[" + time() + "]<SenderIP>" + siteAddress + "</SenderIP><SenderName>Operator</SenderName><Text>"
				+ text + "</Text></Msg>");
	}

	/** Sends a list to choose from; returns the question's number the answers come under. */
	public int pushList(String... choices) {
		int n = nextQuestion();
		StringBuilder b = new StringBuilder("<ListMsg><NumMsg>" + n + "</NumMsg><ListKil>" + choices.length + "</ListKil>");
		for (int i = 1; i <= choices.length; i++) {
			b.append("<#").append(i).append('>').append(choices[i - 1]).append("</#").append(i).append('>');
		}
		push(b.append("</ListMsg>").toString());
		return n;
	}

	/** Asks a yes/no question; returns its number. */
	public int pushChoice(String question) {
		int n = nextQuestion();
		push("<ChoiceMsg><NumMsg>" + n + "</NumMsg><Text>" + question + "</Text></ChoiceMsg>");
		return n;
	}

	/** Sends a text with the picture of the data file's R item. */
	public void pushImage(String text) throws IOException {
		String name = null;
		for (Item i : items) {
			if (!i.picture.isEmpty()) {
				name = i.picture;
			}
		}
		byte[] png = picture(name);
		for (Session s : clientSessions()) {
			s.sendRaw(concat(("<MsgIMG><Text>" + b64(text) + "</Text><IMG>").getBytes(StandardCharsets.ISO_8859_1), png,
					"</IMG></MsgIMG>@".getBytes(StandardCharsets.ISO_8859_1)));
		}
		log("pushed a picture message: " + text);
	}

	/** The bytes of a picture file beside the data file. */
	private byte[] picture(String name) throws IOException {
		return Files.readAllBytes(new File(dataFile.getAbsoluteFile().getParentFile(), name).toPath());
	}

	private synchronized int nextQuestion() {
		return nextQuestion++;
	}

	private void push(String message) {
		for (Session s : clientSessions()) {
			s.send(message);
		}
		log("pushed " + message);
	}

	/** What the clients sent for the operator: comments, complaints and answers. */
	public synchronized List<String> received() {
		return new ArrayList<>(received);
	}

	private synchronized void receive(String line) {
		received.add(line);
		log(line);
	}

	static byte[] concat(byte[]... parts) {
		int n = 0;
		for (byte[] p : parts) {
			n += p.length;
		}
		byte[] all = new byte[n];
		n = 0;
		for (byte[] p : parts) {
			System.arraycopy(p, 0, all, n, p.length);
			n += p.length;
		}
		return all;
	}

	// ---- one connection ----

	final class Session implements Runnable {
		final Socket socket;
		final String ip;
		final OutputStream out;
		Account account;
		boolean isAdmin;
		String table;
		int level;

		Session(Socket socket) throws IOException {
			this.socket = socket;
			this.ip = socket.getInetAddress().getHostAddress();
			this.out = socket.getOutputStream();
		}

		public void run() {
			log("connection from " + ip);
			send("<LoginPass>");
			try {
				InputStream in = socket.getInputStream();
				StringBuilder frame = new StringBuilder();
				for (int c; (c = in.read()) != -1;) {
					if (c != '@') {
						frame.append((char) c);
						continue;
					}
					String text = new String(Base64.getMimeDecoder().decode(frame.toString()), CP1251);
					frame.setLength(0);
					if (!handle(text)) {
						break;
					}
				}
			} catch (IOException | IllegalArgumentException e) {
				log("connection from " + ip + ": " + e);
			}
			close();
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				log("closing " + ip + ": " + e);
			}
			synchronized (ServerStandIn.this) {
				if (sessions.remove(this)) {
					log("connection from " + ip + " closed");
				}
			}
		}

		/** Base64 of the UTF-8 text, then '@'. */
		void send(String text) {
			sendRaw((b64(text) + "@").getBytes(StandardCharsets.ISO_8859_1));
		}

		void sendRaw(byte[] data) {
			synchronized (out) {
				try {
					out.write(data);
					out.flush();
				} catch (IOException e) {
					log("sending to " + ip + ": " + e);
				}
			}
		}

		/** Answers one request; false ends the connection. */
		boolean handle(String text) throws IOException {
			if (text.equals("+")) {
				return true;
			}
			if (text.startsWith("<LoginCLIENT>") || text.startsWith("<LoginADMIN>")) {
				return logIn(text);
			}
			if (isAdmin) {
				admin(text);
			} else if (account != null) {
				client(text);
			} else {
				send("<ERROR>");
				return false;
			}
			return true;
		}

		private boolean logIn(String text) {
			String login, pass;
			Account found = null;
			if (text.startsWith("<LoginADMIN>")) {
				login = tag(text, "LoginADMIN");
				pass = tag(text, "PassADMIN");
				if (login.equals(admin.login) && pass.equals(admin.pass)) {
					isAdmin = true;
					send("<OpenADMIN>");
					log("admin logged in from " + ip);
					return true;
				}
			} else {
				login = tag(text, "LoginCLIENT");
				pass = tag(text, "PassCLIENT");
				for (Account a : clients) {
					if (a.login.equals(login) && a.pass.equals(pass)) {
						found = a;
					}
				}
				synchronized (ServerStandIn.this) {
					if (found != null && accessOpen) {
						account = found;
					}
				}
				if (account != null) {
					send("<OpenCLIENT><MyIP>" + ip + "</MyIP>");
					log(account.name + " logged in from " + ip + ", screen " + tag(text, "EkranW") + "x" + tag(text, "EkranH"));
					return true;
				}
			}
			log("log-in of " + login + " from " + ip + " refused");
			send("<ERROR>");
			return false;
		}

		private void client(String text) throws IOException {
			String request = text.substring(1, Math.max(1, text.indexOf('>')));
			switch (request) {
			case "ReadListDostupTable":
				if (tables.isEmpty()) {
					send("<ReadListDostupTable_No>");
					break;
				}
				StringBuilder b = new StringBuilder("<ReadListDostupTable_Ok><KilTable>" + tables.size() + "</KilTable>");
				for (int i = 1; i <= tables.size(); i++) {
					b.append("<#").append(i).append('>').append(tables.get(i - 1)).append("</#").append(i).append('>');
				}
				send(b.toString());
				break;
			case "OpenTableClient":
				String name = tag(text, "OpenTableClient");
				if (tables.contains(name) && !level(name, 0).isEmpty()) {
					table = name;
					level = 0;
					send("<OpenTableClient_Ok>");
				} else {
					send("<OpenTableClient_No>");
				}
				break;
			case "ReadMenu":
				sendRaw(bigMenu().getBytes(StandardCharsets.ISO_8859_1));
				break;
			case "ReadMenu_Detail":
				Item item = item(tag(text, "ReadMenu_Detail"));
				if (item != null) {
					sendRaw(bigDetail(item));
				}
				break;
			case "ReadMenu_Next":
				Item next = item(tag(text, "ReadMenu_Next"));
				if (next != null && !level(table, next.id).isEmpty()) {
					level = next.id;
					send("<ReadMenu_Next_Ok>");
				} else {
					send("<ReadMenu_Next_No>");
				}
				break;
			case "ReadMenu_Back":
				if (level == 0) {
					send("<ReadMenu_Back_No>");
				} else {
					level = item(String.valueOf(level)).parent;
					send("<ReadMenu_Back_Ok>");
				}
				break;
			case "Poz":
				String poz = tag(text, "Poz");
				if (text.contains("<CreateCommentMenu>")) {
					Item commented = item(poz);
					receive("comment of " + account.name + " [" + ip + "] on " + (commented == null ? poz : commented.name) + ": "
							+ tag(text, "CreateCommentMenu"));
				} else {
					receive("answer of " + account.name + " [" + ip + "] to question " + poz + ": " + tag(text, "CreateCommentMsg"));
				}
				break;
			case "CreateMsgForADMIN":
				receive("message to the admin from " + account.name + " [" + ip + "]: " + tag(text, "CreateMsgForADMIN"));
				break;
			case "CreateMsgForCLIENT":
				sendToClients(tag(text, "CreateMsgForCLIENT"), tag(text, "ClientIP"));
				break;
			case "GetListPersonalMSG":
				send(list(true));
				break;
			case "GetListGrupaMSG":
				send(list(false));
				break;
			case "GetDataMSG":
				Message m = message(tag(text, "GetDataMSG"));
				send(m == null ? "The message is no longer kept." : "Time: " + m.time + "\r\nFrom: " + m.fromName + " [" + m.fromIp
						+ "]\r\nTo: " + (m.toIp.equals("ALL") ? "group " + m.group : m.toIp) + "\r\n" + m.text);
				break;
			case "CloseDataMSG":
				remove(message(tag(text, "CloseDataMSG")));
				send("<CloseDataMSG_Ok>");
				break;
			case "CloseDataGroupMSG":
				String reply = tag(text, "CloseDataGroupMSG");
				int count = S.parseInt(tag(reply, "KilPersonalMSG")) + S.parseInt(tag(reply, "KilGrupaMSG"));
				for (int i = 1; i <= count; i++) {
					String open = "<N#" + i + ">";
					int a = reply.indexOf(open);
					int e = reply.indexOf("</N" + i + ">", a);
					if (a != -1 && e != -1) {
						remove(message(reply.substring(a + open.length(), e)));
					}
				}
				send("<CloseDataGroupMSG_Ok>");
				break;
			default:
				log("unknown request from " + ip + ": " + text);
			}
		}

		private void sendToClients(String text, String toIp) {
			Message m = addMessage(ip, account.name, toIp, account.group, text);
			String pushed = "<Msg>[" + m.time + "]<SenderIP>" + ip + "</SenderIP><SenderName>" + account.name
					+ "</SenderName><Text>" + text + "</Text></Msg>";
			for (Session s : clientSessions()) {
				boolean to = toIp.equals("ALL") ? s.account.group.equals(account.group) : s.ip.equals(toIp);
				if (to && s != this) {
					s.send(pushed);
				}
			}
			log(account.name + " [" + ip + "] to " + toIp + ": " + text);
		}

		/** The personal list (to or from this IP) or the group's list, as the client reads it. */
		private String list(boolean personal) {
			List<Message> mine = new ArrayList<>();
			synchronized (ServerStandIn.this) {
				for (Message m : messages) {
					boolean group = m.toIp.equals("ALL");
					if (personal ? !group && (m.toIp.equals(ip) || m.fromIp.equals(ip)) : group && m.group.equals(account.group)) {
						mine.add(m);
					}
				}
			}
			String kind = personal ? "Personal" : "Grupa";
			if (mine.isEmpty()) {
				return "<Clean" + kind + "MSG>";
			}
			StringBuilder b = new StringBuilder("<Kil" + kind + "MSG>" + mine.size() + "</Kil" + kind + "MSG>");
			for (int i = 1; i <= mine.size(); i++) {
				Message m = mine.get(i - 1);
				b.append("<InOut#").append(i).append('>').append(m.fromIp.equals(ip) ? "OUT" : "IN").append("</InOut").append(i).append('>');
				b.append("<TextPMSG#").append(i).append('>').append(m.text).append("</TextPMSG").append(i).append('>');
				b.append("<N#").append(i).append('>').append(m.id).append("</N").append(i).append('>');
			}
			return b.toString();
		}

		private String bigMenu() {
			List<Item> level = level(table, this.level);
			Item parent = item(String.valueOf(this.level));
			StringBuilder b = new StringBuilder("<BigMenu><ReadMenu_Ok><NameMainGrupa>" + b64(parent == null ? table : parent.name)
					+ "</NameMainGrupa><KilPozMenu>" + level.size() + "</KilPozMenu>");
			for (int i = 1; i <= level.size(); i++) {
				Item item = level.get(i - 1);
				b.append("<S").append(i).append('>').append(item.menuType).append("</S").append(i).append('>');
				b.append("<N").append(i).append('>').append(b64(item.name)).append("</N").append(i).append('>');
				b.append("<#").append(i).append('>').append(item.id).append("</#").append(i).append('>');
			}
			return b.append('@').toString();
		}

		private byte[] bigDetail(Item item) throws IOException {
			List<String> parts = new ArrayList<>();
			for (int i = 0; i < item.text.length(); i += TEXT_PART) {
				parts.add(item.text.substring(i, Math.min(item.text.length(), i + TEXT_PART)));
			}
			StringBuilder b = new StringBuilder("<BigDetail><S>" + item.detailType + "</S><K>" + item.comments + "</K><N>"
					+ b64(item.name) + "</N><KilP>" + parts.size() + "</KilP>");
			for (int i = 1; i <= parts.size(); i++) {
				b.append("<P").append(i).append('>').append(b64(parts.get(i - 1))).append("</P").append(i).append('>');
			}
			b.append("<Kil>").append(item.quantity).append("</Kil><C>").append(item.price).append("</C><V>")
					.append(b64(item.currency)).append("</V><#>").append(item.id).append("</#>");
			byte[] picture = new byte[0];
			if (!item.picture.isEmpty()) {
				picture = concat("<IMG>".getBytes(StandardCharsets.ISO_8859_1),
						picture(item.picture),
						"</IMG>".getBytes(StandardCharsets.ISO_8859_1));
			}
			return concat(b.toString().getBytes(StandardCharsets.ISO_8859_1), picture,
					"<ReadMenu_Detail_Ok>@".getBytes(StandardCharsets.ISO_8859_1));
		}

		private Item item(String id) {
			for (Item i : items) {
				if (i.table.equals(table) && String.valueOf(i.id).equals(id)) {
					return i;
				}
			}
			return null;
		}

		private void admin(String text) {
			String request = text.substring(1, Math.max(1, text.indexOf('>')));
			switch (request) {
			case "ReportADMIN":
				int connected = clientSessions().size();
				int kept, got;
				synchronized (ServerStandIn.this) {
					kept = messages.size();
					got = received.size();
				}
				send("<Reply_ReportADMIN><DateTime>" + time() + "</DateTime>< 1.>Clients connected: " + connected
						+ "</ 1.>< 2.>Tables: " + tables.size() + "</ 2.>< 3.>Messages kept: " + kept
						+ "</ 3.>< 4.>Comments, complaints and answers: " + got + "</ 4.>");
				break;
			case "ListClientADMIN":
				List<Session> list = clientSessions();
				StringBuilder b = new StringBuilder("<ListClientADMIN_Ok><KilClientList>" + list.size() + "</KilClientList>");
				for (int j = 1; j <= list.size(); j++) {
					b.append("<#").append(j).append('>').append(list.get(j - 1).account.name).append("</#").append(j).append('>');
					b.append("<IP#").append(j).append('>').append(list.get(j - 1).ip).append("</IP#").append(j).append('>');
				}
				send(b.toString());
				break;
			case "CloseIPClientADMIN":
				String ip = tag(text, "CloseIPClientADMIN");
				log("admin dropped " + drop(ip, null) + " client(s) at " + ip);
				send("<CloseIPClientADMIN_Ok>");
				break;
			case "ListClientGroupADMIN":
				Set<String> groups = new LinkedHashSet<>();
				for (Session s : clientSessions()) {
					groups.add(s.account.group);
				}
				StringBuilder g = new StringBuilder("<ListClientGroupADMIN_Ok><KilClientGroupList>" + groups.size() + "</KilClientGroupList>");
				int j = 0;
				for (String group : groups) {
					j++;
					g.append("<Name#").append(j).append('>').append(group).append("</Name#").append(j).append('>');
				}
				send(g.toString());
				break;
			case "CloseIPGroupClientADMIN":
				String group = tag(text, "CloseIPGroupClientADMIN");
				log("admin dropped " + drop(null, group) + " client(s) of group " + group);
				send("<CloseIPGroupClientADMIN_Ok>");
				break;
			case "StatusAccessADMIN":
				synchronized (ServerStandIn.this) {
					send(accessOpen ? "StatusAccessADMIN_Ok" : "StatusAccessADMIN_No");
				}
				break;
			case "ChangeStatusAccessADMIN":
				synchronized (ServerStandIn.this) {
					accessOpen = !accessOpen;
					log("admin " + (accessOpen ? "opened" : "closed") + " the access of the clients");
				}
				send("<ChangeStatusAccessADMIN_Ok>");
				break;
			case "OverloadConnectADMIN":
				log("admin restarted the connections: " + drop(null, null) + " client(s) dropped");
				send("<Reply_OverloadConnectADMIN_Ok>");
				break;
			case "ClosePortADMIN":
				send("<Reply_ClosePortADMIN_Ok>");
				closePort();
				break;
			case "CloseProgramADMIN":
				send("<Reply_CloseProgramADMIN_Ok>");
				stop();
				break;
			case "ShutDownCompADMIN":
				send("<Reply_ShutDownCompADMIN_Ok>");
				log("admin asked to restart the computer; the stand-in restarts nothing");
				break;
			default:
				log("unknown request from the admin: " + text);
			}
		}
	}

	private List<Item> level(String table, int parent) {
		List<Item> list = new ArrayList<>();
		for (Item i : items) {
			if (i.table.equals(table) && i.parent == parent) {
				list.add(i);
			}
		}
		return list;
	}

	private synchronized Message message(String id) {
		for (Message m : messages) {
			if (String.valueOf(m.id).equals(id)) {
				return m;
			}
		}
		return null;
	}

	private synchronized void remove(Message m) {
		messages.remove(m);
	}

	// ---- the operator's console ----

	private void console() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		Map<String, String> help = new LinkedHashMap<>();
		help.put("msg TEXT", "push a message to every client");
		help.put("list A|B|C", "push a list to choose from");
		help.put("choice QUESTION", "push a yes/no question");
		help.put("img TEXT", "push a text with the picture");
		help.put("received", "show the comments, complaints and answers");
		help.put("quit", "end the server");
		for (String line; !stopped && (line = in.readLine()) != null;) {
			String word = line.trim().split(" ", 2)[0];
			String rest = line.trim().substring(word.length()).trim();
			switch (word) {
			case "msg":
				pushMsg(rest);
				break;
			case "list":
				pushList(rest.split("\\|"));
				break;
			case "choice":
				pushChoice(rest);
				break;
			case "img":
				pushImage(rest);
				break;
			case "received":
				for (String r : received()) {
					System.out.println(r);
				}
				break;
			case "quit":
				stop();
				break;
			default:
				for (Map.Entry<String, String> e : help.entrySet()) {
					System.out.println(e.getKey() + "  " + e.getValue());
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		ServerStandIn server = new ServerStandIn(new File(args.length > 0 ? args[0] : "stubs/server.txt"));
		server.start(args.length > 1 ? Integer.parseInt(args[1]) : 25000);
		Thread console = new Thread(() -> {
			try {
				server.console();
			} catch (IOException e) {
				log("console: " + e);
			}
		}, "console");
		console.setDaemon(true);
		console.start();
		server.awaitStop();
	}
}
