import java.io.File;

/** The server stand-in with its data file, started for a test on the client's default port. */
final class Servers {

	static final int PORT = 25000;

	private Servers() {
	}

	static ServerStandIn start() throws Exception {
		ServerStandIn server = new ServerStandIn(new File("stubs/server.txt"));
		server.start(PORT);
		return server;
	}
}
