package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws a region of an image; type is the transform (2 mirrors it).
 */
public final class Blitter {
	public static void draw(Graphics g, Image image, int sx, int sy, int sw, int sh, int type, int x, int y) {
		// A region with no width or height draws nothing and never reaches drawRegion.
		if (sw > 0 && sh > 0) {
			g.drawRegion(image, sx, sy, sw, sh, type, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public static void drawGlyph(Graphics g, Image image, int sx, int sy, int sw, int sh, int type, int x, int y) {
		draw(g, image, sx, sy, sw, sh, type, x, y);
	}
}
