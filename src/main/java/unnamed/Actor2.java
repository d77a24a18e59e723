/*
 * Draws one item from the sprite sheet all items share, either at a pixel position or in its map
 * cell; the sheet's frame is set before each draw because every item uses the same sheet.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Actor2 {
	public PageText name = null;
	public PageText description = null;
	public byte frameIndex = 0;
	public short gridX = 0;
	public short gridY = 0;
	public static Sprite sheet = null;
	public static byte cellSize = 24;

	public Actor2(PageText name, PageText description, byte frameIndex) {
		this.name = name;
		this.description = description;
		this.frameIndex = frameIndex;
	}

	public final void drawAt(Graphics g, int x, int y) {
		sheet.frameIndex = frameIndex;
		sheet.setPosition((short) x, (short) y);
		sheet.paintAt(g, cellSize, cellSize);
	}

	/**
	 * x is gridX times tileSize less mapOffsetX, and y is gridY times tileSize.
	 */
	public final void drawInCell(Graphics g, int tileDimension) {
		int x = gridX * GameMap.tileSize - GameMap.mapOffsetX;
		int y = gridY * GameMap.tileSize;
		sheet.frameIndex = frameIndex;
		sheet.setPosition((short) x, (short) y);
		sheet.paintAt(g, tileDimension, tileDimension);
	}
}
