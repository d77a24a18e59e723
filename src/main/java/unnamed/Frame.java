package unnamed;

// An exit of a room: where it stands, whether it is open, the stage [toX][toY] it leads to and
// where the player arrives there.
public final class Frame {
	/**
	 * Every field is stored as a short, so the constructor's int arguments are narrowed and values
	 * outside the short range wrap.
	 */
	public short x = 0;
	public short y = 0;
	public boolean open = false;
	public short toX = 0;
	public short toY = 0;
	public short arriveX = 0;
	public short arriveY = 0;

	public Frame(int x, int y, boolean open, int toX, int toY, int arriveX, int arriveY) {
		this.x = (short) x;
		this.y = (short) y;
		this.open = open;
		this.toX = (short) toX;
		this.toY = (short) toY;
		this.arriveX = (short) arriveX;
		this.arriveY = (short) arriveY;
	}
}
