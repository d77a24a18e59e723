package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The menus' music: started once loading ends, stopped when a game starts, the game is bought
 * or the MIDlet ends. A phone that cannot play it goes without.
 */
public final class Scene {
	private static Player player = null;

	public static void reset() {
		// Stops any player left from before making a new one.
		setVisible(false);
		try {
			InputStream stream = Scene.class.getResourceAsStream("/res/theme.mid");
			if (stream != null) {
				player = Manager.createPlayer(stream, "audio/midi");
				// -1 loops the music without end.
				player.setLoopCount(-1);
				player.start();
			}
		} catch (Exception e) {
			// Any failure leaves no player, and setVisible then does nothing.
			player = null;
		}
	}

	public static void setVisible(boolean playing) {
		if (player == null) return;
		try {
			if (playing) player.start();
			else player.stop();
		} catch (Exception e) {
		}
	}
}
