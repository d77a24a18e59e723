/*
 * Drives the demo, its end, the offer and the purchase through the headless phone. The tests run
 * in name order because each leaves the static state in GameController, Game, Resources and
 * ActorLoader where the next one begins, so reordering them or running one alone can fail. b pulls
 * the lever and reaches the offer, d switches the billing answer to paid and buys, and e relies on
 * the bought game to reach its ending.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import billing.Billing;

/** The demo, its end, the purchase and the full game's ending, driven by the phone's keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PurchaseTest {
	@BeforeClass
	public static void start() {
		Phone.start();
	}

	/**
	 * Presses FIRE at most 30 times and stops early once the mode leaves GAMEPLAY. A conversation
	 * longer than 30 pages leaves the mode at GAMEPLAY without failing here.
	 */
	static void readConversation() {
		for (int i = 0; i < 30 && GameController.mode == GameController.GAMEPLAY; i++) {
			Phone.press(Phone.FIRE);
		}
	}

	/**
	 * The two extra frames let the COLLECTION screen settle before a test reads mapSprite or
	 * presses a key.
	 */
	static void waitForCollection() {
		Phone.waitFor(GameController.COLLECTION);
		Phone.frames(2);
	}

	@Test
	public void a_aNewPhoneStartsInTheDemo() {
		assertTrue(GameController.started);
		assertSame(GameData.texts[227], GameController.mainMenu.items[0]);
		assertSame(GameData.texts[228], GameController.mainMenu.items[1]);
	}

	@Test
	public void b_aLeverEndsTheDemoWithTheCodeThenTheUnpaidOffer() {
		WorldTest.newGame();
		StoryTest.standAt(0, 1, 59);
		Phone.press(Phone.FIRE);
		readConversation();
		Phone.waitFor(GameController.GAMEPLAY);
		assertTrue(ActorLoader.leverOne);
		PageText end = Game.currentGroup.pages[0];
		// The end page's codes are text 229's codes followed by every resource code, so its length
		// is the sum of both.
		assertEquals(GameData.texts[229].codes.length + Resources.codes.length, end.codes.length);
		readConversation();
		waitForCollection();
		assertTrue("the offer is paged", GameController.mapSprite.pageCount > 1);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		assertTrue(GameController.started);
	}

	@Test
	public void c_yesHandsTheShopsAddressToThePhone() {
		GameController.setMode(GameController.CAMERA);
		waitForCollection();
		assertTrue(Resources.dataFile.startsWith("http://localhost"));
		// SOFT_LEFT accepts the offer, and the next check shows the game goes straight back to the
		// main menu.
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("the phone need not exit first", GameController.MAIN_MENU, GameController.mode);
	}

	@Test
	public void d_paidTheGameIsBoughtAndKept() {
		Billing.setPaid(true);
		WorldTest.newGame();
		StoryTest.standAt(7, 2, 100);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals("buy full game", 0, GameController.mainMenu.selected);
		Phone.press(Phone.FIRE);
		Phone.waitFor(GameController.GAMEPLAY);
		readConversation();
		waitForCollection();
		assertSame(GameData.texts[232], GameController.mapSprite);
		assertFalse(GameController.started);
		assertSame(GameData.texts[0], GameController.mainMenu.items[0]);
		assertSame(GameData.texts[1], GameController.mainMenu.items[1]);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.press(Phone.FIRE);
		assertEquals("continue", GameController.SCENE, GameController.mode);
		assertSame(GameMap.stages[7][2], GameMap.current);
		// Reloading the resources acts as a restart; started staying false shows the bought state
		// survives the reload.
		Resources.load();
		assertFalse("still bought after a restart", GameController.started);
		// Puts the billing answer back to unpaid so later tests see the default again.
		Billing.setPaid(false);
	}

	@Test
	public void e_theThreeLeversEndTheFullGame() {
		// Sets the other two levers directly, so pulling the lever at stage [0][1] completes all
		// three.
		ActorLoader.leverTwo = ActorLoader.leverThree = true;
		StoryTest.standAt(0, 1, 59);
		Phone.press(Phone.FIRE);
		readConversation();
		Phone.waitFor(GameController.GAMEPLAY);
		assertTrue(Game.introDone);
		readConversation();
		assertEquals(GameController.MAIN_MENU, GameController.mode);
		assertTrue("no game to continue", Game.paused);
		assertEquals(1, GameController.mainMenu.selected);
	}
}
