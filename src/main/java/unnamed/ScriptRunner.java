/*
 * Runs numbered scripts that move actors, swap their frames, open exits and set up conversations,
 * one at a time from a single slot where scriptIndex 127 means idle. runScript, called repeatedly,
 * either counts down scriptDelay or runs the queued script; most scripts then set 127, while
 * chained ones queue the next, so 1, 2, 3, 0 plays out over successive calls. savedDirection,
 * savedX and savedY carry one actor's state from script 1 to script 3. Lever scripts 10, 13 and 20
 * set flags in ActorLoader, and queueEndIfReady queues script 26 once all three are set.
 */
package unnamed;

public final class ScriptRunner {

	public static byte nextStoryIndex = 44;

	/**
	 * 127 marks an empty slot.
	 */
	public static byte scriptIndex = 127;

	public static byte scriptDelay = 0;
	private static byte savedDirection = 0;
	private static short savedX = 0;
	private static short savedY = 0;

	/**
	 * Returns true only when a script ran on this call; an index with no case stays queued and
	 * runs again on each later call.
	 */
	public static boolean runScript() {
		if (scriptIndex == 127) return false;
		else if (scriptDelay > 0) {
			--scriptDelay;
			return false;
		} else {
			System.out.print("Executing script #" + scriptIndex + "... ");
			Actor actor = null;

			switch (scriptIndex) {
			case 0:
				startLevel();
				scriptIndex = 127;
				break;
			case 1:
				// Script 1 saves this actor's direction and position so script 3 can restore them
				// afterwards.
				actor = GameMap.stages[2][2].tiles[0];
				actor.grid[0][0] = Actor.NOT_DONE;
				savedDirection = actor.direction;
				savedX = actor.posX;
				savedY = actor.posY;
				actor.moveTo((byte) 2, (byte) 3, false);
				Game.player.moveTo((byte) 7, (byte) 0, false);
				queueScript((byte) 2);
				break;
			case 2:
				actor = GameMap.stages[2][2].tiles[0];
				actor.posY = Game.player.posY;
				// The actor is set on the player's row, 24 pixels to the player's left.
				actor.posX = (short) (Game.player.posX - 24);
				actor.moveTo((byte) 3, savedDirection, false);
				Game.player.moveTo((byte) 8, (byte) 9, false);
				queueScript((byte) 3);
				break;
			case 3:
				actor = GameMap.stages[2][2].tiles[0];
				actor.posX = savedX;
				actor.posY = savedY;
				actor.setFrame(savedDirection);
				Game.player.moveTo((byte) 9, (byte) 0, false);
				// Script 0 loads the start stage and then returns to idle.
				queueScript((byte) 0);
				break;
			case 4:
				GameMap.stages[2][2].tiles[0].setFrame((byte) 1);
				scriptIndex = 127;
				break;
			case 5:
				GameMap.stages[9][2].frames[1].open = true;
				scriptIndex = 127;
				break;
			case 6:
				// Scripts of this form replace the actor's frame sequence with a single frame and
				// set that frame.
				GameMap.stages[5][1].tiles[0].sequence = new byte[] {1};
				GameMap.stages[5][1].tiles[0].setFrame((byte) 1);
				scriptIndex = 127;
				break;
			case 7:
				GameMap.stages[4][1].tiles[1].sequence = new byte[] {5};
				GameMap.stages[4][1].tiles[1].setFrame((byte) 5);
				scriptIndex = 127;
				break;
			case 8:
				GameMap.stages[4][1].tiles[1].sequence = new byte[] {4};
				GameMap.stages[4][1].tiles[1].setFrame((byte) 4);
				scriptIndex = 127;
				break;
			case 9:
				GameMap.stages[6][2].tiles[3].sequence = new byte[] {1};
				GameMap.stages[6][2].tiles[3].setFrame((byte) 1);
				GameMap.stages[6][2].tiles[3].place(128, 132, 30, true);
				scriptIndex = 127;
				break;
			case 10:
				GameMap.stages[6][2].tiles[3].sequence = new byte[] {9};
				GameMap.stages[6][2].tiles[3].setFrame((byte) 9);
				GameMap.stages[6][2].tiles[3].frameIndex = 2;
				ActorLoader.leverTwo = true;
				queueEndIfReady();
				break;
			case 11:
				actor = GameMap.stages[5][1].tiles[0];
				actor.groups = new SpriteGroup[1];
				actor.groups[0] = new SpriteGroup(4);
				actor.groups[0].setFromImage(0, 65);
				actor.groups[0].setFromEntity(1, actor, 139);
				actor.groups[0].setFromImage(2, 66);
				actor.groups[0].setFromEntity(3, actor, 140);
				scriptIndex = 127;
				break;
			case 12:
				GameMap.stages[1][1].tiles[0].sequence = new byte[] {9};
				GameMap.stages[1][1].tiles[0].setFrame((byte) 9);
				scriptIndex = 127;
				break;
			case 13:
				GameMap.stages[0][1].tiles[0].sequence = new byte[] {9};
				GameMap.stages[0][1].tiles[0].setFrame((byte) 9);
				ActorLoader.leverOne = true;
				queueEndIfReady();
				break;
			case 14:
				actor = GameMap.stages[8][1].tiles[1];
				actor.posX = 145;
				scriptIndex = 127;
				break;
			case 15:
				actor = GameMap.stages[8][1].tiles[1];
				actor.grid[0][0] = Actor.NOT_DONE;
				actor.moveTo((byte) 6, (byte) 2, false);
				Game.player.moveTo((byte) 12, (byte) 0, false);
				queueScript((byte) 0);
				break;
			case 16:
				actor = GameMap.stages[8][1].tiles[1];
				actor.moveTo((byte) 3, (byte) 3, true);
				Game.player.moveTo((byte) 11, (byte) 9, false);
				queueScript((byte) 17);
				break;
			case 17:
				actor = GameMap.stages[8][1].tiles[1];
				actor.moveTo((byte) 4, (byte) 5, false);
				actor.sequence = new byte[] {5};
				actor.grid[0][0] = Actor.DONE;
				Game.player.setFrame((byte) 0);
				scriptIndex = 127;
				break;
			case 18:
				actor = GameMap.stages[9][1].tiles[0];
				actor.moveTo((byte) 7, (byte) 8, false);
				actor.sequence = new byte[] {8};
				Game.player.moveTo((byte) 7, (byte) 0, false);
				queueScript((byte) 19);
				break;
			case 19:
				actor = GameMap.stages[9][1].tiles[1];
				actor.setFrame((byte) 2);
				actor.sequence = new byte[] {2};
				actor.grid[0][0] = Actor.DONE;
				scriptIndex = 127;
				break;
			case 20:
				actor = GameMap.stages[9][1].tiles[1];
				actor.sequence = new byte[] {9};
				actor.setFrame((byte) 9);
				ActorLoader.leverThree = true;
				queueEndIfReady();
				break;
			case 21:
				actor = GameMap.stages[6][0].tiles[0];
				actor.sequence = new byte[] {3};
				actor.setFrame((byte) 3);
				scriptIndex = 127;
				break;
			case 22:
				GameMap.stages[9][2].frames[2].open = true;
				scriptIndex = 127;
				break;
			case 23:
				actor = GameMap.stages[0][0].tiles[1];
				actor.moveTo((byte) 5, (byte) 0, false);
				Game.player.moveTo((byte) 7, (byte) 0, false);
				// Set directly, not through queueScript; scriptDelay is already 0 here, since a
				// script runs only after its delay is spent.
				scriptIndex = 24;
				break;
			case 24:
				actor = GameMap.stages[0][0].tiles[1];
				actor.sequence = new byte[] {4};
				actor.moveTo((byte) 3, (byte) 4, false);
				Game.player.moveTo((byte) 7, (byte) 0, false);
				// Item 28 goes into the stage's floor pool at cell (4, 5); a full pool overwrites
				// its last item.
				GameMap.stages[0][0].floorItems.addPlaced(GameData.items[28], 4, 5);
				scriptIndex = 127;
				break;
			case 25:
				Game.spriteGroup = new SpriteGroup(1);
				Game.spriteGroup.setFromImage(0, 42);
				Game.spriteGroup.portraitFrames[0] = 5;
				Game.spriteGroup.speakers[0] = GameData.texts[33];
				// Script 0 follows after one skipped call.
				queueWaitScript((byte) 0, (byte) 1);
				break;
			case 26:
				// Texts 229 and Resources.codes are joined into one text paged for the screen and
				// stored as text 19, which the single slot then shows.
				if (GameController.started) {
					PageText combined;
					(combined = new PageText(GameData.texts[229].codes)).append2(new PageText(Resources.codes));
					GameData.texts[19] = new PageText(combined.codes, Game.screenWidth, Game.screenHeight);
					Game.spriteGroup = new SpriteGroup(1);
					Game.spriteGroup.setFromImage(0, 19);
				} else {
					Game.spriteGroup = new SpriteGroup(2);
					Game.spriteGroup.setFromImage(0, 114);
					Game.spriteGroup.setFromImage(1, 43);
					Game.spriteGroup.portraitFrames[1] = 5;
					Game.spriteGroup.speakers[1] = GameData.texts[33];
				}

				Game.introDone = true;
				scriptIndex = 127;
				break;
			case 27:
				GameMap.stages[9][2].frames[1].open = true;
				queueEndIfReady();
			}

			System.out.println("done.");
			return true;
		}
	}

