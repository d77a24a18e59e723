package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import phone.Midlet;

/**
 * The game: its loading, the play in the rooms (SCENE), the conversations (GAMEPLAY) and their
 * drawing.
 */
public final class Game {
	public static Sprite cursor = null;
	/** The portraits' sheet. */
	public static Sprite defaultSprite = null;
	public static Entity player = null;
	/** The conversation being read. */
	public static SpriteGroup currentGroup = null;
	/** A conversation that a script or an action wants read. */
	public static SpriteGroup spriteGroup = null;
	/** Rows of cells the conversation box takes in play. */
	public static int selection = 3;
	public static int cellSize = 24;
	/** Size of a conversation's text in play. */
	public static int screenWidth = 140, screenHeight = 60;
	/** No game to continue. */
	public static boolean paused = true;
	/** A scripted move is playing: scripts and the player wait. */
	public static boolean busy = false;
	/** The ending's conversation is being read. */
	public static boolean introDone = false;
	public static SpritePool inventory = new SpritePool(8);
	/** The chosen inventory slot, -1 when none. */
	public static int item = -1;
	/**
	 * Pixels walked per frame.
	 */
	public static final int STEP = 3;
	public static final int ROOM_HEIGHT = 176;
	private static Image[] tilesets = null;
	/**
	 * Filled by loading steps 3 to 11 and handed out at step 13.
	 */
	private static Actor[] factories = new Actor[9];
	private static int loadStep = 0;
	/**
	 * Entry i of the three LOOK tables belongs to image "actor" + i; their order must match.
	 */
	private static final short[][][] LOOK_RECTS = { GameData.glyphRects, GameData.hudRects, GameData.buttonRects,
			GameData.panelRects, GameData.boundsA, GameData.labelRects, GameData.pieceRects, GameData.bannerRects,
			GameData.boxes };
	private static final byte[][][][] LOOK_FRAMES = { GameData.eventScripts, GameData.dialogScripts,
			GameData.stateScripts, GameData.moveScripts, GameData.pathScripts, GameData.triggerScripts,
			GameData.gateScripts, GameData.patternScripts, GameData.actionScripts };
	/** The looks' animations; the last look has none: each of its frames is one. */
	private static final byte[][][] LOOK_ANIMS = { GameData.animIndices, GameData.hitIndices, GameData.layerIndices,
			GameData.frameIndices, GameData.soundIndices, GameData.rowIndices, GameData.colorIndices,
			GameData.groupIndices, { { 0 }, { 1 }, { 2 } } };
	/**
	 * Steps 0 to 13.
	 */
	private static final int LOAD_STEPS = 14;

	/** The second loading stage, one share per call: texts, sprites, the nine looks, the rooms. */
	public static short loadProgress() {
		// One step per call, so the loading screen can redraw between them.
		int step = loadStep++;
		if (step == 0) {
			GameData.texts = new PageText[GameData.textBlockList.length];
			for (int i = 0; i < GameData.texts.length; i++) {
				GameData.texts[i] = new PageText(GameData.textBlockList[i]);
			}
			GameData.items = new Actor2[GameData.textBlockGrid.length];
			for (int i = 0; i < GameData.items.length; i++) {
				GameData.items[i] = new Actor2(new PageText(GameData.textBlockGrid[i][0]),
						new PageText(GameData.textBlockGrid[i][1]), (byte) i);
			}
			// Leaves room for the 28-pixel portrait: text starts at x 34, as in paintGroup.
			screenWidth = Screen.width - 36;
			// With 3 rows of 24 this is 72 less one line and 6 pixels of margin.
			screenHeight = selection * cellSize - PageText.lineStep - 6;
		} else if (step == 1) {
			defaultSprite = new Sprite(Midlet.loadImage("ui", true), GameData.frameRects);
			cursor = defaultSprite.copy();
			Actor2.sheet = new Sprite(Midlet.loadImage("items", true), GameData.itemRects);
		} else if (step == 2) {
			player = new Entity(new Sprite(Midlet.loadImage("player", true), GameData.spriteRects,
					GameData.sceneScripts), GameData.tileMaps);
		} else if (step < 12) {
			// Steps 3 to 11 give looks 0 to 8.
			int look = step - 3;
			factories[look] = new Actor(new Sprite(Midlet.loadImage("actor" + look, true), LOOK_RECTS[look],
					LOOK_FRAMES[look]), LOOK_ANIMS[look]);
		} else if (step == 12) {
			tilesets = new Image[GameData.tilesetNames.length];
			for (int i = 0; i < tilesets.length; i++) {
				tilesets[i] = Midlet.loadImage(GameData.tilesetNames[i], true);
			}
		} else if (step == 13) {
			GameData.sceneFactory = factories[0];
			GameData.animFactory = factories[1];
			GameData.menuFactory = factories[2];
			GameData.dialogFactory = factories[3];
			GameData.textFactory = factories[4];
			GameData.bossFactory = factories[5];
			GameData.itemFactory = factories[6];
			GameData.effectFactory = factories[7];
			GameData.trapFactory = factories[8];
			// Needs every factory set above first.
			GameData.initScenes();
		}
		// After step 6, loadStep is 7 and this gives 7 * 100 / 14 = 50.
		return (short) (loadStep >= LOAD_STEPS ? 100 : loadStep * 100 / LOAD_STEPS);
	}

