package unnamed;

/**
 * The pending key presses, one flag per meaning; whoever handles a flag clears it.
 */
public final class ItemLoader {
	/** Clear key: leaves the game while it loads. */
	public static boolean clearKey = false;
	/** Fire: chooses, and goes forward in paged texts. */
	public static boolean fire = false;
	/** Up: moves a menu's selection up. */
	public static boolean up = false;
	/** Down: moves a menu's selection down. */
	public static boolean down = false;
	/** Left soft key (and its other code): chooses, and goes back in paged texts. */
	public static boolean leftSoft = false;
	/**
	 * Set by key code -21.
	 */
	public static boolean leftSoftAlt = false;
	/** Right soft key (and its other code): leaves a menu, goes forward in paged texts. */
	public static boolean rightSoft = false;
	/**
	 * Set by key code -22.
	 */
	public static boolean rightSoftAlt = false;
	/** Right: forward in paged texts. */
	public static boolean right = false;
	/** Left: back in paged texts. */
	public static boolean left = false;
	/**
	 * The raw code of the latest press.
	 */
	public static int keyCode = 0;

	public static void clearInput() {
		// Also drops the raw key code.
		clearKey = fire = up = down = leftSoft = leftSoftAlt = rightSoft = rightSoftAlt = right = left = false;
		keyCode = 0;
	}
}
