/*
 * Drives the started game through its menus with simulated key presses, then checks the mode it
 * reaches, the loaded data and how paged text is laid out. All tests share one MIDlet started once
 * in start, and the static state it leaves behind, so they run in name order. Each menu test ends
 * by selecting item 1 again so the next test starts from the same place.
 * zzErrorScreenThenZeroExits is named to run last because it ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import phone.Midlet;

/** Start, loading and the screens of the main menu, driven by the phone's keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuScreensTest {
	@BeforeClass
	public static void start() {
		Phone.start();
	}

	@Test
	public void startShowsLogoSplashLoadingThenMenu() {
		String log = Phone.log();
		// Starting at -1 makes the first search begin at index 0; each mode's log line must be
		// found after the one before, proving the modes from LOGO to MAIN_MENU were set in that
		// order.
		int at = -1;
		for (int mode = GameController.LOGO; mode <= GameController.MAIN_MENU; mode++) {
			int next = log.indexOf("Setting mode #" + mode + "...", at + 1);
			assertTrue("mode " + mode + " in order", next > at);
			at = next;
		}
		assertTrue(log.indexOf("Font: font0... done.") < log.indexOf("Initing scenes... ok."));
		assertEquals(234, GameData.texts.length);
		assertEquals(32, GameData.items.length);
		assertNotNull(GameMap.stages[9][0]);
	}

	@Test
	public void menuMovesOverShownItemsAndChooses() {
		assertEquals("continue is hidden while no game runs", 1, GameController.mainMenu.selected);
		Phone.press(Phone.UP);
		// UP steps back by one with wrapping, so from 1 it reaches the hidden item 0 and moves on
		// to the last item, 4.
		assertEquals("up wraps past the hidden item", 4, GameController.mainMenu.selected);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		// From 4, the first DOWN wraps past hidden 0 to 1, and the second reaches 2.
		assertEquals(2, GameController.mainMenu.selected);
		Phone.press(Phone.SOFT_LEFT);
		assertEquals(GameController.SUMMARY, GameController.mode);
		pageToEnd(Phone.FIRE, GameController.SUMMARY);
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		GameController.mainMenu.select(1);
	}

	@Test
	public void exitQuestionNoReturnsToMenu() {
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(GameController.OPTIONS, GameController.mode);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		Phone.press(Phone.SOFT_RIGHT);
		// The first press opens OPTIONS again and the second leaves it, ending back on the main
		// menu.
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(GameController.MAIN_MENU, GameController.mode);
	}

	@Test
	public void helpPagesForwardAndBackThenAbout() {
		GameController.mainMenu.select(3);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.HELP, GameController.mode);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.HELP_GAME, GameController.mode);
		PageText help = GameData.texts[225];
		assertTrue("help takes more than one page", help.pageCount > 1);
		Phone.press(Phone.RIGHT);
		// Pages count from 1, so one RIGHT press moves the help text to its second page.
		assertEquals(2, help.currentPage);
		Phone.press(Phone.LEFT);
		assertEquals(1, help.currentPage);
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("no page before the first", 1, help.currentPage);
		pageToEnd(Phone.SOFT_RIGHT, GameController.HELP_GAME);
		assertEquals(GameController.HELP, GameController.mode);
		assertEquals("rewound for next time", 1, help.currentPage);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(GameController.HELP_MENU, GameController.mode);
		pageToEnd(Phone.FIRE, GameController.HELP_MENU);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals("about", GameController.POPUP, GameController.mode);
		assertTrue(GameData.texts[221].pageCount > 1);
		pageToEnd(Phone.FIRE, GameController.POPUP);
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		GameController.mainMenu.select(1);
	}

	@Test
	public void wrappingBreaksLinesAtSpacesAndCaretsAndPagesRoundUp() {
		PageText words = new PageText("aaaa bbbb cccc");
		assertEquals(1, words.countPages(100));
		// At width 30 no two words fit on a line, so each of the three words gets its own line.
		assertEquals("a word that does not fit starts a line", 3, words.countPages(30));
		assertEquals("^ breaks the line", 2, new PageText("aa ^bb").countPages(100));
		words.layoutPages(30, 2 * PageText.lineStep);
		// With two lines a page, three lines round up to two pages; nextPage and prevPage then
		// each succeed once and fail at the edge.
		assertEquals("three lines, two a page", 2, words.pageCount);
		assertTrue(words.nextPage());
		assertFalse(words.nextPage());
		assertTrue(words.prevPage());
		assertFalse(words.prevPage());
		PageText laid = new PageText(GameData.texts[20].codes);
		laid.layoutPages(Game.screenWidth, 8 * PageText.lineStep);
		assertEquals("pages of lineStep-high lines either way", laid.pageCount,
				new PageText(laid.codes, Game.screenWidth, 8 * PageText.lineStep).pageCount);
	}

	@Test
	public void caretsInsideWordsAndComposedFramesDraw() {
		Graphics g = Image.createImage(Screen.width, Screen.height).getGraphics();
		PageText caret = new PageText("aa^bb cc");
		caret.drawText(g, 0, 0);
		caret.layoutPages(100, 3 * PageText.lineStep);
		caret.drawPage(g, 0, 0);
		Image part = Image.createImage(4, 4), box = Image.createImage(12, 12);
		g = part.getGraphics();
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 4, 4);
		Sprite sprite = new Sprite(part, new short[][] { { 0, 0, 4, 4 } }, new byte[][][] { { { 0, 5, 6 }, { 0, 0 } } });
		sprite.paintAt(box.getGraphics(), 12, 12);
		int[] pixel = new int[1];
		// Reads one pixel inside the area where the frame's single red part is drawn; any other
		// colour means the part was not painted.
		box.getRGB(pixel, 0, 1, 6, 7, 1, 1);
		assertEquals("the frame's one part is drawn", 0xFF0000, pixel[0] & 0xFFFFFF);
	}

	@Test
	public void zzErrorScreenThenZeroExits() {
		// A font that cannot be loaded sends the game to the error screen, titled with the font's
		// name.
		PageText.loadFonts(new String[] { "missing" });
		assertEquals(GameController.AT_EXIT, GameController.mode);
		assertTrue(Midlet.title.indexOf("missing") >= 0);
		Phone.press(Phone.FIRE);
		assertEquals("only 0 leaves", GameController.AT_EXIT, GameController.mode);
		Phone.press('0');
		// Exiting runs destroyApp, which clears instance.
		assertNull("the MIDlet has ended", Midlet.instance);
	}

	static void pageToEnd(int key, byte mode) {
		// Twenty presses is the limit; if the mode is still unchanged after them, the assert below
		// fails.
		for (int i = 0; i < 20 && GameController.mode == mode; i++) {
			Phone.press(key);
		}
		assertTrue("left " + mode, GameController.mode != mode);
	}
}