	/** A fresh world: rooms rebuilt, levers up, empty hands; the intro is queued. */
	public static void newGame() {
		GameData.initScenes();
		ActorLoader.leverOne = ActorLoader.leverTwo = ActorLoader.leverThree = false;
		inventory = new SpritePool(8);
		item = -1;
		busy = introDone = false;
		spriteGroup = currentGroup = null;
		player.flip = false;
		player.setFrame((byte) 0);
		// Every game starts in room [3][2].
		GameMap.loadStage(3, 2);
		ScriptRunner.queueIntroScript();
	}

	/** One frame of play: animations, scripts, walking, exits, talking, picking up. */
	public static void pauseScene() {
		Stage stage = GameMap.current;
		// While the player or any actor plays a moveTo animation, scripts and input wait.
		busy = player.isMoving();
		player.animate();
		for (int i = 0; stage.tiles != null && i < stage.tiles.length; i++) {
			stage.tiles[i].animate();
			busy |= stage.tiles[i].isMoving();
		}
		if (!busy && !ScriptRunner.runScript()) {
			playerInput(stage);
		}
		// Flags are cleared every frame, so presses made while busy are dropped, not queued.
		ItemLoader.fire = ItemLoader.up = ItemLoader.down = ItemLoader.right = ItemLoader.left = false;
		ItemLoader.leftSoft = ItemLoader.leftSoftAlt = false;
		// A conversation asked for during this frame opens once the frame is done.
		if (spriteGroup != null) {
			currentGroup = spriteGroup;
			spriteGroup = null;
			GameController.setMode(GameController.GAMEPLAY);
		}
	}

	private static void playerInput(Stage stage) {
		// held covers a direction key kept down; the flags cover a single press.
		int walk = (Screen.held == Canvas.LEFT || ItemLoader.left) ? -1
				: (Screen.held == Canvas.RIGHT || ItemLoader.right) ? 1 : 0;
		if (walk != 0) {
			player.flip = walk < 0;
			int x = player.posX + walk * STEP;
			// Clamped between originX and originY.
			player.posX = (short) (x < stage.originX ? stage.originX : x > stage.originY ? stage.originY : x);
			// Restarting the walk every frame would hold it on its first frame.
			if (player.direction != 1) player.setFrame((byte) 1);
			for (int i = 0; i < stage.frames.length; i++) {
				Frame exit = stage.frames[i];
				// Exits at floor height, y 111 to 159, are passed by walking within 5 pixels; the
				// others need up or down.
				if (exit.y > 110 && exit.y < 160 && Math.abs(player.posX - exit.x) <= 5 && passExit(exit)) return;
			}
		} else if (player.direction == 1) {
			player.setFrame((byte) 0);
		}
		if (ItemLoader.up || ItemLoader.down) {
			for (int i = 0; i < stage.frames.length; i++) {
				Frame exit = stage.frames[i];
				// Up takes exits at y 110 or less, down those at 160 or more, within 10 pixels.
				if ((ItemLoader.up ? exit.y <= 110 : exit.y >= 160) && Math.abs(player.posX - exit.x) <= 10
						&& passExit(exit)) return;
			}
		}
		if (ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
			// With three items the choice goes -1, 0, 1, 2, -1.
			item = item + 1 < inventory.count ? item + 1 : -1;
		}
		if (ItemLoader.fire) act(stage);
	}

