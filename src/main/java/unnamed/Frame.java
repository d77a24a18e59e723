package unnamed;

// Sprite source frame: srcX, srcY, mirrored, width, height, offsetX, offsetY
public final class Frame {
	/**
	 * Every field is stored as a short, so the constructor's int arguments are narrowed and values
	 * outside the short range wrap.
	 */
	public short srcX = 0;
	public short srcY = 0;
	public boolean mirrored = false;
	public short width = 0;
	public short height = 0;
	public short offsetX = 0;
	public short offsetY = 0;

	public Frame(int srcX, int srcY, boolean mirrored, int width, int height, int offsetX, int offsetY) {
		this.srcX = (short) srcX;
		this.srcY = (short) srcY;
		this.mirrored = mirrored;
		this.width = (short) width;
		this.height = (short) height;
		this.offsetX = (short) offsetX;
		this.offsetY = (short) offsetY;
	}
}
