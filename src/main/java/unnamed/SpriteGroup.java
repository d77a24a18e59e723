package unnamed;

/**
 * A conversation in parallel arrays indexed by slot: a speaker's name, the paged line said, a
 * portrait sprite and its frame per slot.
 */
public final class SpriteGroup {
	public boolean visible = false;
	public boolean looping = false;
	public byte current = 0;
	public byte count = 0;
	public PageText[] speakers = null;
	public PageText[] pages = null;
	public Sprite[] portraits = null;
	public byte[] portraitFrames = null;

	public SpriteGroup(int size) {
		visible = false;
		looping = false;
		current = 0;
		count = (byte) size;
		speakers = new PageText[size];
		pages = new PageText[size];
		portraits = new Sprite[size];
		portraitFrames = new byte[size];
	}

	public SpriteGroup(int size, boolean visible) {
		this.visible = visible;
		looping = false;
		current = 0;
		count = (byte) size;
		speakers = new PageText[size];
		pages = new PageText[size];
		portraits = new Sprite[size];
		portraitFrames = new byte[size];
	}

	/**
	 * The slot takes the actor's label and portrait frame, with text textIndex as the line.
	 */
	public final void setFromEntity(int slot, Actor actor, int textIndex) {
		this.speakers[slot] = actor.label;
		this.portraits[slot] = Game.defaultSprite;
		this.portraitFrames[slot] = actor.typeId;
		this.pages[slot] = GameData.texts[textIndex];
	}

	public final void setFromImage(int slot, int textIndex) {
		// Every such slot shares text 39 as its speaker and portrait frame 3, with textIndex as
		// the line.
		this.speakers[slot] = GameData.texts[39];
		this.portraits[slot] = Game.defaultSprite;
		this.portraitFrames[slot] = 3;
		this.pages[slot] = GameData.texts[textIndex];
	}

	/**
	 * Shows an item: its name, its description as the line, and its frame in the items' sheet.
	 */
	public final void setFromItem(int slot, Actor2 item) {
		this.speakers[slot] = item.name;
		this.pages[slot] = item.description;
		this.portraits[slot] = Actor2.sheet;
		this.portraitFrames[slot] = item.frameIndex;
	}
}
