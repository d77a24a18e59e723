package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A vertical list of texts with one selected item; hidden items are skipped.
 */
public final class Menu {
	final PageText[] items;
	private final boolean[] hidden;
	public int selected = 0;
	/**
	 * The defaults centre the list both ways.
	 */
	private int left = -1, top = -2;

	public Menu(PageText[] items) {
		this.items = items;
		hidden = new boolean[items.length];
	}

	/** x and y of the list; -1 centres each item across the screen, -2 the list down it. */
	public final void setPosition(int x, int y) {
		left = x;
		top = y;
	}

	public final void setVisible(int item, boolean visible) {
		hidden[item] = !visible;
	}

	public final void select(int item) {
		selected = item;
	}

	public final void setItem(int item, PageText text) {
		items[item] = text;
	}

	/** Moves the selection up to the previous shown item, wrapping to the last. */
	public final void selectPrevious() {
		// Adding length - 1 modulo length steps back one: with 5 items, 1 goes to 0.
		step(items.length - 1);
	}

	/** Moves the selection down to the next shown item, wrapping to the first. */
	public final void selectNext() {
		step(1);
	}

	private void step(int by) {
		int item = selected;
		do {
			item = (item + by) % items.length;
		} while (hidden[item] && item != selected);
		selected = item;
	}

	public final void paint(Graphics g) {
		int shown = 0;
		for (int i = 0; i < items.length; i++) {
			if (!hidden[i]) shown++;
		}
		// Centres only the shown items.
		int y = top >= 0 ? top : (Screen.height - shown * PageText.lineStep) >> 1;
		for (int i = 0; i < items.length; i++) {
			if (hidden[i]) continue;
			int x = left >= 0 ? left : (Screen.width - items[i].pixelWidth) >> 1;
			if (i == selected) {
				g.setColor(0xFFB43C);
				g.fillRect(x - 2, y - 1, items[i].pixelWidth + 4, PageText.lineStep + 1);
			}
			items[i].drawText(g, x, y);
			y += PageText.lineStep;
		}
	}
}
