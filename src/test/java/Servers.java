import java.io.File;

import org.junit.rules.ExternalResource;

/** The server stand-in with its data file, started for each test on the client's default port. */
public final class Servers extends ExternalResource {

	static final int PORT = 25000;

	ServerStandIn server;

	@Override
	protected void before() throws Exception {
		server = new ServerStandIn(new File("stubs/server.txt"));
		server.start(PORT);
	}

	@Override
	protected void after() {
		server.stop();
	}
}
