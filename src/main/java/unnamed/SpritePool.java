/*
 * Keeps items as a stack in items[0..count-1]: adds append, pop takes the last, and removeByFrame
 * takes out the first item with a given frame, shifting later ones down.
 */
package unnamed;

public final class SpritePool {

	public Actor2[] items = null;

	public byte count = 0;

	public SpritePool(int size) {
		items = new Actor2[size];

		for (int i = 0; i < size; ++i) {
			items[i] = null;
		}

	}

	/**
	 * When full, the new item overwrites the last slot and the displaced item is returned; with 5
	 * of 5 used, count stays 5.
	 */
	public final Actor2 addPlaced(Actor2 item, int gridX, int gridY) {
		item.gridX = (short) gridX;
		item.gridY = (short) gridY;
		if (count == items.length) {
			Actor2 dropped = items[count - 1];
			items[count - 1] = item;
			return dropped;
		} else {
			items[count++] = item;
			return null;
		}
	}

	public final Actor2 add(Actor2 item) {
		return addPlaced(item, 0, 0);
	}

	public final Actor2 pop() {
		if (count >= 1) return items[--count];
		else return null;
	}

	public final Actor2 removeByFrame(int frameIndex) {
		Actor2 found = null;

		int i;

		for (i = 0; i < count; ++i) {
			if (items[i].frameIndex == frameIndex) {
				found = items[i];
				break;
			}
		}

		if (found != null) {
			for (i = i; i < count - 1; ++i) {
				items[i] = items[i + 1];
			}

			items[--count] = null;
		}

		return found;
	}
}
