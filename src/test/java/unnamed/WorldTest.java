/*
 * Tests a new game, walking, exits, the pause menu and painting, pressing keys through Phone on
 * the one emulator shared by every test class. newGame is how the other classes reach play from
 * the main menu; it assumes the menu shows the new-game item at index 1. Tests run in name order
 * and move the player by loading stages and setting posX directly.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** A new game and walking through the rooms, driven by the phone's keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldTest {
	@BeforeClass
	public static void start() {
		Phone.start();
	}

	/** From the main menu: new game, yes, then the intro and the first story read to the end. */
	static void newGame() {
		// Each FIRE advances one step: the new-game item, the yes answer asked in BEFORE_SCENE,
		// the intro, then the first story. The waitFor calls in between let their scripts reach
		// GAMEPLAY or SCENE before the next press.
		GameController.mainMenu.select(1);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.BEFORE_SCENE, GameController.mode);
		Phone.press(Phone.FIRE);
		Phone.waitFor(GameController.GAMEPLAY);
		Phone.press(Phone.FIRE);
		Phone.waitFor(GameController.GAMEPLAY);
		Phone.press(Phone.FIRE);
		Phone.waitFor(GameController.SCENE);
	}

	@Test
	public void a_newGameAsksThenPlaysIntroAndStartsInRoom32() {
		newGame();
		String log = Phone.log();
		// indexOf finds first runs, so script 25 must have started before script 0.
		assertTrue(log.indexOf("Executing script #25") < log.indexOf("Executing script #0"));
		assertSame(GameMap.stages[3][2], GameMap.current);
		assertEquals(40, Game.player.posX);
		assertEquals(155, Game.player.posY);
		// From the pause menu, new game followed by DOWN and FIRE answers no, which must leave the
		// menu showing. setMode(SCENE) then returns to play for the next test.
		Phone.press(Phone.SOFT_RIGHT);
		GameController.mainMenu.select(1);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals("no returns to the menu", GameController.MAIN_MENU, GameController.mode);
		GameController.setMode(GameController.SCENE);
	}

	@Test
	public void b_walkingAnimatesAndStopsAtTheRangesEnd() {
		GameMap.loadStage(0, 2);
		Game.player.posX = 30;
		// Three frames of LEFT are enough to turn the player, with flip set for facing left.
		Phone.hold(Phone.LEFT, 3);
		assertTrue(Game.player.flip);
		Phone.hold(Phone.LEFT, 10);
		// Ten frames of walking left from x 30 would pass x 20, so ending at exactly 20 shows the
		// stop, and the unchanged stage shows no exit there.
		assertEquals("room [0][2] ends at x 20", 20, Game.player.posX);
		assertSame(GameMap.stages[0][2], GameMap.current);
		Phone.screenKeyDown(Phone.RIGHT);
		Phone.frames(3);
		assertEquals("walking", 1, Game.player.direction);
		assertFalse(Game.player.flip);
		Phone.screenKeyUp(Phone.RIGHT);
		Phone.frames(3);
		assertEquals("standing", 0, Game.player.direction);
	}

	@Test
	public void c_openExitsLeadOnAndBackShutOnesDoNot() {
		GameMap.loadStage(3, 2);
		Game.player.posX = 20;
		Phone.hold(Phone.LEFT, 10);
		assertSame(GameMap.stages[2][2], GameMap.current);
		// Leaving [3][2] on the left puts the player at x 160 in [2][2], and the rest of the hold
		// walks on left, so x ends in the range 131 to 160.
		assertTrue("arrived at 160 and walked on", Game.player.posX <= 160 && Game.player.posX > 130);
		assertEquals(157, Game.player.posY);
		Game.player.posX = 162;
		// From x 162 at the right edge of [2][2], one RIGHT press leads back to [3][2] at x 15.
		Phone.press(Phone.RIGHT);
		assertSame(GameMap.stages[3][2], GameMap.current);
		assertEquals(15, Game.player.posX);
		GameMap.loadStage(9, 2);
		Game.player.posX = 42;
		Phone.press(Phone.UP);
		assertSame("the door above is shut", GameMap.stages[9][2], GameMap.current);
		// Opening frames[1] of stage [9][2] opens the door above, so the second UP leads on to
		// [2][1].
		GameMap.stages[9][2].frames[1].open = true;
		Phone.press(Phone.UP);
		assertSame(GameMap.stages[2][1], GameMap.current);
		assertEquals(100, Game.player.posX);
		assertEquals(142, Game.player.posY);
	}

	@Test
	public void d_pauseOpensMenuWithContinueAndTheHostHidingDoesToo() {
		GameMap.loadStage(4, 2);
		Game.player.posX = 77;
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		assertEquals("continue shown and selected", 0, GameController.mainMenu.selected);
		Phone.press(Phone.SOFT_RIGHT);
		GameController.mainMenu.select(1);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		// Clearing started and forcing SCENE makes the hide check start from plain play. Hiding
		// must open the menu with continue selected, and FIRE must resume in the same stage at the
		// same x.
		GameController.started = false;
		GameController.setMode(GameController.SCENE);
		Phone.hide();
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		assertEquals(0, GameController.mainMenu.selected);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.SCENE, GameController.mode);
		assertSame(GameMap.stages[4][2], GameMap.current);
		assertEquals(77, Game.player.posX);
	}

	@Test
	public void e_roomsDrawBackgroundActorsItemsAndPlayer() {
		javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(Screen.width, Screen.height);
		GameMap.loadStage(6, 2);
		Game.player.posX = 20;
		Game.paintGame(screen.getGraphics());
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, 60, 10, 1, 1);
		// The red channel, taken by shifting 16 bits and masking 0xFF, is checked against the
		// tileset's colour at (60, 10).
		assertEquals("the tileset", 0x46, (pixel[0] >> 16) & 0xFF);
		int[] column = new int[40];
		// Reads the 40 pixels of column x 20 from posY-40 to posY-1. A single pixel matching the
		// player's colour 0x3C78F0 passes.
		screen.getRGB(column, 0, 1, 20, Game.player.posY - 40, 1, 40);
		boolean player = false;
		for (int i = 0; i < column.length; i++) {
			player |= (column[i] & 0xFFFFFF) == 0x3C78F0;
		}
		assertTrue("the player", player);
		GameMap.loadStage(5, 2);
		Game.paintGame(screen.getGraphics());
		// With 24-pixel cells, cell 4 spans x 96 to 119, so x 4*24+12 = 108 is its middle, read at
		// y 132.
		screen.getRGB(pixel, 0, 1, 4 * 24 + 12, 132, 1, 1);
		assertEquals("item 26 lies at cell 4", 0x50, (pixel[0] >> 16) & 0xFF);
	}
}
