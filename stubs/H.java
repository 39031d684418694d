// Stand-in for the compiler library class H: an HTTP request through Connector's http://.
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class H {

	private HttpConnection connection;

	/**
	 * Opens the URL; -1 when it is not an http:// URL or nothing answers at its host and port
	 * (Connector's http:// connects only when the request is sent, so the address is tried here).
	 */
	public int L(String url) {
		try {
			connection = (HttpConnection) Connector.open(url);
			int port = connection.getPort();
			Connection probe = Connector.open("socket://" + connection.getHost() + ':' + (port == -1 ? 80 : port));
			probe.close();
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	/** Sets the request method. */
	public void c(String method) throws Exception {
		connection.setRequestMethod(method);
	}

	public void L(String key, String value) throws Exception {
		connection.setRequestProperty(key, value);
	}

	/** The response code, or -1 when the request fails. */
	public int o() {
		try {
			return connection.getResponseCode();
		} catch (Exception e) {
			return -1;
		}
	}

	/** The body as text. */
	public String j() throws Exception {
		InputStream in = connection.openInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		in.close();
		return new String(body.toByteArray(), "UTF-8");
	}

	/** Closes the connection. */
	public void c() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception e) {
		}
		connection = null;
	}
}
