/*
 * Tests talking, picking up, using items and scripted scenes, placing the player directly in rooms
 * instead of walking there. Methods run in name order on shared static game state and the game
 * begun in the class setup. c uses item 26, which b picked up. standAt is also used by
 * PurchaseTest to put the player beside the lever.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Talking, items and the scripted scenes, driven by the phone's keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoryTest {
	@BeforeClass
	public static void start() {
		Phone.start();
		WorldTest.newGame();
	}

	/**
	 * Sets only the player's x. It then waits up to 100 frames for Game.busy to clear, so a room's
	 * entry scripts finish before the next key; if busy stays set it returns anyway.
	 */
	static void standAt(int x, int y, int px) {
		GameMap.loadStage(x, y);
		Game.player.posX = (short) px;
		for (int i = 0; i < 100 && Game.busy; i++) {
			Phone.frames(1);
		}
	}

	@Test
	public void a_talkingPagesTheConversationAndFollowsTheActorsGroups() {
		standAt(4, 2, 80);
		// Tile 0 of this room is the actor spoken to. Its groups array holds the conversation
		// shown on each talk, in order.
		Actor actor = GameMap.current.tiles[0];
		Phone.press(Phone.FIRE);
		assertEquals(GameController.GAMEPLAY, GameController.mode);
		assertSame(actor.groups[0], Game.currentGroup);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.SCENE, GameController.mode);
		Phone.press(Phone.FIRE);
		assertSame("next time it says its next group", actor.groups[1], Game.currentGroup);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(GameController.SCENE, GameController.mode);
		// At x 40 the player is too far from the actor, so FIRE must leave the mode at SCENE.
		Game.player.posX = 40;
		Phone.press(Phone.FIRE);
		assertEquals("too far to talk", GameController.SCENE, GameController.mode);
	}

	@Test
	public void b_pickingUpMovesTheItemIntoTheInventory() {
		standAt(5, 2, 106);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.GAMEPLAY, GameController.mode);
		// The expression yields items[26] only when the first portrait is Actor2.sheet, so
		// assertSame passes only in that case.
		assertSame(GameData.items[26], Game.currentGroup.portraits[0] == Actor2.sheet ? GameData.items[26] : null);
		Phone.press(Phone.FIRE);
		assertEquals(0, GameMap.current.floorItems.count);
		assertSame(GameData.items[26], Game.inventory.items[Game.inventory.count - 1]);
	}

	@Test
	public void c_usingAnItemRunsTheActionTakesTheItemGivesOneAndRunsItsScript() {
		standAt(1, 2, 30);
		// Setting the selection to -1 before SOFT_LEFT lets the next check show which slot
		// SOFT_LEFT selects.
		Game.item = -1;
		Phone.press(Phone.SOFT_LEFT);
		assertEquals(26, Game.inventory.items[Game.item].frameIndex);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.GAMEPLAY, GameController.mode);
		Phone.press(Phone.FIRE);
		// A null from removeByFrame shows that no item with frame 26 is left.
		assertNull("item 26 used up", Game.inventory.removeByFrame(26));
		assertSame("item 18 given", GameData.items[18], Game.inventory.items[Game.inventory.count - 1]);
		Game.inventory.add(GameData.items[15]);
		standAt(6, 2, 148);
		// Selects the last slot, which holds item 15 added above, so FIRE uses it here.
		Game.item = Game.inventory.count - 1;
		Phone.press(Phone.FIRE);
		Phone.frames(3);
		// Script runs are seen through standard output, which Phone copies into its log.
		assertTrue(Phone.log().indexOf("Executing script #9") > 0);
		assertEquals("placed by script 9", 128, GameMap.current.tiles[3].posX);
		assertNull(Game.inventory.removeByFrame(15));
	}

	@Test
	public void d_aScriptedSceneChainsScriptsWhileTheMovesPlay() {
		standAt(2, 2, 100);
		Phone.press(Phone.FIRE);
		Phone.frames(2);
		assertTrue("the chain waits for the moves", Game.busy);
		// Waits at most 200 frames for the chain to hand control back as GAMEPLAY.
		for (int i = 0; i < 200 && GameController.mode != GameController.GAMEPLAY; i++) {
			Phone.frames(1);
		}
		String log = Phone.log();
		// lastIndexOf takes each script's latest run in the shared log, so runs from earlier tests
		// do not spoil the order check.
		int one = log.lastIndexOf("Executing script #1"), two = log.lastIndexOf("Executing script #2");
		int three = log.lastIndexOf("Executing script #3"), zero = log.lastIndexOf("Executing script #0");
		assertTrue(one < two && two < three && three < zero);
		assertSame(GameMap.stages[3][2], GameMap.current);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.SCENE, GameController.mode);
	}

	@Test
	public void e_actionsNeedTheirActionDoneAndTheirItem() {
		Actor actor = GameMap.stages[4][1].tiles[1];
		assertEquals(-1, actor.findAction(Actor.NONE));
		assertEquals(0, actor.findAction((byte) 14));
		assertEquals("needs action 0 first", -1, actor.findAction((byte) 2));
		// Running action 0 marks it done. That disables action 14 and makes action 2 available,
		// now found at index 1.
		actor.runAction(0, new SpritePool(2));
		assertEquals(-1, actor.findAction((byte) 14));
		assertEquals(1, actor.findAction((byte) 2));
		ScriptRunner.scriptIndex = 127;
	}
}
