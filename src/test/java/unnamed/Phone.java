package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

import phone.Midlet;

/**
 * Runs the MIDlet in MicroEmulator without a window (its classes in the tests' own class loader)
 * and presses the phone's keys.
 */
final class Phone {
	/**
	 * Key codes passed unchanged to the screen's keyPressed and keyReleased.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
	static final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private static Screen screen = null;

	/** Starts the game once for the test class and waits for the main menu. */
	static synchronized void start() {
		// Only the first call starts the emulator; every test class calls this, so all of them
		// share one running game and its state.
		if (screen != null) return;
		// Copies everything printed into log so tests can search it, for instance for "Executing
		// script #n"; it holds all output since start.
		System.setOut(new PrintStream(new TeeStream(System.out, log), true));
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "phone.Midlet" });
		waitFor(GameController.MAIN_MENU);
		screen = (Screen) Display.getDisplay(Midlet.instance).getCurrent();
	}

	static void waitFor(byte mode) {
		// Gives up after 20 seconds with an error naming the mode reached.
		long end = System.currentTimeMillis() + 20000;
		while (GameController.mode != mode) {
			if (System.currentTimeMillis() > end) throw new AssertionError("mode " + GameController.mode + ", not " + mode);
			frames(1);
		}
	}

	/** Waits until the frame loop has run n more frames. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			long time = Midlet.time;
			long end = System.currentTimeMillis() + 2000;
			// Ends a wait when Midlet.time changes, after 2 seconds, or once the MIDlet instance
			// is gone, so it never blocks for ever, but a frame may not have run.
			while (Midlet.time == time && System.currentTimeMillis() < end && Midlet.instance != null) {
				sleep(5);
			}
		}
	}

	static void press(int key) {
		screen.keyPressed(key);
		screen.keyReleased(key);
		// Three frames let the game act on the key before the test checks the result.
		frames(3);
	}

	static void hold(int key, int frames) {
		screen.keyPressed(key);
		frames(frames);
		screen.keyReleased(key);
		frames(2);
	}

	static void screenKeyDown(int key) {
		screen.keyPressed(key);
	}

	static void screenKeyUp(int key) {
		screen.keyReleased(key);
	}

	static void hide() {
		screen.hideNotify();
		frames(2);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	static String log() {
		return log.toString();
	}

	private static final class TeeStream extends java.io.OutputStream {
		private final java.io.OutputStream a, b;

		TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
			this.a = a;
			this.b = b;
		}

		public void write(int c) throws java.io.IOException {
			a.write(c);
			b.write(c);
		}
	}
}
