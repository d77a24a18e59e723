package unnamed;

/**
 * Someone or something in a room that the player can talk to or use an item on. Its actions are
 * rows of grid: {state, needed action, needed item, given item, script}, where state is NOT_DONE
 * or DONE and 127 means none.
 */
public final class Actor extends Entity {
	/**
	 * NOT_DONE and NONE are the same value, 127; only DONE, 126, differs.
	 */
	public static final byte NOT_DONE = 127, DONE = 126, NONE = 127;
	public PageText label = null;
	/** The portrait's frame in Game.defaultSprite. */
	public byte typeId = 0;
	/** Drawn behind the player (0) or in front of it (1). */
	public int layer = 0;
	/** The animations it plays in turn while idle. */
	public byte[] sequence = null;
	/** What it says when talked to, in turn; a first group made visible is said only once. */
	public SpriteGroup[] groups = null;
	/** Which of groups it says next. */
	public byte frameIndex = 0;
	/**
	 * One row per action, indexed by action number; a row's needed action is itself an index into
	 * grid.
	 */
	public byte[][] grid = null;
	private SpriteGroup[] says = null;
	private SpriteGroup[][] saysAfter = null;
	/** How far from it, left or right, the player can talk to it. */
	public int range = 0;
	/** It turns to the player when talked to. */
	public boolean facesPlayer = false;
	/** Ticks it rests between idle animations. */
	private int delay = 0;
	/**
	 * Ticks left before the animation moves again.
	 */
	private int rest = 0;
	/**
	 * Position in sequence of the idle animation playing now.
	 */
	private int idleTurn = 0;

	public Actor(Sprite sprite, byte[][] anims) {
		super(sprite, anims);
	}

	/** A new actor of this look, named label, playing the given animations in turn. */
	public final Actor create(PageText label, byte[] sequence) {
		Actor actor = new Actor(sprite.copy(), anims);
		actor.label = label;
		actor.sequence = sequence;
		// sequence needs at least one entry.
		actor.setFrame(sequence[0]);
		return actor;
	}

	public final void place(int x, int y, int range, boolean facesPlayer) {
		posX = (short) x;
		posY = (short) y;
		this.range = range;
		this.facesPlayer = facesPlayer;
	}

	/** Makes room for count actions and sets the rest between idle animations. */
	public final void setDelay(int count, int delay) {
		grid = new byte[count][];
		says = new SpriteGroup[count];
		saysAfter = new SpriteGroup[count][];
		this.delay = delay;
	}

	public final void addAction(int i, int needsAction, byte needsItem, byte givesItem, SpriteGroup say, SpriteGroup[] after) {
		addAction(i, needsAction, needsItem, givesItem, say, after, NONE);
	}

	public final void addAction(int i, int needsAction, byte needsItem, byte givesItem, SpriteGroup say, SpriteGroup[] after, byte script) {
		grid[i] = new byte[] { NOT_DONE, (byte) needsAction, needsItem, givesItem, script };
		says[i] = say;
		saysAfter[i] = after;
	}

	public final boolean animate() {
		if (rest > 0) {
			rest--;
			return false;
		}
		// Read before super.animate, which switches a finished moveTo animation to its follow-up;
		// the end of a moveTo animation therefore does not advance the idle turn.
		boolean idle = !isMoving();
		if (!super.animate()) return false;
		if (idle && sequence != null) {
			// With three animations in sequence, idleTurn goes 1, 2, 0, 1 and so on.
			idleTurn = (idleTurn + 1) % sequence.length;
			setFrame(sequence[idleTurn]);
			rest = delay;
		}
		return true;
	}

	/** The first action not done yet whose needed action is done and that needs this item. */
	public final int findAction(byte item) {
		for (int i = 0; grid != null && i < grid.length; i++) {
			byte[] action = grid[i];
			// The needed action must name a row that was added.
			if (action != null && action[0] == NOT_DONE && action[2] == item
					&& (action[1] == NONE || grid[action[1]][0] == DONE)) return i;
		}
		return -1;
	}

	/**
	 * Runs action i: marks it done, takes the item it needs, gives its item, queues its script and
	 * returns what it says (null when nothing).
	 */
	public final SpriteGroup runAction(int i, SpritePool inventory) {
		byte[] action = grid[i];
		action[0] = DONE;
		// Items are matched by their frame number.
		if (action[2] != NONE) inventory.removeByFrame(action[2]);
		if (action[3] != NONE) inventory.add(GameData.items[action[3]]);
		// The new lines replace what it said before and start from their first.
		if (saysAfter[i] != null) {
			groups = saysAfter[i];
			frameIndex = 0;
		}
		if (action[4] != NONE) ScriptRunner.queueScript(action[4]);
		return says[i];
	}

	/** The next of groups to say, or null when it has nothing to say. */
	public final SpriteGroup nextGroup() {
		// Guards the modulo below against zero groups.
		if (groups == null || groups.length == 0) return null;
		int i = frameIndex % groups.length;
		// With three groups and the first visible the order is 0, 1, 2, 1, 2...; otherwise 0, 1,
		// 2, 0...
		frameIndex = (byte) (i + 1 < groups.length ? i + 1 : (groups[0].visible && groups.length > 1 ? 1 : 0));
		return groups[i];
	}
}
