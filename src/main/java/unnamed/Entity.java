package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something in a room with a look: a position (its feet), the animation it plays (direction) and
 * its facing.
 */
public class Entity {
	public short posX = 0, posY = 0;
	/** The animation being played: an index into anims. */
	public byte direction = 0;
	public boolean flip = false;
	/** How many ticks in a hundred step the animation on. */
	public int speed = 100;
	protected Sprite sprite = null;
	/** The look's animations, each a list of its frames. */
	protected byte[][] anims = null;
	/** The animation that follows the one being played, -1 when it repeats. */
	protected byte then = -1;
	/**
	 * Adds speed each tick; a frame step is due at every 100.
	 */
	private int tick = 0;

	public Entity(Sprite sprite, byte[][] anims) {
		this.sprite = sprite;
		this.anims = anims;
		setFrame((byte) 0);
	}

	/** Plays animation anim over and over. */
	public void setFrame(byte anim) {
		direction = anim;
		then = -1;
		tick = 0;
		sprite.setSequence(anims[anim]);
	}

	/** Plays animation anim once, then animation then over and over; turn turns it around. */
	public void moveTo(byte anim, byte then, boolean turn) {
		setFrame(anim);
		this.then = then;
		if (turn) flip = !flip;
	}

	/** True while an animation given by moveTo plays. */
	public final boolean isMoving() {
		return then >= 0;
	}

	/** One tick of the animation; true when it has come to its end. */
	public boolean animate() {
		// Speed 50 steps a frame every second tick; a call never steps more than one frame.
		tick += speed;
		if (tick < 100) return false;
		tick -= 100;
		if (!sprite.nextFrame()) return false;
		// The follow-up animation is set with setFrame, which clears then so it repeats.
		if (then >= 0) setFrame(then);
		return true;
	}

	public void paint(Graphics g) {
		// A frame's last entry is its anchor.
		byte[][] parts = sprite.frameRegions[sprite.sequence[sprite.frameIndex]];
		byte[] anchor = parts[parts.length - 1];
		sprite.type = (byte) (flip ? 2 : 0);
		sprite.setAnchor(anchor[0], anchor[1]);
		// Only x moves with the room's scroll; y is used as it is.
		sprite.setPosition((short) (posX - GameMap.mapOffsetX), posY);
		sprite.paint(g);
	}
}
