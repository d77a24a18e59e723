package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import phone.Midlet;

/**
 * The full-screen canvas: runs the frame loop (clock, update, paint) and turns keys into
 * ItemLoader's flags.
 */
public final class Screen extends Canvas implements Runnable {
	public static int width = 176;
	public static int height = 220;
	/** Set by the settings: no menu background is loaded. */
	public static boolean assetsLoaded = false;
	/** Set by the settings: the splash stays behind the loading bar. */
	public static boolean keepSplash = false;
	public static String[] fontNames = { "font0" };
	/** The game action of the key held down, 0 when none. */
	public static int held = 0;
	private static final int FRAME_MS = 50;
	private final GameController controller = new GameController();

	public Screen() {
		// Full-screen mode changes the size, so it is read only afterwards.
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
	}

	public final void run() {
		while (Midlet.instance != null) {
			long start = System.currentTimeMillis();
			Midlet.time = start;
			controller.update();
			repaint();
			// Paint finishes before the next update.
			serviceRepaints();
			// Frames are 50 ms: 30 ms of work sleeps 20.
			long rest = FRAME_MS - (System.currentTimeMillis() - start);
			try {
				// At least 5 ms even after an overrun, so other threads get to run.
				Thread.sleep(rest > 5 ? rest : 5);
			} catch (InterruptedException e) {
			}
		}
	}

	protected final void paint(Graphics g) {
		controller.paint(g);
	}

	protected final void sizeChanged(int w, int h) {
		width = w;
		height = h;
	}

	/** Only the newest key is pending: each press clears what the game has not handled yet. */
	protected final void keyPressed(int keyCode) {
		ItemLoader.clearInput();
		ItemLoader.keyCode = keyCode;
		switch (keyCode) {
		// Soft and clear keys are handled by code before getGameAction sees them.
		case -6:
			ItemLoader.leftSoft = true;
			return;
		case -21:
			ItemLoader.leftSoftAlt = true;
			return;
		case -7:
			ItemLoader.rightSoft = true;
			return;
		case -22:
			ItemLoader.rightSoftAlt = true;
			return;
		case -8:
			ItemLoader.clearKey = true;
			return;
		}
		int action = 0;
		// getGameAction throws for a code it does not know; action then stays 0.
		try {
			action = getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
		}
		// Only the keys that get here change held.
		held = action;
		switch (action) {
		case UP:
			ItemLoader.up = true;
			break;
		case DOWN:
			ItemLoader.down = true;
			break;
		case LEFT:
			ItemLoader.left = true;
			break;
		case RIGHT:
			ItemLoader.right = true;
			break;
		case FIRE:
			ItemLoader.fire = true;
			break;
		}
	}

	protected final void keyReleased(int keyCode) {
		// Any release clears held, even of a key other than the one held.
		held = 0;
	}

	/**
	 * Hiding the canvas pauses the game.
	 */
	protected final void hideNotify() {
		GameController.resumeMode();
	}

	protected final void showNotify() {
		GameController.requestRedraw();
	}
}
