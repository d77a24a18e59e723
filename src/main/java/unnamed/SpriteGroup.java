package unnamed;

/**
 * Parallel arrays indexed by slot: two texts, a renderer and a type per slot.
 */
public final class SpriteGroup {
	public boolean visible = false;
	public boolean looping = false;
	public byte index = 0;
	public byte count = 0;
	public PageText[] images = null;
	public PageText[] altImages = null;
	public Sprite[] renderers = null;
	public byte[] types = null;

	public SpriteGroup(int size) {
		visible = false;
		looping = false;
		index = 0;
		count = (byte) size;
		images = new PageText[size];
		altImages = new PageText[size];
		renderers = new Sprite[size];
		types = new byte[size];
	}

	public SpriteGroup(int size, boolean visible) {
		this.visible = visible;
		looping = false;
		index = 0;
		count = (byte) size;
		images = new PageText[size];
		altImages = new PageText[size];
		renderers = new Sprite[size];
		types = new byte[size];
	}

	/**
	 * The slot takes the actor's label and type with alternative text altIndex.
	 */
	public final void setFromEntity(int slot, Actor actor, int altIndex) {
		this.images[slot] = actor.label;
		this.renderers[slot] = Game.defaultSprite;
		this.types[slot] = actor.typeId;
		this.altImages[slot] = GameData.texts[altIndex];
	}

	public final void setFromImage(int slot, int altIndex) {
		// Every image slot shares text 39 as its main text, type 3, with altIndex as the
		// alternative text.
		this.images[slot] = GameData.texts[39];
		this.renderers[slot] = Game.defaultSprite;
		this.types[slot] = 3;
		this.altImages[slot] = GameData.texts[altIndex];
	}

	/**
	 * Uses the Actor2 frame index as the slot type.
	 */
	public final void setFromItem(int slot, Actor2 actor) {
		this.images[slot] = actor.name;
		this.altImages[slot] = actor.description;
		this.renderers[slot] = Actor2.sheet;
		this.types[slot] = actor.frameIndex;
	}
}
