// Stand-in for the compiler runtime's sound helper P: one MMAPI player for a resource. Each call
// returns 0 when it fails, as M's callers read it.
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class P {

	private static Player player;

	private P() {
	}

	/** Creates the player for that resource and MIME type. */
	public static int a(String resource, String type) {
		try {
			if (player != null) {
				player.close();
			}
			player = Manager.createPlayer(FW.class.getResourceAsStream(resource), type);
			player.realize();
			return -1;
		} catch (Exception e) {
			player = null;
			return 0;
		}
	}

	/** Sets the loop count; -1 loops until stopped. */
	public static int a(int count) {
		try {
			player.setLoopCount(count);
			return -1;
		} catch (Exception e) {
			return 0;
		}
	}

	/** Starts the player. */
	public static int a() {
		try {
			player.start();
			return -1;
		} catch (Exception e) {
			return 0;
		}
	}

	/** Stops the player. */
	public static int b() {
		try {
			player.stop();
			return -1;
		} catch (Exception e) {
			return 0;
		}
	}
}
