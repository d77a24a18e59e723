package unnamed;

/**
 * Stage container object.
 */
public final class Stage {
	public short originX = 0, originY = 0;
	public Frame[] frames = null;
	public Actor[] tiles = null;
	public SpritePool floorItems = null;

	/**
	 * Each stage gets its own pool of five items lying in it; origin values are narrowed to short.
	 */
	public Stage(int originX, int originY, Frame[] frames, Actor[] tiles) {
		this.originX = (short) originX;
		this.originY = (short) originY;
		this.frames = frames;
		this.tiles = tiles;
		floorItems = new SpritePool(5);
	}
}
