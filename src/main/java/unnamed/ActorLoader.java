package unnamed;

/**
 * The three levers of the world; all three pulled end the game.
 */
public final class ActorLoader {
	/**
	 * Game.newGame puts all three back to false.
	 */
	public static boolean leverOne = false;
	public static boolean leverTwo = false;
	public static boolean leverThree = false;
}
