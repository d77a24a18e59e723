package unnamed;

import phone.Midlet;

/**
 * The world: 10 x 3 rooms and the one the player is in.
 */
public final class GameMap {
	/**
	 * Indexed [x][y]: x 0 to 9, y 0 to 2.
	 */
	public static final Stage[][] stages = new Stage[10][3];
	public static int tileSize = 24;
	/** How far the room is drawn to the left of the screen's edge. */
	public static int mapOffsetX = 0;
	public static final int ROOM_WIDTH = 176;
	public static Stage current = null;
	public static int stageX = 0, stageY = 0;

	public static void loadStage(int x, int y) {
		Midlet.log("Stage [" + x + "][" + y + "]");
		current = stages[x][y];
		stageX = x;
		stageY = y;
		// Centres the room: on a 128-wide screen the offset is 24, on a wider one it goes
		// negative.
		mapOffsetX = (ROOM_WIDTH - Screen.width) >> 1;
	}
}