	/** Passes an open exit into the room it leads to; a shut one is not passed. */
	private static boolean passExit(Frame exit) {
		if (!exit.open) return false;
		GameMap.loadStage(exit.toX, exit.toY);
		player.posX = exit.arriveX;
		player.posY = exit.arriveY;
		return true;
	}

	/**
	 * Fire: with the chosen item (or none) runs the nearest actor's action or hears what it says;
	 * with no actor near, picks up the item lying there.
	 */
	private static void act(Stage stage) {
		// With nothing chosen this is NONE, which finds actions that need no item.
		byte held = item >= 0 && item < inventory.count ? inventory.items[item].frameIndex : Actor.NONE;
		Actor target = null;
		for (int i = 0; stage.tiles != null && i < stage.tiles.length; i++) {
			Actor actor = stage.tiles[i];
			int distance = Math.abs(actor.posX - player.posX);
			// The nearest actor in its own range that has lines or a matching action; on a tie the
			// first found stays.
			if (distance <= actor.range && (actor.groups != null || actor.findAction(held) >= 0)
					&& (target == null || distance < Math.abs(target.posX - player.posX))) target = actor;
		}
		if (target != null) {
			int action = target.findAction(held);
			if (action >= 0) {
				spriteGroup = target.runAction(action, inventory);
				// The chosen item may have just been taken, so the choice is dropped.
				item = -1;
			} else {
				spriteGroup = target.nextGroup();
			}
			if (target.facesPlayer) target.flip = player.posX < target.posX;
			return;
		}
		SpritePool lying = stage.floorItems;
		for (int i = 0; i < lying.count; i++) {
			Actor2 thing = lying.items[i];
			// An item lies at its cell's centre; with tileSize 24 and gridX 2 that is 60, reached
			// from x 36 to 84.
			if (Math.abs(thing.gridX * GameMap.tileSize + (GameMap.tileSize >> 1) - player.posX) <= GameMap.tileSize) {
				// Returning at once keeps the loop from going on over the list just changed.
				inventory.add(lying.removeByFrame(thing.frameIndex));
				spriteGroup = new SpriteGroup(1);
				spriteGroup.setFromItem(0, thing);
				return;
			}
		}
	}

	/** One frame of a conversation: forward and back through its pages and slots. */
	public static void runScene() {
		SpriteGroup group = currentGroup;
		PageText page = group.pages[group.current];
		if (ItemLoader.right || ItemLoader.rightSoft || ItemLoader.fire || ItemLoader.rightSoftAlt) {
			ItemLoader.clearInput();
			// currentPage counts from 1.
			if (page.currentPage < page.pageCount) {
				page.nextPage();
			} else if (group.current + 1 < group.count) {
				++group.current;
			} else {
				endGroup(group);
				return;
			}
			GameController.redraw = true;
		} else if (ItemLoader.left || ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
			ItemLoader.clearInput();
			// prevPage is false on the first page; only then does it step back a slot.
			if (!page.prevPage() && group.current > 0) --group.current;
			GameController.redraw = true;
		}
	}

