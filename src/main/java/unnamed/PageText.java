/*
 * Holds a text and measures, word-wraps, pages and draws it in one of two modes set by a static
 * flag: before loadFonts runs, a String drawn in the device's small proportional font; afterwards,
 * glyph codes drawn from bitmap font images. A code is glyphIndex + (fontIndex << 8); -1 marks a
 * character no font holds, measured and drawn as a space and used as the word break, and -2 is a
 * line break written as '^'. Paging counts wrapped lines with countPages, and drawPage draws the
 * current page's lines word by word through drawRun.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import phone.Midlet;

public final class PageText {
	private static Font font = null;
	private static byte fontCount = 0;
	private static Image[] fontImages = null;
	private static String[] fontTexts = null;
	/**
	 * Per font, two shorts per glyph: its x in the font image, then its width, which is also the
	 * cursor advance.
	 */
	private static short[][] glyphMetrics = (short[][]) null;
	public static short fontHeight; 
	public static short lineStep;
	public static short spaceWidth;
	private static boolean fontReady = false;
	/**
	 * Checked at construction and in each measuring and drawing path, so a text made before
	 * loadFonts holds only a String and one made after holds only codes.
	 */
	private static boolean fontsMissing = true;
	private String text = null;
	public short[] codes = null;
	public short pixelWidth = 0;
	private short pageIndex = 0;
	public byte pageCount = 0;
	private byte linesPerPage = 0;
	/**
	 * 1-based page for drawPage; 0 marks a text never laid out in pages.
	 */
	public byte currentPage = 0;

	public PageText(String text) {
		if (fontsMissing) {
			this.text = text;
			pixelWidth = measureText(text);
		} else {
			codes = new short[text.length()];
			nextChar: for (int i = 0, len = codes.length; i < len; i++) {
				char ch;
				if ((ch = text.charAt(i)) == '^') {
					codes[i] = -2;
					continue;
				}
				codes[i] = -1;
				// Fonts are searched last to first, so a character in several fonts takes the
				// later one; e.g. position 5 in font 1 gives 5 + 256 = 261.
				int j = fontCount;
				int index;
				// search the fonts from last to first for this character
				do 
					if (--j < 0)  continue nextChar;
				while ((index = fontTexts[j].indexOf(ch)) == -1);
				codes[i] = (short) (index + (j << 8));
			}

			pixelWidth = measureCodes(codes);
		}
		currentPage = 0;
	}

	/**
	 * countPages gives wrapped lines, split into pages of linesPerPage rounded up: height 100 with
	 * lineStep 12 gives 8 lines per page, so 19 lines make 3 pages.
	 */
	public final void layoutPages(int screenWidth, int screenHeight) {
		pageIndex = (short) screenWidth;
		linesPerPage = (byte) (screenHeight / lineStep);
		int pageCount = countPages(screenWidth);
		this.pageCount = (byte) (pageCount / linesPerPage + (pageCount % linesPerPage > 0 ? 1 : 0));
		currentPage = (byte) 1;
		if (pageCount == 1 && !fontsMissing) pixelWidth = measureCodes(codes);
	}

	public PageText(short[] codes, int screenWidth, int screenHeight) {
		if (!fontsMissing) {
			this.codes = codes;
			pageIndex = (short) screenWidth;
			// As in layoutPages, lines per page are derived from lineStep, the height drawPageLines
			// gives each line.
			linesPerPage = (byte) (screenHeight / lineStep);
			int pageCount = countPages(screenWidth);
			this.pageCount = (byte) (pageCount / linesPerPage + (pageCount % linesPerPage > 0 ? 1 : 0));
			currentPage = (byte) 1;
			if (pageCount == 1) pixelWidth = measureCodes(this.codes);
		}
	}

	public PageText(short[] codes) {
		if (!fontsMissing) {
			this.codes = codes;
			pixelWidth = measureCodes(codes);
		}
		currentPage = (byte) 0;
	}

	/**
	 * Builds a new array of this text's codes followed by the other's and remeasures; page fields
	 * are left as they were.
	 */
	public final void append2(PageText other) {
		short[] old = codes;
		codes = new short[old.length + other.codes.length];

		for (int k = old.length; --k >= 0;) {
			codes[k] = old[k];
		}

		for (int k = other.codes.length; --k >= 0;) {
			codes[old.length + k] = other.codes[k];
		}

		pixelWidth = measureCodes(codes);
	}

	private static void applyFont(Graphics g) {
		loadFont();
		g.setFont(font);
		fontReady = true;
	}

	private static void loadFont() {
		if (font == null) {
			font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			fontHeight = (short) font.getHeight();
			lineStep = (short) font.getHeight();
			spaceWidth = (short) (fontHeight >> 1);
		}
	}

	/**
	 * Each resource holds a byte glyph count n, n UTF-16 characters in glyph order, n pairs of
	 * shorts (image x, width), then a short byte length and that many bytes of image data. A font
	 * that fails is reported through Midlet.showError and loading goes on with the next.
	 */
	public static void loadFonts(String[] fonts) {
		System.out.println("Initing fonts:");
		fontsMissing = false;
		fontCount = (byte) fonts.length;
		fontImages = new Image[fontCount];
		fontTexts = new String[fontCount];
		glyphMetrics = new short[fontCount][];

		for (int i = 0; i < fontCount; i++) {
			try {
				System.out.print("Font: " + fonts[i] + "... ");
				DataInputStream stream;
				byte charCount = (stream = new DataInputStream(Midlet.openResource(
						"/res/" + fonts[i]))).readByte();
				StringBuffer buffer = new StringBuffer();

				for (int j = 0; j < charCount; ++j) {
					buffer.append(stream.readChar());
				}

				fontTexts[i] = buffer.toString();
				System.gc();
				glyphMetrics[i] = new short[charCount * 2];

				for (int j = 0; j < charCount; ++j) {
					glyphMetrics[i][j << 1] = stream.readShort();
					glyphMetrics[i][(j << 1) + 1] = stream.readShort();
				}

				short size;
				byte[] data = new byte[size = stream.readShort()];
				stream.readFully(data);
				fontImages[i] = Midlet.createImage(data);
				// Line and space sizes come from the first font's image only: 10 pixels high gives
				// lineStep 11 and spaceWidth 5.
				if (i == 0) {
					fontHeight = (short) fontImages[0].getHeight();
					lineStep = (short) (fontHeight + 1);
					spaceWidth = (short) (fontHeight >> 1);
				}

				stream.close();
				System.gc();
				System.out.println("done.");
			} catch (Exception e) {
				Midlet.showError("'" + fonts[i] + "': " + e);
			}
		}

	}


	private static short measureText(String text) {
		if (fontsMissing) {
			loadFont();
			short width = 0;
			width = (short) font.stringWidth(text);
			return width;
		} else {
			return 0;
		}
	}

	/**
	 * Each glyph adds glyphMetrics[glyph >> 8][2 * (glyph & 0xFF) + 1]; -1 and -2 each add
	 * spaceWidth.
	 */
	private static short measureCodes(short[] codes) {
		if (!fontsMissing) {
			byte font;
			short width = 0;
			for (short glyph : codes)
				width += glyph == -1 || glyph == -2 ? spaceWidth : glyphMetrics[(font = (byte) (glyph >> 8))][((short) (glyph & 0xFF) << 1) + 1];

			return width;
		} else {
			return 0;
		}
	}

	public final int countPages(int maxWidth) {
		int pos = 0;
		int lineWidth = 0;
		int wordsOnLine = 0;
		int lines = 1;
		int length = fontsMissing ? text.length() : codes.length;
		do {
			int end;
			PageText word;
			if (fontsMissing) {
				if ((end = text.indexOf(' ', pos)) == -1) {
					end = text.length();
				}

				word = new PageText(text.substring(pos, end));
			} else {
				if (pos < length && codes[pos] == -2) {
					++lines;
					lineWidth = 0;
					wordsOnLine = 1;
					++pos;
					continue;
				}

				if ((end = indexOfCode((short) -1, pos)) == -1) {
					end = codes.length;
				}
				word = new PageText(subCodes(pos, end));
			}

			int sw = (word).pixelWidth;
			wordsOnLine++;
			pos = end + 1;
			if (lineWidth + sw < maxWidth) {
				lineWidth += sw + (spaceWidth - 1);
			} else if (wordsOnLine == 1) {
				wordsOnLine = 0;
				lineWidth = 0;
				lines++;
			} else {
				wordsOnLine = 1;
				lineWidth = (sw + (spaceWidth - 1));
				lines++;
			}
		} while (pos < length);
		return lines;
	}

	public final void drawPage(Graphics g, int x, int y) {
		if (currentPage != 0) {
			drawPageLines(g, x, y, pageIndex, (currentPage - 1) * linesPerPage + 1, linesPerPage);
		} else {
			System.out.println("Error: Try to print page from normal text");
		}
	}

	// draws only lines firstLine .. firstLine + lineCount - 1 (all lines when either is 0)
	private void drawPageLines(Graphics g, int x, int y, int maxWidth, int firstLine, int lineCount) {
		int pos = 0;
		int lineWidth = 0;
		int cursorX = x;
		int wordsOnLine = 0;
		int line = 1;
		int length = fontsMissing ? text.length() : codes.length;

		do {
			int end;
			PageText word;
			if (fontsMissing) {
				if ((end = text.indexOf(' ', pos)) == -1) {
					end = text.length();
				}

				word = new PageText(text.substring(pos, end));
			} else {
				if (pos < length && codes[pos] == -2) {
					cursorX = x;
					// Lines outside the range still take the same wrap steps so numbering matches
					// countPages, but they neither draw nor move y, so the first drawn line sits
					// at the given y.
					if (firstLine == 0 || lineCount == 0 || line >= firstLine && line < firstLine + lineCount) {
						y += lineStep;
					}

					++line;
					lineWidth = 0;
					wordsOnLine = 1;
					++pos;
					continue;
				}

				if ((end = indexOfCode((short) -1, pos)) == -1) {
					end = codes.length;
				}
				word = new PageText(subCodes(pos, end));
			}

			int sw = (word).pixelWidth;

			wordsOnLine++;
			pos = end + 1;
			if (lineWidth + sw < maxWidth) {
				lineWidth += sw + (spaceWidth - 1);
				if (firstLine == 0 || lineCount == 0 || line >= firstLine && line < firstLine + lineCount) {
					word.drawRun(g, cursorX, y, maxWidth, true);
				}

				cursorX += (sw + (spaceWidth - 1));
			} else if (wordsOnLine == 1) {
				if (firstLine == 0 || lineCount == 0 || line >= firstLine && line < firstLine + lineCount) {
					word.drawRun(g, cursorX, y, maxWidth, true);
				}

				if (firstLine == 0 || lineCount == 0 || line >= firstLine && line < firstLine + lineCount) {
					y += lineStep;
				}

				++line;
				lineWidth = 0;
				wordsOnLine = 0;
			} else {
				if (firstLine == 0 || lineCount == 0 || line >= firstLine && line < firstLine + lineCount) {
					y += lineStep;
				}

				++line;
				// The word opens the next line, so it is drawn at the left edge x once the line
				// number has moved on.
				if (firstLine == 0 || lineCount == 0 || line >= firstLine && line < firstLine + lineCount) {
					word.drawRun(g, x, y, maxWidth, true);
				}

				cursorX = x + (sw + (spaceWidth - 1));
				lineWidth = sw + (spaceWidth - 1);
				wordsOnLine = 1;
			}
		} while (pos < length);

	}

	public final int drawText(Graphics g, int x, int y) {
		return drawRun(g, x, y, 0, false);
	}

	/**
	 * In String mode the whole text is drawn in white and x plus its measured width returned.
	 * Otherwise each glyph is cut from its font image at its recorded x, one advance wide and
	 * fontHeight tall; the returned x is where a following glyph would go, and with clip set
	 * drawing stops once the drawn width reaches maxWidth.
	 */
	public final int drawRun(Graphics g, int x, int y, int maxWidth, boolean clip) {
		if (fontsMissing) {
			if (!fontReady) {
				applyFont(g);
			}
			g.setColor(255, 255, 255);
			g.drawString(text, x, y, 0);
			return x + pixelWidth;
		}

		int cursorX = x;
		for (int k = 0, len = codes.length; k < len; ++k) {
			short code;
			short advance;
			// A -2 line-break code inside a run takes a space, as in measureCodes.
			if ((code = codes[k]) >= 0) {
				short glyph = (short) (code & 255);
				byte fontIndex = (byte) (code >> 8);
				short srcX = glyphMetrics[fontIndex][glyph << 1];
				advance = glyphMetrics[fontIndex][(glyph << 1) + 1];
				Blitter.drawGlyph(g, fontImages[fontIndex], srcX, 0, advance, fontHeight, 0, cursorX, y);
			} else {
				advance = spaceWidth;
			}

			cursorX += advance;
			if (clip && cursorX - x >= maxWidth) {
				break;
			}
		}

		return cursorX;
	}

	private short[] subCodes(int from, int to) {
		short[] result = new short[to - from];
		System.arraycopy(codes, from, result, 0, to - from);
		return result;
	}

	/**
	 * Returns the first index at or after from that holds code, or -1; earlier matches are passed
	 * over.
	 */
	private int indexOfCode(short code, int from) {
		for (int k = 0, len = codes.length; k < len; ++k) {
			if (codes[k] == code && k >= from) {
				return k;
			}
		}

		return -1;
	}

	public final boolean nextPage() {
		if (currentPage + 1 <= pageCount) {
			++currentPage;
			return true;
		} else {
			return false;
		}
	}

	public final boolean prevPage() {
		if (currentPage - 1 > 0) {
			--currentPage;
			return true;
		} else {
			return false;
		}
	}
}
