import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** A second client of the server, on a raw socket from another loopback address. */
final class Peer implements AutoCloseable {

	private final Socket socket;
	private final InputStream in;
	private final OutputStream out;
	/** The server's answer to the log-in. */
	final String answer;

	Peer(String fromIp, int port, String login, String pass) throws Exception {
		socket = new Socket(InetAddress.getByName("127.0.0.1"), port, InetAddress.getByName(fromIp), 0);
		socket.setSoTimeout((int) Phone.WAIT);
		in = socket.getInputStream();
		out = socket.getOutputStream();
		read();
		send("<LoginCLIENT>" + login + "</LoginCLIENT><PassCLIENT>" + pass + "</PassCLIENT><EkranW>176</EkranW><EkranH>208</EkranH>");
		answer = read();
	}

	void send(String text) throws Exception {
		out.write((Base64.getEncoder().encodeToString(text.getBytes("windows-1251")) + "@").getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	/** The next message of the server, decoded. */
	String read() throws Exception {
		StringBuilder frame = new StringBuilder();
		for (int c; (c = in.read()) != '@';) {
			frame.append((char) c);
		}
		return new String(Base64.getDecoder().decode(frame.toString()), StandardCharsets.UTF_8);
	}

	/** Whether the server has dropped this connection. */
	boolean dropped() throws Exception {
		return in.read() == -1;
	}

	public void close() throws Exception {
		socket.close();
	}
}