	/** The conversation is read: back to play, or after the ending to the purchase or the menu. */
	private static void endGroup(SpriteGroup group) {
		// Rewinds each laid-out page for the next reading; pageCount 0 means never laid out.
		for (int k = group.count; --k >= 0;) {
			if (group.pages[k].pageCount > 0) group.pages[k].currentPage = 1;
		}
		group.current = 0;
		currentGroup = null;
		// introDone marks the ending; any other conversation goes back to play.
		if (!introDone) {
			GameController.setMode(GameController.SCENE);
		} else if (GameController.started) {
			introDone = false;
			GameController.setMode(GameController.CAMERA);
		} else {
			introDone = false;
			paused = true;
			// No game to continue: continue is hidden and the next item selected.
			GameController.mainMenu.setVisible(0, false);
			GameController.mainMenu.select(1);
			GameController.setMode(GameController.MAIN_MENU);
		}
	}

	public static void paintGame(Graphics g) {
		Stage stage = GameMap.current;
		g.setClip(0, 0, Screen.width, Screen.height);
		g.setColor(0x000000);
		g.fillRect(0, 0, Screen.width, Screen.height);
		if (stage == null) return;
		// The room's row picks the tileset, wrapping when there are fewer tilesets than rows.
		Image tiles = tilesets[GameMap.stageY % tilesets.length];
		for (int y = 0; y < ROOM_HEIGHT; y += tiles.getHeight()) {
			for (int x = -GameMap.mapOffsetX; x < GameMap.ROOM_WIDTH - GameMap.mapOffsetX; x += tiles.getWidth()) {
				g.drawImage(tiles, x, y, Graphics.TOP | Graphics.LEFT);
			}
		}
		for (int i = 0; i < stage.frames.length; i++) {
			Frame exit = stage.frames[i];
			g.setColor(exit.open ? 0x000000 : 0x804020);
			// An exit is a 10 by 30 block standing on exit.y: black when open, brown when shut.
			g.fillRect(exit.x - GameMap.mapOffsetX - 5, exit.y - 30, 10, 30);
		}
		// Order sets depth: layer 0, items on the floor, the player, then layer 1.
		paintActors(g, stage, 0);
		for (int i = 0; i < stage.floorItems.count; i++) {
			stage.floorItems.items[i].drawInCell(g, GameMap.tileSize);
		}
		player.paint(g);
		paintActors(g, stage, 1);
		int hudY = Screen.height - cellSize - 2;
		for (int i = 0; i < inventory.count; i++) {
			// Slots are cellSize wide with 2 pixels between them.
			int x = 2 + i * (cellSize + 2);
			if (i == item) {
				g.setColor(0xFFB43C);
				g.drawRect(x - 1, hudY - 1, cellSize + 1, cellSize + 1);
			}
			inventory.items[i].drawAt(g, x, hudY);
		}
	}

	private static void paintActors(Graphics g, Stage stage, int layer) {
		for (int i = 0; stage.tiles != null && i < stage.tiles.length; i++) {
			if (stage.tiles[i].layer == layer) stage.tiles[i].paint(g);
		}
	}

	/** Draws the current slot of the conversation in a box of rows cells at the screen's bottom. */
	public static void paintGroup(Graphics g, int rows) {
		SpriteGroup group = currentGroup;
		if (group == null) return;
		int k = group.current;
		int h = rows * cellSize;
		int top = Screen.height - h;
		g.setClip(0, 0, Screen.width, Screen.height);
		g.setColor(0x202040);
		g.fillRect(0, top, Screen.width, h);
		g.setColor(0xFFB43C);
		g.drawRect(0, top, Screen.width - 1, h - 1);
		Sprite portrait = group.portraits[k];
		if (portrait != null) {
			portrait.frameIndex = group.portraitFrames[k];
			portrait.setPosition((short) 3, (short) (top + 3));
			portrait.paintAt(g, 28, 28);
		}
		if (group.speakers[k] != null) group.speakers[k].drawText(g, 34, top + 3);
		PageText text = group.pages[k];
		// Pages are laid out on first draw, to this box's size.
		if (text.pageCount == 0) text.layoutPages(Screen.width - 36, h - PageText.lineStep - 6);
		text.drawPage(g, 34, top + 3 + PageText.lineStep);
	}
}
