package phone;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.ConfigFile;
import unnamed.GameController;
import unnamed.GameData;
import unnamed.Screen;

/**
 * The MIDlet: creates the canvas and the controller, sets the frame loop going and serves the
 * resources, the clock and the exit to the rest of the game.
 */
public final class Midlet extends MIDlet {
	public static Midlet instance = null;
	/** Milliseconds, read each frame. */
	public static long time = 0;
	/** The error screen's title: what failed. */
	public static String title = "";
	/**
	 * Null until the first startApp; startApp runs again after every pause, and only that first
	 * call builds the game.
	 */
	private static Screen screen = null;
	private static int loadStep = 0;

	protected void startApp() {
		if (screen == null) {
			instance = this;
			title = getAppProperty("MIDlet-Name");
			screen = new Screen();
			Display.getDisplay(this).setCurrent(screen);
			GameController.start();
			// The frame loop runs on its own thread until destroyApp clears instance.
			new Thread(screen).start();
		} else {
			Display.getDisplay(this).setCurrent(screen);
		}
	}

	protected void pauseApp() {
		GameController.resumeMode();
	}

	protected void destroyApp(boolean unconditional) {
		// Clearing instance is what ends Screen.run's loop.
		instance = null;
	}

	public static void exit() {
		log("Exit");
		Midlet midlet = instance;
		if (midlet != null) {
			midlet.destroyApp(true);
			midlet.notifyDestroyed();
		}
	}

	public static void log(String message) {
		System.out.println(message);
	}

	/** Shows the error screen, titled with what failed, until the 0 key ends the MIDlet. */
	public static void showError(String message) {
		log("Error: " + message);
		title = message;
		GameController.setMode(GameController.AT_EXIT);
	}

	public static InputStream openResource(String name) throws IOException {
		InputStream stream = Midlet.class.getResourceAsStream(name);
		// getResourceAsStream gives null for a missing resource; callers get one failure path, the
		// IOException.
		if (stream == null) throw new IOException("no resource " + name);
		return stream;
	}

	public static Image createImage(byte[] data) {
		return Image.createImage(data, 0, data.length);
	}

	/** Loads "/res/name.png"; a missing image gives null, or the error screen when required. */
	public static Image loadImage(String name, boolean required) {
		try {
			return Image.createImage("/res/" + name + ".png");
		} catch (IOException e) {
			if (required) showError("'" + name + "': " + e);
			return null;
		}
	}

	/** The first loading stage, one share per call: the settings, then the texts. */
	public static short loadProgress() {
		// Each call does one step and moves on; calls after the second only report 100.
		switch (loadStep++) {
		case 0:
			ConfigFile settings = new ConfigFile("settings.cfg");
			Screen.keepSplash = settings.getInt("keepSplash", 0) == 1;
			Screen.assetsLoaded = settings.getInt("noMenuBackground", 0) == 1;
			return 50;
		case 1:
			// A failed load or a missing text list leaves the game on the error screen.
			if (!GameData.loadResource("texts") || GameData.textBlockList == null) showError("'texts'");
			return 100;
		default:
			return 100;
		}
	}

	/** Hands the address to the phone; true when the MIDlet must exit before the phone opens it. */
	public static boolean isLoaded(String url) throws IOException {
		// instance is null once destroyApp has run, so this only works while the MIDlet lives.
		return instance.platformRequest(url);
	}
}