	/**
	 * There is one slot, so this replaces any script still pending and clears its delay.
	 */
	public static void queueScript(byte scriptIndex) {
		ScriptRunner.scriptIndex = scriptIndex;
		scriptDelay = 0;
		System.out.println("Queued script #" + ScriptRunner.scriptIndex);
	}

	private static void queueWaitScript(byte index, byte delay) {
		scriptIndex = index;
		scriptDelay = delay;
		System.out.println("Queued wait script #" + scriptIndex);
	}

	private static void startLevel() {
		GameMap.loadStage(3, 2);
		Game.player.posX = 40;
		Game.player.posY = 155;
		Game.player.moveTo((byte) 10, (byte) 0, false);
		Game.spriteGroup = new SpriteGroup(1);
		// Uses the current index, then advances it and wraps past 46, so successive calls show
		// texts 44, 45, 46, 44 and so on.
		Game.spriteGroup.setFromImage(0, nextStoryIndex++);
		if (nextStoryIndex > 46) nextStoryIndex = 44;
	}

	public static void queueIntroScript() {
		queueScript((byte) 25);
	}

	private static void queueEndIfReady() {
		// GameController.started alone queues script 26; otherwise all three lever flags must be
		// set, in any order, else the runner goes idle.
		if (GameController.started || ActorLoader.leverOne && ActorLoader.leverTwo && ActorLoader.leverThree) queueWaitScript((byte) 26, (byte) 1);
		else scriptIndex = 127;
	}
}
