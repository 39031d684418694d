// Stand-in for the compiler library Lib_binsock: one socket:// connection through Connector,
// written and read as one-char-a-byte strings. A reader thread fills a buffer, so available() can
// tell a broken connection (-1) from one with nothing to read yet (0).
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

public final class Lib_binsock {

	private static StreamConnection connection;
	private static OutputStream out;
	private static final StringBuffer received = new StringBuffer();
	private static boolean broken = true;

	private static int debugId;
	private static int debugMask;

	private Lib_binsock() {
	}

	/** Names this connection in the debug log. */
	public static void debug_register(int id) {
		debugId = id;
	}

	/** Any bit set in the mask logs the connection's failures to System.err. */
	public static void enable_debug(int mask) {
		debugMask = mask;
	}

	private static void debug(String what, Exception e) {
		if (debugMask != 0) {
			System.err.println("Lib_binsock[" + debugId + "] " + what + ": " + e);
		}
	}

	/** Opens the connection; -1 when it fails. */
	public static int open(String url) {
		close();
		try {
			final StreamConnection opened = (StreamConnection) Connector.open(url);
			final InputStream in = opened.openInputStream();
			out = opened.openOutputStream();
			connection = opened;
			synchronized (received) {
				received.setLength(0);
				broken = false;
			}
			Thread reader = new Thread() {
				public void run() {
					byte[] buffer = new byte[4096];
					try {
						for (int n; (n = in.read(buffer)) != -1;) {
							synchronized (received) {
								received.append(Lib_proweb.chars(buffer, n));
							}
						}
					} catch (IOException e) {
						debug("read", e);
					}
					synchronized (received) {
						if (connection == opened) {
							broken = true;
						}
					}
				}
			};
			reader.setDaemon(true);
			reader.start();
			return 0;
		} catch (Exception e) {
			debug("open " + url, e);
			return -1;
		}
	}

	/** Writes each char as a byte; -1 when the connection is broken. */
	public static int write_bin(String data) {
		try {
			if (broken) {
				throw new IOException("connection lost");
			}
			out.write(Lib_proweb.bytes(data));
			return data.length();
		} catch (Exception e) {
			debug("write", e);
			return -1;
		}
	}

	public static int flush() {
		try {
			out.flush();
			return 0;
		} catch (Exception e) {
			debug("flush", e);
			return -1;
		}
	}

	/** The number of chars to read, or -1 when the connection is broken and nothing is left. */
	public static int available() {
		synchronized (received) {
			if (received.length() == 0 && broken) {
				return -1;
			}
			return received.length();
		}
	}

	/** Reads up to n chars, one char a byte. */
	public static String read_bin(int n) {
		synchronized (received) {
			n = Math.min(n, received.length());
			String data = received.substring(0, n);
			received.delete(0, n);
			return data;
		}
	}

	public static void close() {
		synchronized (received) {
			broken = true;
			received.setLength(0);
		}
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (IOException e) {
			debug("close", e);
		}
		connection = null;
	}
}
