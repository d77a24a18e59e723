package unnamed;

/**
 * The pending key presses, one flag per meaning; whoever handles a flag clears it.
 */
public final class ItemLoader {
	/** Clear key: leaves the game while it loads. */
	public static boolean loaded = false;
	/** Fire: chooses, and goes forward in paged texts. */
	public static boolean back = false;
	/** Up: moves a menu's selection up. */
	public static boolean select = false;
	/** Down: moves a menu's selection down. */
	public static boolean next = false;
	/** Left soft key (and its other code): chooses, and goes back in paged texts. */
	public static boolean down = false;
	public static boolean up = false;
	/** Right soft key (and its other code): leaves a menu, goes forward in paged texts. */
	public static boolean confirm = false;
	public static boolean ok = false;
	/** Right: forward in paged texts. */
	public static boolean skip = false;
	/** Left: back in paged texts. */
	public static boolean cancel = false;
	public static int keyCode = 0;

	public static void clearInput() {
		loaded = back = select = next = down = up = confirm = ok = skip = cancel = false;
		keyCode = 0;
	}
}
