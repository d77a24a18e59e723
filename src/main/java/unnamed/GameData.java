/*
 * Holds a large set of fixed lookup tables as public static fields: rows of four shorts, runs of
 * small indexes and nested byte scripts. Beside them sit mutable slots for factories, text pages,
 * items and two loaded text-block arrays, all shared by every caller. loadResource reads the two
 * text-block arrays from one stream under /res/, the grid first and the list second, and stores
 * them in static fields. initScenes then builds the 30 Stage objects in GameMap.stages[0..9][0..2]
 * from hard-coded Frame, Actor, SpriteGroup and action setups. It reads the nine factory fields,
 * texts and items, so those must be assigned before it runs, and it reads GameController.started
 * at the moment it runs.
 */
package unnamed;

import java.io.DataInputStream;

import phone.Midlet;

/**
 * Every member is static and no instance state exists, so all tables and slots below are shared
 * class-wide, and an assignment to any non-final field is seen by every reader at once.
 */
public final class GameData
{

	/**
	 * final fixes only the array reference; Java still lets any code replace an element, so
	 * tilesetNames[0] can be reassigned. The two names sit at indexes 0 and 1.
	 */
	public static final String[] tilesetNames =
	{
		"tsl1", "tsl2"
	};
	/**
	 * Unlike most fields here it is not final, so its starting value 8 can be reassigned at run
	 * time by any code that can see this class; readers get whatever was stored last.
	 */
	public static short startStage = 8;
	/**
	 * Two entries, 12 at index 0 and 40 at index 1; an index of 2 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final short[] speeds =
	{
		12, 40
	};
	/**
	 * Three entries in rising order, 72, 101 and 128, with gaps of 29 and 27.
	 */
	public static final short[] hudOffsets =
	{
		72, 101, 128
	};
	/**
	 * Five rows of exactly two bytes each; inserting or removing a row shifts the index of every
	 * row after it, as with every table in this class.
	 */
	public static final byte[][] pairTable =
	{
		{ 18, 19 }, { 20, 65 }, { 21, 66 }, { 32, 67 }, { 33, 68 }
	};
	/**
	 * Ten rows of four shorts. In the first three rows each row's first value equals the previous
	 * row's first plus third, 0 + 28 = 28 and 28 + 26 = 54, so changing a third value there
	 * without moving the next row's first value breaks that run.
	 */
	public static final short[][] frameRects =
	{
		{ 0, 0, 28, 28 }, { 28, 0, 26, 26 }, { 54, 0, 12, 12 }, { 66, 0, 7, 12 }, { 54, 12, 12, 6 }, { 54, 18, 7, 10 }, { 63, 18, 10, 10 }, { 55, 8, 2, 4 }, { 58, 7, 3, 5 }, { 62, 9, 2, 3 }
	};
	public static short[][] textBlocks2D = null;
	/**
	 * Three consecutive values, 7, 8 and 9, at indexes 0 to 2.
	 */
	public static final byte[] codes =
	{
		7, 8, 9
	};
	/**
	 * All nine factory fields below start null, and nothing in this class assigns them. initScenes
	 * calls create on each of the nine, so every one must be set beforehand or that call throws
	 * NullPointerException.
	 */
	public static Actor sceneFactory = null;
	public static Actor animFactory = null;
	public static Actor menuFactory = null;
	public static Actor dialogFactory = null;
	public static Actor textFactory = null;
	public static Actor bossFactory = null;
	public static Actor itemFactory = null;
	public static Actor effectFactory = null;
	public static Actor trapFactory = null;
	/**
	 * Thirteen rows whose lengths vary from 5 to 30. Rows 0 and 3 are equal, rows 9 and 10 are
	 * both {24, 0, 24, 0, 24}, and row 12 is that five-byte run repeated six times; each is a
	 * separate array, so editing one copy leaves the others as they were.
	 */
	public static final byte[][] tileMaps =
	{
		{ 0, 0, 0, 0, 0, 0, 1 }, { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 }, { 0, 0, 18, 18, 19, 19, 18, 18 }, { 0, 0, 0, 0, 0, 0, 1 }, { 0, 0, 0, 1, 1, 0, 1 }, { 25, 25, 26, 26, 27, 27, 28, 28, 27, 27, 28, 28, 27, 27, 26, 26, 25, 25 }, { 25, 25, 29, 30, 30, 17, 17, 17, 17, 17, 30, 30, 29, 25, 25 }, { 14, 14, 15, 15, 16, 16, 15, 15, 16, 16, 14, 14 }, { 0, 1, 0, 0, 20, 20, 21, 21, 20, 20, 1, 1, 22, 22, 23, 23, 22, 22, 1, 1 }, { 24, 0, 24, 0, 24 }, { 24, 0, 24, 0, 24 }, { 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32 }, { 24, 0, 24, 0, 24, 24, 0, 24, 0, 24, 24, 0, 24, 0, 24, 24, 0, 24, 0, 24, 24, 0, 24, 0, 24, 24, 0, 24, 0, 24 }
	};
	/**
	 * Forty-two rows of four shorts, valid indexes 0 to 41.
	 */
	public static final short[][] spriteRects =
	{
		{ 0, 0, 46, 58 }, { 47, 0, 44, 58 }, { 92, 0, 39, 58 }, { 131, 0, 40, 58 }, { 172, 0, 39, 59 }, { 212, 0, 42, 59 }, { 0, 58, 45, 58 }, { 46, 58, 41, 58 }, { 88, 58, 40, 58 }, { 128, 58, 40, 58 }, { 168, 59, 40, 59 }, { 210, 59, 42, 59 }, { 0, 116, 34, 38 }, { 34, 117, 8, 9 }, { 34, 127, 8, 7 }, { 34, 135, 7, 9 }, { 34, 145, 9, 11 }, { 43, 116, 30, 43 }, { 151, 174, 16, 31 }, { 74, 116, 42, 53 }, { 117, 118, 42, 47 }, { 243, 121, 8, 5 }, { 0, 205, 18, 19 }, { 18, 205, 17, 19 }, { 160, 118, 33, 54 }, { 0, 154, 36, 50 }, { 36, 159, 33, 48 }, { 69, 169, 38, 47 }, { 107, 169, 43, 58 }, { 210, 118, 28, 28 }, { 169, 180, 43, 29 }, { 212, 180, 43, 29 }, { 206, 146, 46, 34 }, { 42, 221, 34, 34 }, { 192, 210, 43, 23 }, { 76, 228, 41, 23 }, { 151, 209, 41, 24 }, { 2, 229, 37, 24 }, { 117, 233, 47, 22 }, { 169, 233, 42, 22 }, { 213, 239, 31, 16 }, { 236, 214, 11, 18 }
	};
	/**
	 * Thirty-three scripts, each a list of byte rows. In every script each row but the last has
	 * three bytes and the last has two; the closing pair always has 77 as its second byte, and its
	 * first is 23, 24 or 28. Scripts 2 to 13 each open with a row whose first byte counts 0 to 11
	 * in order.
	 */
	public static final byte[][][] sceneScripts =
	{
		{
			{ 12, 8, 41 }, { 17, 12, 21 }, { 13, 1, 48 }, { 18, 5, 35 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 17, 12, 21 }, { 13, 1, 48 }, { 18, 5, 35 }, { 21, 23, 26 }, { 23, 77 }
		},
		{
			{ 0, 0, 21 }, { 28, 77 }
		},
		{
			{ 1, 1, 21 }, { 28, 77 }
		},
		{
			{ 2, 3, 21 }, { 28, 77 }
		},
		{
			{ 3, 2, 21 }, { 28, 77 }
		},
		{
			{ 4, 2, 20 }, { 28, 77 }
		},
		{
			{ 5, 0, 20 }, { 28, 77 }
		},
		{
			{ 6, 1, 21 }, { 28, 77 }
		},
		{
			{ 7, 1, 21 }, { 28, 77 }
		},
		{
			{ 8, 2, 21 }, { 28, 77 }
		},
		{
			{ 9, 2, 21 }, { 28, 77 }
		},
		{
			{ 10, 1, 20 }, { 28, 77 }
		},
		{
			{ 11, 1, 20 }, { 28, 77 }
		},
		{
			{ 12, 8, 41 }, { 17, 12, 21 }, { 13, 1, 48 }, { 41, 11, 34 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 17, 12, 21 }, { 13, 1, 48 }, { 21, 23, 26 }, { 22, 8, 21 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 17, 12, 21 }, { 13, 1, 48 }, { 21, 23, 26 }, { 23, 8, 21 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 16, 0, 46 }, { 39, 4, 19 }, { 40, 9, 41 }, { 23, 77 }
		},
		{
			{ 19, 0, 26 }, { 23, 77 }
		},
		{
			{ 20, 0, 32 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 16, 0, 46 }, { 24, 9, 13 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 16, 0, 46 }, { 25, 8, 17 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 16, 0, 46 }, { 26, 2, 17 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 16, 0, 46 }, { 27, 0, 13 }, { 23, 77 }
		},
		{
			{ 28, 0, 21 }, { 24, 77 }
		},
		{
			{ 12, 8, 41 }, { 13, 1, 48 }, { 33, 6, 22 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 14, 6, 45 }, { 34, 2, 22 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 15, 2, 44 }, { 35, 4, 22 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 16, 0, 46 }, { 36, 4, 21 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 13, 1, 48 }, { 38, 0, 20 }, { 23, 77 }
		},
		{
			{ 12, 8, 41 }, { 15, 2, 44 }, { 37, 6, 18 }, { 23, 77 }
		},
		{
			{ 32, 2, 45 }, { 30, 4, 22 }, { 29, 7, 0 }, { 23, 77 }
		},
		{
			{ 32, 2, 45 }, { 31, 4, 22 }, { 29, 7, 0 }, { 23, 77 }
		}
	};
	/**
	 * Twelve entries; index 0 holds 0 and the others range from 4 to 7.
	 */
	public static final byte[] counts =
	{
		0, 4, 4, 4, 4, 5, 4, 4, 6, 4, 4, 7
	};
	/**
	 * Two rows of 24 bytes holding only 0, 1 and 2; row 0 starts with nine 2s and row 1 ends with
	 * nine 2s.
	 */
	public static final byte[][] tileFlags =
	{
		{ 2, 2, 2, 2, 2, 2, 2, 2, 2, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 2, 2, 2, 2, 2, 2, 2, 2, 2 }
	};
	/**
	 * Three rows of four shorts; the second repeats the first with 20 added to its first value,
	 * and the last is {0, 0, 1, 1}.
	 */
	public static final short[][] boxes =
	{
		{ 0, 0, 20, 13 }, { 20, 0, 20, 13 }, { 0, 0, 1, 1 }
	};
	/**
	 * Three scripts that differ only in the first byte of their opening row, 0, 1 and 2, and all
	 * close with {10, 6}.
	 */
	public static final byte[][][] actionScripts =
	{
		{
			{ 0, 0, 0 }, { 10, 6 }
		},
		{
			{ 1, 0, 0 }, { 10, 6 }
		},
		{
			{ 2, 0, 0 }, { 10, 6 }
		}
	};
	/**
	 * Seven rows, 8 to 24 long, holding values 0 to 20 in repeated runs; row 4, for instance, is
	 * 10 four times, 11 three times and 12 twice.
	 */
	public static final byte[][] animIndices =
	{
		{ 0, 0, 0, 0, 0, 0, 0, 1 }, { 0, 0, 0, 0, 2, 2, 2, 0, 0, 0, 0 }, { 0, 0, 0, 3, 4, 5, 5, 6, 6, 6, 6, 5, 5, 4, 3, 0 }, { 0, 0, 0, 0, 1, 1, 7, 7, 8, 8, 8, 8, 9, 9, 9, 9, 9, 9, 9, 7 }, { 10, 10, 10, 10, 11, 11, 11, 12, 12 }, { 13, 13, 13, 14, 14, 14, 15, 15, 15, 14, 14, 14 }, { 3, 4, 5, 6, 6, 6, 16, 16, 16, 17, 17, 17, 18, 18, 18, 19, 19, 19, 20, 20, 20, 5, 4, 3 }
	};
	/**
	 * Twenty-four rows of four shorts, indexes 0 to 23.
	 */
	public static final short[][] glyphRects =
	{
		{ 0, 0, 34, 60 }, { 34, 0, 25, 24 }, { 34, 25, 25, 24 }, { 60, 0, 25, 24 }, { 60, 25, 25, 24 }, { 86, 0, 26, 24 }, { 85, 25, 32, 24 }, { 113, 0, 40, 25 }, { 229, 40, 26, 24 }, { 202, 47, 26, 27 }, { 90, 50, 26, 24 }, { 63, 50, 26, 24 }, { 36, 50, 26, 24 }, { 153, 0, 34, 58 }, { 187, 0, 34, 46 }, { 221, 0, 34, 39 }, { 118, 47, 34, 14 }, { 119, 37, 33, 10 }, { 119, 26, 33, 11 }, { 1, 63, 7, 2 }, { 0, 66, 8, 3 }, { 9, 63, 7, 8 }, { 17, 63, 8, 10 }, { 26, 63, 8, 10 }
	};
	/**
	 * Twenty-one scripts, each closing with {21, 59}. All open with {0, 3, 0} except scripts 10 to
	 * 15, which open with a row whose first byte is 13, 14, 15 or 16.
	 */
	public static final byte[][][] eventScripts =
	{
		{
			{ 0, 3, 0 }, { 1, 6, 20 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 1, 6, 20 }, { 20, 17, 6 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 1, 6, 20 }, { 19, 18, 6 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 2, 6, 20 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 3, 6, 20 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 4, 6, 20 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 5, 6, 20 }, { 21, 18, 6 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 6, 4, 20 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 7, 0, 20 }, { 22, 17, 4 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 7, 0, 20 }, { 23, 17, 4 }, { 21, 59 }
		},
		{
			{ 13, 3, 2 }, { 21, 59 }
		},
		{
			{ 14, 3, 14 }, { 21, 59 }
		},
		{
			{ 15, 3, 21 }, { 21, 59 }
		},
		{
			{ 16, 3, 46 }, { 21, 59 }
		},
		{
			{ 16, 3, 46 }, { 17, 4, 45 }, { 21, 59 }
		},
		{
			{ 16, 3, 46 }, { 18, 4, 44 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 8, 6, 20 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 9, 6, 17 }, { 21, 18, 6 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 10, 6, 20 }, { 20, 17, 6 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 11, 6, 20 }, { 21, 59 }
		},
		{
			{ 0, 3, 0 }, { 12, 6, 20 }, { 21, 59 }
		}
	};
	/**
	 * Five rows of lengths 10, 4, 1, 17 and 18; row 3 reads the same forward and backward, and row
	 * 2 is the single value 2.
	 */
	public static final byte[][] hitIndices =
	{
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 12 }, { 0, 0, 1, 1 }, { 2 }, { 3, 3, 4, 4, 5, 5, 6, 6, 6, 6, 6, 5, 5, 4, 4, 3, 3 }, { 7, 7, 8, 8, 9, 9, 10, 11, 10, 11, 10, 11, 9, 9, 8, 8, 7, 7 }
	};
	/**
	 * Sixteen rows of four shorts, indexes 0 to 15.
	 */
	public static final short[][] hudRects =
	{
		{ 0, 0, 30, 59 }, { 32, 25, 20, 14 }, { 32, 40, 20, 14 }, { 31, 0, 14, 24 }, { 46, 0, 4, 18 }, { 53, 0, 13, 25 }, { 67, 0, 5, 19 }, { 53, 26, 9, 20 }, { 64, 26, 7, 16 }, { 96, 0, 10, 17 }, { 107, 0, 10, 17 }, { 73, 0, 10, 21 }, { 84, 0, 11, 20 }, { 71, 21, 47, 36 }, { 58, 49, 10, 4 }, { 58, 54, 10, 4 }
	};
	/**
	 * Thirteen scripts; every one opens with {0, 5, 1} and closes with {22, 58}. Script 12 equals
	 * script 0 with {15, 20, 12} inserted before the closing row, and script 2 does the same with
	 * {14, 20, 12}.
	 */
	public static final byte[][][] dialogScripts =
	{
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 4, 32, 21 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 2, 22, 46 }, { 3, 5, 17 }, { 4, 32, 21 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 4, 32, 21 }, { 14, 20, 12 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 5, 5, 17 }, { 6, 31, 21 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 7, 5, 17 }, { 8, 32, 21 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 9, 4, 13 }, { 10, 32, 14 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 13, 0, 0 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 6, 31, 21 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 8, 32, 21 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 10, 32, 14 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 11, 28, 5 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 12, 27, 6 }, { 22, 58 }
		},
		{
			{ 0, 5, 1 }, { 1, 22, 46 }, { 3, 5, 17 }, { 4, 32, 21 }, { 15, 20, 12 }, { 22, 58 }
		}
	};
	/**
	 * Three rows of lengths 10, 8 and 12, holding values 0 to 5.
	 */
	public static final byte[][] layerIndices =
	{
		{ 0, 0, 4, 4, 3, 0, 5, 5, 5, 0 }, { 0, 0, 0, 4, 0, 4, 0, 0 }, { 1, 1, 4, 0, 2, 2, 0, 5, 5, 5, 1, 0 }
	};
	/**
	 * Nine rows of four shorts, indexes 0 to 8.
	 */
	public static final short[][] buttonRects =
	{
		{ 0, 0, 61, 48 }, { 23, 48, 33, 10 }, { 25, 58, 33, 9 }, { 31, 71, 13, 6 }, { 0, 51, 5, 27 }, { 8, 51, 6, 27 }, { 16, 51, 6, 27 }, { 47, 68, 11, 4 }, { 47, 73, 13, 4 }
	};
	/**
	 * Six scripts that open with {0, 0, 0} and close with {26, 47}; script 4 is script 0 with {3,
	 * 41, 10} added before the close.
	 */
	public static final byte[][][] stateScripts =
	{
		{
			{ 0, 0, 0 }, { 1, 27, 9 }, { 4, 1, 13 }, { 7, 46, 28 }, { 26, 47 }
		},
		{
			{ 0, 0, 0 }, { 1, 27, 9 }, { 5, 0, 13 }, { 7, 46, 28 }, { 26, 47 }
		},
		{
			{ 0, 0, 0 }, { 1, 27, 9 }, { 6, 1, 13 }, { 7, 46, 28 }, { 26, 47 }
		},
		{
			{ 0, 0, 0 }, { 2, 27, 9 }, { 4, 1, 13 }, { 7, 46, 28 }, { 26, 47 }
		},
		{
			{ 0, 0, 0 }, { 1, 27, 9 }, { 4, 1, 13 }, { 7, 46, 28 }, { 3, 41, 10 }, { 26, 47 }
		},
		{
			{ 0, 0, 0 }, { 1, 27, 9 }, { 4, 1, 13 }, { 8, 44, 28 }, { 26, 47 }
		}
	};
	/**
	 * Four rows of lengths 16, 16, 14 and 24. Rows 0 and 1 share one shape, four copies of each
	 * value, with 0, 1 and 2 in row 0 replaced by 9, 10 and 11 in row 1.
	 */
	public static final byte[][] frameIndices =
	{
		{ 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 2, 2, 2, 2 }, { 9, 9, 9, 9, 10, 10, 10, 10, 9, 9, 9, 9, 11, 11, 11, 11 }, { 3, 3, 3, 3, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5 }, { 5, 5, 6, 7, 8, 8, 7, 6, 5, 4, 5, 4, 5, 5, 4, 4, 5, 5, 5, 4, 5, 4, 4, 4 }
	};
	/**
	 * Sixteen rows of four shorts, indexes 0 to 15.
	 */
	public static final short[][] panelRects =
	{
		{ 0, 0, 35, 66 }, { 36, 0, 34, 22 }, { 36, 23, 34, 22 }, { 39, 47, 5, 9 }, { 45, 47, 4, 9 }, { 50, 47, 6, 9 }, { 71, 0, 39, 67 }, { 110, 0, 44, 30 }, { 110, 31, 43, 36 }, { 38, 57, 10, 8 }, { 0, 66, 40, 37 }, { 40, 69, 43, 30 }, { 84, 67, 34, 37 }, { 118, 67, 44, 37 }, { 153, 33, 16, 33 }, { 154, 0, 11, 33 }
	};
	/**
	 * Twelve scripts closing with {26, 65}. Scripts 9, 10 and 11 equal scripts 0, 1 and 2 except
	 * that their fourth row is {15, 20, 34} instead of {14, 14, 34}.
	 */
	public static final byte[][][] moveScripts =
	{
		{
			{ 0, 10, 1 }, { 1, 6, 16 }, { 3, 30, 2 }, { 14, 14, 34 }, { 26, 65 }
		},
		{
			{ 0, 10, 1 }, { 2, 6, 16 }, { 4, 30, 2 }, { 14, 14, 34 }, { 26, 65 }
		},
		{
			{ 0, 10, 1 }, { 1, 6, 16 }, { 5, 30, 2 }, { 14, 14, 34 }, { 26, 65 }
		},
		{
			{ 6, 7, 0 }, { 26, 65 }
		},
		{
			{ 7, 5, 37 }, { 8, 4, 1 }, { 5, 33, 2 }, { 26, 65 }
		},
		{
			{ 7, 5, 37 }, { 8, 4, 1 }, { 5, 33, 2 }, { 9, 22, 11 }, { 26, 65 }
		},
		{
			{ 7, 5, 37 }, { 10, 4, 1 }, { 26, 65 }
		},
		{
			{ 11, 6, 37 }, { 12, 9, 1 }, { 26, 65 }
		},
		{
			{ 11, 6, 37 }, { 13, 13, 1 }, { 26, 65 }
		},
		{
			{ 0, 10, 1 }, { 1, 6, 16 }, { 3, 30, 2 }, { 15, 20, 34 }, { 26, 65 }
		},
		{
			{ 0, 10, 1 }, { 2, 6, 16 }, { 4, 30, 2 }, { 15, 20, 34 }, { 26, 65 }
		},
		{
			{ 0, 10, 1 }, { 1, 6, 16 }, { 5, 30, 2 }, { 15, 20, 34 }, { 26, 65 }
		}
	};
	/**
	 * Four rows of lengths 6, 8, 8 and 8.
	 */
	public static final byte[][] soundIndices =
	{
		{ 0, 0, 0, 0, 0, 9 }, { 0, 0, 1, 1, 0, 0, 2, 2 }, { 3, 3, 4, 4, 5, 5, 4, 4 }, { 6, 6, 7, 7, 6, 6, 8, 8 }
	};
	/**
	 * Eleven rows of four shorts, indexes 0 to 10.
	 */
	public static final short[][] boundsA =
	{
		{ 0, 0, 42, 61 }, { 42, 0, 9, 4 }, { 89, 0, 11, 22 }, { 101, 0, 14, 22 }, { 51, 21, 7, 9 }, { 100, 25, 18, 37 }, { 60, 0, 29, 31 }, { 42, 31, 29, 31 }, { 71, 31, 29, 31 }, { 42, 5, 9, 18 }, { 52, 0, 8, 18 }
	};
	/**
	 * Ten scripts that open with {0, 0, 1} and close with {22, 61}; script 0 has nothing in
	 * between.
	 */
	public static final byte[][][] pathScripts =
	{
		{
			{ 0, 0, 1 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 9, 22, 38 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 10, 21, 38 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 10, 21, 38 }, { 2, 28, 23 }, { 4, 23, 8 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 4, 23, 8 }, { 9, 22, 38 }, { 3, 28, 24 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 4, 23, 8 }, { 5, 22, 20 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 6, 9, 0 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 7, 9, 0 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 8, 9, 0 }, { 22, 61 }
		},
		{
			{ 0, 0, 1 }, { 1, 22, 8 }, { 22, 61 }
		}
	};
	/**
	 * Six rows of lengths 7, 12, 22, 12, 12 and 11.
	 */
	public static final byte[][] rowIndices =
	{
		{ 0, 0, 0, 0, 0, 0, 12 }, { 0, 0, 0, 1, 1, 1, 0, 0, 0, 2, 2, 2 }, { 0, 0, 3, 3, 4, 4, 5, 5, 6, 6, 5, 5, 6, 6, 5, 5, 6, 6, 4, 4, 3, 3 }, { 0, 0, 0, 11, 11, 11, 10, 10, 10, 7, 7, 7 }, { 7, 7, 7, 8, 8, 8, 9, 9, 9, 8, 8, 8 }, { 7, 7, 7, 10, 10, 10, 11, 11, 11, 0, 0 }
	};
	/**
	 * Fifteen rows of four shorts, indexes 0 to 14.
	 */
	public static final short[][] labelRects =
	{
		{ 0, 0, 31, 64 }, { 31, 0, 25, 21 }, { 31, 22, 25, 21 }, { 31, 44, 25, 21 }, { 57, 0, 31, 21 }, { 57, 22, 35, 21 }, { 58, 44, 31, 21 }, { 89, 0, 30, 21 }, { 92, 22, 30, 18 }, { 92, 41, 30, 19 }, { 120, 0, 31, 20 }, { 122, 20, 47, 41 }, { 170, 0, 32, 54 }, { 154, 0, 11, 4 }, { 154, 5, 9, 7 }
	};
	/**
	 * Thirteen scripts closing with {23, 63}; script 12 equals script 0 with {13, 21, 3} added
	 * before the close.
	 */
	public static final byte[][][] triggerScripts =
	{
		{
			{ 0, 8, 0 }, { 1, 11, 27 }, { 23, 63 }
		},
		{
			{ 0, 8, 0 }, { 2, 12, 27 }, { 23, 63 }
		},
		{
			{ 0, 8, 0 }, { 3, 10, 27 }, { 23, 63 }
		},
		{
			{ 0, 8, 0 }, { 4, 12, 27 }, { 14, 22, 10 }, { 23, 63 }
		},
		{
			{ 0, 8, 0 }, { 5, 12, 27 }, { 14, 22, 10 }, { 23, 63 }
		},
		{
			{ 0, 8, 0 }, { 6, 13, 27 }, { 14, 22, 10 }, { 23, 63 }
		},
		{
			{ 0, 8, 0 }, { 7, 12, 27 }, { 14, 22, 10 }, { 23, 63 }
		},
		{
			{ 8, 8, 24 }, { 23, 63 }
		},
		{
			{ 9, 8, 23 }, { 23, 63 }
		},
		{
			{ 10, 7, 22 }, { 23, 63 }
		},
		{
			{ 11, 1, 19 }, { 23, 63 }
		},
		{
			{ 12, 8, 10 }, { 23, 63 }
		},
		{
			{ 0, 8, 0 }, { 1, 11, 27 }, { 13, 21, 3 }, { 23, 63 }
		}
	};
	/**
	 * Five rows of lengths 7, 11, 21, 7 and 7.
	 */
	public static final byte[][] colorIndices =
	{
		{ 0, 0, 0, 0, 0, 0, 1 }, { 0, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2 }, { 0, 2, 2, 3, 3, 4, 4, 3, 3, 2, 2, 0, 0, 5, 5, 6, 6, 5, 5, 6, 6 }, { 0, 7, 7, 8, 8, 9, 9 }, { 0, 7, 7, 8, 8, 8, 8 }
	};
	/**
	 * Nineteen rows of four shorts, indexes 0 to 18.
	 */
	public static final short[][] pieceRects =
	{
		{ 0, 0, 40, 39 }, { 40, 0, 15, 29 }, { 40, 30, 8, 17 }, { 0, 40, 19, 10 }, { 20, 40, 19, 10 }, { 55, 0, 11, 5 }, { 55, 5, 13, 13 }, { 55, 19, 12, 13 }, { 49, 32, 21, 18 }, { 68, 0, 25, 20 }, { 70, 21, 11, 11 }, { 82, 21, 11, 16 }, { 70, 33, 11, 5 }, { 93, 0, 16, 28 }, { 110, 0, 10, 19 }, { 107, 21, 21, 29 }, { 94, 28, 13, 22 }, { 128, 0, 26, 37 }, { 70, 39, 13, 5 }
	};
	/**
	 * Ten scripts opening with {0, 6, 14} and closing with {26, 52}; all but the last have {9, 13,
	 * 0} as their second row.
	 */
	public static final byte[][][] gateScripts =
	{
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 1, 5, 16 }, { 2, 38, 28 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 1, 5, 16 }, { 2, 38, 28 }, { 12, 22, 6 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 1, 5, 16 }, { 6, 38, 26 }, { 5, 22, 6 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 1, 5, 16 }, { 7, 38, 22 }, { 5, 22, 6 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 1, 5, 16 }, { 8, 24, 10 }, { 5, 22, 6 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 1, 5, 16 }, { 2, 38, 28 }, { 18, 21, 6 }, { 3, 17, 10 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 1, 5, 16 }, { 2, 38, 28 }, { 18, 21, 6 }, { 4, 17, 10 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 13, 3, 18 }, { 14, 37, 27 }, { 10, 22, 6 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 9, 13, 0 }, { 13, 3, 18 }, { 14, 37, 27 }, { 11, 22, 5 }, { 26, 52 }
		},
		{
			{ 0, 6, 14 }, { 17, 14, 2 }, { 15, 1, 14 }, { 16, 36, 20 }, { 26, 52 }
		}
	};
	/**
	 * Ten rows; rows 3, 4, 6, 8 and 9 hold one value each, and row 7 is twelve entries long.
	 */
	public static final byte[][] groupIndices =
	{
		{ 0, 0, 1, 1 }, { 2, 2, 3, 3 }, { 4, 4, 5, 5 }, { 6 }, { 10 }, { 10, 10, 11, 11 }, { 7 }, { 7, 7, 7, 8, 8, 8, 7, 7, 7, 8, 8, 8 }, { 12 }, { 9 }
	};
	/**
	 * Nineteen rows of four shorts; row 16 is {0, 0, 1, 1}, the same values as the last row of
	 * boxes, but a separate array.
	 */
	public static final short[][] bannerRects =
	{
		{ 0, 70, 26, 58 }, { 26, 70, 26, 58 }, { 62, 0, 32, 69 }, { 94, 0, 30, 68 }, { 0, 0, 31, 70 }, { 31, 0, 31, 69 }, { 125, 0, 36, 83 }, { 52, 69, 34, 66 }, { 97, 88, 14, 8 }, { 86, 82, 11, 14 }, { 113, 90, 10, 4 }, { 86, 96, 44, 39 }, { 130, 105, 24, 19 }, { 104, 68, 14, 18 }, { 130, 84, 19, 19 }, { 86, 69, 18, 14 }, { 0, 0, 1, 1 }, { 97, 83, 5, 5 }, { 134, 103, 11, 2 }
	};
	/**
	 * Thirteen scripts; unlike the other script tables, their closing rows differ from script to
	 * script, and script 9 closes with {0, 0}.
	 */
	public static final byte[][][] patternScripts =
	{
		{
			{ 0, 0, 0 }, { 13, 58 }
		},
		{
			{ 1, 0, 1 }, { 13, 58 }
		},
		{
			{ 2, 0, 0 }, { 16, 68 }
		},
		{
			{ 3, 0, 1 }, { 16, 68 }
		},
		{
			{ 4, 0, 0 }, { 16, 69 }
		},
		{
			{ 5, 0, 1 }, { 16, 69 }
		},
		{
			{ 6, 0, 0 }, { 18, 82 }
		},
		{
			{ 7, 0, 0 }, { 8, 27, 27 }, { 14, 30, 40 }, { 17, 37, 58 }, { 18, 34, 63 }, { 16, 65 }
		},
		{
			{ 7, 0, 0 }, { 9, 27, 27 }, { 10, 12, 5 }, { 14, 30, 40 }, { 17, 37, 58 }, { 18, 34, 63 }, { 16, 65 }
		},
		{
			{ 16, 0, 0 }, { 0, 0 }
		},
		{
			{ 11, 0, 8 }, { 12, 10, 0 }, { 22, 46 }
		},
		{
			{ 11, 0, 8 }, { 13, 15, 1 }, { 22, 46 }
		},
		{
			{ 7, 0, 0 }, { 9, 27, 27 }, { 10, 12, 5 }, { 15, 30, 52 }, { 16, 65 }
		}
	};
	/**
	 * Set by loadResource from the second block of the resource; null until then, or after the
	 * list read fails.
	 */
	public static short[][] textBlockList = null;
	/**
	 * initScenes reads indexes 20, 24 to 34 and 36 to 41, so the array must be filled at least
	 * that far before it runs.
	 */
	public static PageText[] texts = null;
	/**
	 * initScenes reads every index from 0 to 31 except 28.
	 */
	public static Actor2[] items = null;
	/**
	 * Set by loadResource from the first block of the resource; null until then, or after the grid
	 * read fails.
	 */
	public static short[][][] textBlockGrid = null;
	/**
	 * Thirty-two rows. Rows 1 and 21 are both {121, 20, 12, 22}, and rows 14 and 17 are both {22,
	 * 22, 21, 22}, each a separate array, so changing one leaves its twin unchanged.
	 */
	public static final short[][] itemRects =
	{
		{ 0, 0, 19, 23 }, { 121, 20, 12, 22 }, { 27, 0, 8, 19 }, { 35, 0, 8, 19 }, { 43, 0, 22, 14 }, { 65, 0, 21, 15 }, { 86, 0, 12, 22 }, { 98, 0, 22, 22 }, { 120, 0, 22, 20 }, { 172, 24, 23, 16 }, { 165, 0, 21, 23 }, { 103, 22, 18, 17 }, { 43, 14, 19, 15 }, { 0, 40, 22, 12 }, { 22, 22, 21, 22 }, { 195, 18, 16, 22 }, { 142, 0, 22, 21 }, { 22, 22, 21, 22 }, { 60, 33, 20, 23 }, { 84, 22, 19, 14 }, { 80, 36, 17, 20 }, { 121, 20, 12, 22 }, { 133, 22, 17, 18 }, { 97, 39, 19, 17 }, { 150, 25, 22, 15 }, { 118, 43, 17, 20 }, { 160, 40, 21, 23 }, { 181, 40, 15, 22 }, { 62, 15, 18, 18 }, { 186, 0, 21, 18 }, { 196, 40, 15, 23 }, { 0, 23, 15, 16 }
	};

	/**
	 * Returns false only when opening or closing the stream throws. The two readers catch their
	 * own exceptions and return null, so a true result can come back with textBlockGrid or
	 * textBlockList left null; true does not by itself mean both fields hold data.
	 */
	public static boolean loadResource(String resourceName)
	{
		try
		{
			// Progress is printed in pieces on one line, so a failure reads like "Opening file...
			// error: ..." and shows which step was reached.
			System.out.print("Opening file... ");
			// The path is "/res/" followed by the given name unchanged, so a name such as "data"
			// becomes "/res/data". The stream from Midlet.openResource is wrapped so that shorts
			// can be read from it as big-endian values.
			DataInputStream stream = new DataInputStream(Midlet.openResource((new StringBuffer()).append("/res/").append(resourceName).toString()));
			System.out.println("ok.");
			// The grid must be read before the list because both come from the same stream one
			// after the other; swapping these two calls would parse the bytes in the wrong layout.
			textBlockGrid = readTextBlockGrid(stream);
			textBlockList = readTextBlockList(stream);
			System.out.print("Closing file... ");
			// Both readers catch their own Exceptions, so this line is reached even after a failed
			// read, with that field set to null.
			stream.close();
			System.out.println("all done.");
			return true;
		}
		catch (Exception e)
		{
			// The exception's text is printed after "error: " and failure is reported with false.
			// A field assigned before the failure, as when close throws, keeps its new value.
			System.out.println((new StringBuffer()).append("error: ").append(e).toString());
			return false;
		}
	}

	/**
	 * Reads a three-level short array in which every number is a signed big-endian short: the
	 * outer length, the inner length, then for each cell in row order a count followed by that
	 * many values. For example, the shorts 2, 1, 1, 5, 0 give a 2 by 1 grid whose cell [0][0] is
	 * {5} and whose cell [1][0] is empty. Returns null instead of throwing when anything goes
	 * wrong.
	 */
	private static short[][][] readTextBlockGrid(DataInputStream stream)
	{
		Object unused = null;
		try
		{
			System.out.print("  Loading TextBlock[][]... ");
			// Java evaluates the two dimension expressions left to right, so the first short read
			// is the outer length and the second the length of every inner row. A zero for either
			// yields an empty level and no further reads; a negative value throws
			// NegativeArraySizeException, which the catch turns into null.
			short[][][] grid = new short[stream.readShort()][stream.readShort()][];
			for (int i = 0; i < grid.length; i++)
			{
				for (int j = 0; j < grid[i].length; j++)
				{
					// Each cell has its own count, so cells in one row can differ in length; a
					// count of 0 gives an empty array, not null.
					short count = stream.readShort();
					grid[i][j] = new short[count];
					for (int k = 0; k < count; k++)
					{
						// Running out of bytes here throws EOFException, which is caught below,
						// and the partly filled grid is dropped.
						grid[i][j][k] = stream.readShort();
					}
				}
			}
			System.out.println("ok.");
			return grid;
		}
		catch (Exception e)
		{
			System.out.println((new StringBuffer()).append("error: ").append(e).toString());
			// Any failure, including a negative count or an early end of stream, lands here, and
			// loadResource stores the null without checking it.
			return null;
		}
	}

	/**
	 * Reads a two-level short array from the same stream, right after the grid: a short entry
	 * count, then for each entry a short length and that many shorts. For example, the shorts 2,
	 * 1, 7, 0 give {{7}, {}}. Like the grid reader, it prints progress and returns null rather
	 * than throwing on any exception.
	 */
	private static short[][] readTextBlockList(DataInputStream stream)
	{
		Object unused = null;
		try
		{
			System.out.print("  Loading TextBlock[]... ");
			short count;
			short[][] list = new short[count = stream.readShort()][];
			for (int i = 0; i < list.length; i++)
			{
				// A negative length read here throws NegativeArraySizeException and the whole list
				// becomes null; a length of 0 leaves an empty entry.
				short count1 = stream.readShort();
				list[i] = new short[count1];
				for (int j = 0; j < count1; j++)
				{
					list[i][j] = stream.readShort();
				}
			}
			System.out.println("ok.");
			return list;
		}
		catch (Exception e)
		{
			System.out.println((new StringBuffer()).append("error: ").append(e).toString());
			return null;
		}
	}

	/**
	 * Builds every Stage in GameMap.stages. Before calling, the factory fields, texts (index 41
	 * at least) and items (index 31 at least) must be filled, and GameMap.stages must hold at
	 * least 10 rows of 3. Otherwise this throws NullPointerException or
	 * ArrayIndexOutOfBoundsException, and nothing catches it. Stages are filled by second index in
	 * the order 2, 1, 0. Each stage is created only after its actors and their actions are fully
	 * configured.
	 */
	public static void initScenes()
	{
		// The matching "ok." at the end is printed only if the method runs through; any exception
		// below skips it.
		System.out.print("Initing scenes... ");
		Object unused1 = null;
		Object unused2 = null;
		Object unused3 = null;
		Object unused4 = null;
		// Each stage block uses its own numbered locals (frames to frames29, actors to actors24,
		// and so on), none reused across stages, so one block can be edited without touching its
		// neighbours' variables.
		Frame[] frames;
		(frames = new Frame[1])[0] = new Frame(170, 142, true, 1, 2, 15, 142);
		// Sized 2 here, with slot 1 filled further down; both slots must hold actors before this
		// array is handed to the Stage for stages[0][2].
		Actor[] actors;
		(actors = new Actor[2])[0] = menuFactory.create(texts[24], new byte[]
		{
			0, 1, 2, 2, 2
		});
		// place runs on the object that create returned; calling it before create has filled the
		// slot would throw NullPointerException.
		actors[0].place(50, 140, 35, false);
		Actor actor1 = actors[0];
		SpriteGroup[] groups = new SpriteGroup[3];
		// groups, groups1 and actor1.groups are three names for one array, so the slots filled
		// through groups1 below are the ones the actor holds. The same aliasing repeats for every
		// actor given its own groups array in this method.
		actor1.groups = groups;
		SpriteGroup[] groups1 = groups;
		// Each slot gets a fresh one-slot SpriteGroup before setFromImage is called on it, since
		// calling a method on a still-empty slot would throw NullPointerException.
		groups[0] = new SpriteGroup(1);
		groups1[0].setFromImage(0, 48);
		groups1[1] = new SpriteGroup(1);
		groups1[1].setFromImage(0, 49);
		groups1[2] = new SpriteGroup(1);
		groups1[2].setFromImage(0, 203);
		actors[0].setDelay(1, 100);
		SpriteGroup group1;
		(group1 = new SpriteGroup(1)).setFromItem(0, items[20]);
		// Action indexes start at 0 for each actor and are given explicitly. Throughout this
		// method the second argument is either 127 or the action index minus one, as in (1, 0),
		// (2, 1) and (3, 2) further down.
		actors[0].addAction(0, 127, (byte) 25, (byte) 20, group1, null);
		// trapFactory with texts[39] is the pairing used by most trap actors in this method; four
		// traps use texts[20] instead.
		actors[1] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors[1].place(125, 80, 5, false);
		// speed is set after place; only some actors here get an explicit speed, and the rest keep
		// whatever create and place left.
		actors[1].speed = 10;
		Actor actor2 = actors[1];
		SpriteGroup[] groups2 = new SpriteGroup[3];
		actor2.groups = groups2;
		SpriteGroup[] groups3 = groups2;
		groups2[0] = new SpriteGroup(1);
		groups3[0].setFromImage(0, 111);
		groups3[1] = new SpriteGroup(1);
		groups3[1].setFromImage(0, 112);
		groups3[2] = new SpriteGroup(1);
		groups3[2].setFromImage(0, 113);
		actors[1].setDelay(2, 100);
		SpriteGroup group2;
		(group2 = new SpriteGroup(1)).setFromItem(0, items[17]);
		// Wherever an action's group takes an item through setFromItem, the fourth argument equals
		// that item's index, as 17 with items[17] here and 14 with items[14] below; every such
		// call in this method follows that pairing.
		actors[1].addAction(0, 127, (byte) 127, (byte) 17, group2, null);
		SpriteGroup group3;
		(group3 = new SpriteGroup(1)).setFromItem(0, items[14]);
		actors[1].addAction(1, 127, (byte) 127, (byte) 14, group3, null);
		// This stage and five others, [0][1], [7][1], [0][0], [1][0] and [2][0], pass 20 as the
		// first Stage argument; all the rest pass 0.
		GameMap.stages[0][2] = new Stage(20, 175, frames, actors);
		Frame[] frames1;
		(frames1 = new Frame[2])[0] = new Frame(5, 142, true, 0, 2, 160, 142);
		frames1[1] = new Frame(170, 142, true, 2, 2, 15, 157);
		Actor[] actors1;
		(actors1 = new Actor[1])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		// A separate trap whose three image slots list 113, 112, 111, the reverse of the order
		// used by the trap on stage [0][2].
		actors1[0].place(30, 75, 5, false);
		actors1[0].speed = 10;
		Actor actor3 = actors1[0];
		SpriteGroup[] groups4 = new SpriteGroup[3];
		actor3.groups = groups4;
		SpriteGroup[] groups5 = groups4;
		groups4[0] = new SpriteGroup(1);
		groups5[0].setFromImage(0, 113);
		groups5[1] = new SpriteGroup(1);
		groups5[1].setFromImage(0, 112);
		groups5[2] = new SpriteGroup(1);
		groups5[2].setFromImage(0, 111);
		actors1[0].setDelay(1, 100);
		SpriteGroup group4;
		(group4 = new SpriteGroup(1)).setFromItem(0, items[18]);
		actors1[0].addAction(0, 127, (byte) 26, (byte) 18, group4, null);
		GameMap.stages[1][2] = new Stage(0, 175, frames1, actors1);
		// floorItems exists only after the Stage is constructed, so addPlaced calls must come
		// after the assignment on the line above.
		GameMap.stages[1][2].floorItems.addPlaced(items[31], 4, 5);
		Frame[] frames2;
		(frames2 = new Frame[2])[0] = new Frame(5, 157, true, 1, 2, 160, 142);
		frames2[1] = new Frame(170, 157, true, 3, 2, 15, 157);
		Actor[] actors2;
		(actors2 = new Actor[1])[0] = dialogFactory.create(texts[25], new byte[]
		{
			0
		});
		actors2[0].place(105, 150, 25, false);
		actors2[0].speed = 25;
		// Setting groups to null overwrites whatever create or place may have assigned, so this
		// actor enters the stage with no groups array at all.
		actors2[0].groups = null;
		actors2[0].setDelay(2, 100);
		// The seven-argument addAction passes a trailing byte (1 here, 4 below); the six-argument
		// form is used where no such byte is given.
		actors2[0].addAction(0, 127, (byte) 127, (byte) 127, null, null, (byte) 1);
		SpriteGroup group5;
		(group5 = new SpriteGroup(1)).setFromItem(0, items[0]);
		actors2[0].addAction(1, 127, (byte) 27, (byte) 0, group5, null, (byte) 4);
		GameMap.stages[2][2] = new Stage(0, 175, frames2, actors2);
		Frame[] frames3;
		(frames3 = new Frame[2])[0] = new Frame(5, 157, true, 2, 2, 160, 157);
		frames3[1] = new Frame(170, 157, true, 4, 2, 15, 157);
		// This stage and [5][2], [2][1], [2][0] and [7][0] pass null rather than an empty Actor
		// array.
		GameMap.stages[3][2] = new Stage(0, 175, frames3, null);
		Frame[] frames4;
		(frames4 = new Frame[2])[0] = new Frame(5, 157, true, 3, 2, 160, 157);
		frames4[1] = new Frame(170, 157, true, 5, 2, 15, 142);
		Actor[] actors3;
		(actors3 = new Actor[1])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors3[0].place(80, 80, 15, false);
		Actor actor4 = actors3[0];
		SpriteGroup[] groups6 = new SpriteGroup[2];
		actor4.groups = groups6;
		SpriteGroup[] groups7 = groups6;
		groups6[0] = new SpriteGroup(1);
		groups7[0].setFromImage(0, 207);
		groups7[1] = new SpriteGroup(1);
		groups7[1].setFromImage(0, 113);
		actors3[0].setDelay(2, 100);
		SpriteGroup group6;
		(group6 = new SpriteGroup(1)).setFromItem(0, items[23]);
		actors3[0].addAction(0, 127, (byte) 22, (byte) 23, group6, null);
		SpriteGroup group7;
		(group7 = new SpriteGroup(1)).setFromItem(0, items[8]);
		actors3[0].addAction(1, 127, (byte) 10, (byte) 8, group7, null);
		GameMap.stages[4][2] = new Stage(0, 175, frames4, actors3);
		Frame[] frames5;
		(frames5 = new Frame[2])[0] = new Frame(5, 142, true, 4, 2, 160, 157);
		frames5[1] = new Frame(170, 142, true, 6, 2, 15, 142);
		GameMap.stages[5][2] = new Stage(0, 175, frames5, null);
		// Across this method the third addPlaced argument is always 5, while the second is 1, 3,
		// 4, 5 or 6.
		GameMap.stages[5][2].floorItems.addPlaced(items[26], 4, 5);
		Frame[] frames6;
		(frames6 = new Frame[2])[0] = new Frame(5, 142, true, 5, 2, 160, 142);
		frames6[1] = new Frame(170, 142, true, 7, 2, 15, 142);
		Actor[] actors4;
		(actors4 = new Actor[4])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors4[0].place(148, 50, 5, false);
		actors4[0].speed = 10;
		// Slot 0 ends with groups null and no actions, slots 1 and 2 get one-image groups and no
		// actions, and slot 3 carries both of this stage's actions.
		actors4[0].groups = null;
		actors4[1] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors4[1].place(30, 90, 5, false);
		actors4[1].speed = 10;
		Actor actor5 = actors4[1];
		SpriteGroup[] groups8 = new SpriteGroup[1];
		actor5.groups = groups8;
		SpriteGroup[] groups9 = groups8;
		groups8[0] = new SpriteGroup(1);
		groups9[0].setFromImage(0, 200);
		// The create data here is {1} instead of {0}; apart from that, slots 1 and 2 differ only
		// in their place position and image.
		actors4[2] = trapFactory.create(texts[39], new byte[]
		{
			1
		});
		actors4[2].place(100, 90, 5, false);
		actors4[2].speed = 10;
		Actor actor6 = actors4[2];
		SpriteGroup[] groups10 = new SpriteGroup[1];
		actor6.groups = groups10;
		SpriteGroup[] groups11 = groups10;
		groups10[0] = new SpriteGroup(1);
		groups11[0].setFromImage(0, 201);
		actors4[3] = effectFactory.create(texts[26], new byte[]
		{
			9
		});
		// layer is assigned before place here and on stage [0][1]; no other actor in this method
		// sets it.
		actors4[3].layer = 1;
		actors4[3].place(148, 132, 10, true);
		Actor actor7 = actors4[3];
		SpriteGroup[] groups12 = new SpriteGroup[3];
		actor7.groups = groups12;
		SpriteGroup[] groups13 = groups12;
		groups12[0] = new SpriteGroup(1);
		groups13[0].setFromImage(0, 113);
		groups13[1] = new SpriteGroup(1);
		groups13[1].setFromImage(0, 111);
		groups13[2] = new SpriteGroup(1);
		groups13[2].setFromImage(0, 112);
		actors4[3].setDelay(2, 100);
		actors4[3].addAction(0, 127, (byte) 15, (byte) 127, null, null, (byte) 9);
		SpriteGroup group8;
		(group8 = new SpriteGroup(7)).setFromImage(0, 101);
		// setFromEntity takes actors4[3] itself, so this group can be built only once create has
		// filled that slot. Its seven slots alternate image and entity sources: 101, 195, 102,
		// 196, 103, 197, 104.
		group8.setFromEntity(1, actors4[3], 195);
		group8.setFromImage(2, 102);
		group8.setFromEntity(3, actors4[3], 196);
		group8.setFromImage(4, 103);
		group8.setFromEntity(5, actors4[3], 197);
		group8.setFromImage(6, 104);
		actors4[3].addAction(1, 0, (byte) 127, (byte) 127, group8, null, (byte) 10);
		GameMap.stages[6][2] = new Stage(0, 175, frames6, actors4);
		Frame[] frames7;
		(frames7 = new Frame[2])[0] = new Frame(5, 142, true, 6, 2, 160, 142);
		frames7[1] = new Frame(170, 142, true, 8, 2, 15, 142);
		Actor[] actors5;
		(actors5 = new Actor[1])[0] = bossFactory.create(texts[27], new byte[]
		{
			0, 1, 2
		});
		actors5[0].place(60, 140, 15, true);
		Actor actor8 = actors5[0];
		SpriteGroup[] groups14 = new SpriteGroup[3];
		actor8.groups = groups14;
		SpriteGroup[] groups15 = groups14;
		// Built with the two-argument SpriteGroup constructor and true, as are the first groups of
		// several other larger actors here. Its four slots alternate images 50 and 51 with entity
		// numbers 115 and 116.
		groups14[0] = new SpriteGroup(4, true);
		groups15[0].setFromImage(0, 50);
		groups15[0].setFromEntity(1, actors5[0], 115);
		groups15[0].setFromImage(2, 51);
		groups15[0].setFromEntity(3, actors5[0], 116);
		groups15[1] = new SpriteGroup(2);
		groups15[1].setFromImage(0, 52);
		groups15[1].setFromEntity(1, actors5[0], 117);
		groups15[2] = new SpriteGroup(2);
		groups15[2].setFromImage(0, 53);
		groups15[2].setFromEntity(1, actors5[0], 118);
		actors5[0].setDelay(3, 100);
		// Entity numbers for this boss run upward without gaps from 115 to 129: 115 to 118 in its
		// groups and 119 to 129 across its three actions.
		SpriteGroup group9;
		(group9 = new SpriteGroup(1)).setFromEntity(0, actors5[0], 119);
		SpriteGroup[] groups16;
		(groups16 = new SpriteGroup[2])[0] = new SpriteGroup(3, true);
		groups16[0].setFromEntity(0, actors5[0], 120);
		groups16[0].setFromImage(1, 54);
		groups16[0].setFromEntity(2, actors5[0], 121);
		groups16[1] = new SpriteGroup(1);
		groups16[1].setFromEntity(0, actors5[0], 122);
		// Action 0 takes group9 as its single group and the two-group array groups16, whose first
		// group is built with the true flag.
		actors5[0].addAction(0, 127, (byte) 19, (byte) 127, group9, groups16);
		SpriteGroup group10;
		(group10 = new SpriteGroup(3)).setFromEntity(0, actors5[0], 123);
		group10.setFromImage(1, 55);
		group10.setFromEntity(2, actors5[0], 124);
		SpriteGroup[] groups17;
		(groups17 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups17[0].setFromEntity(0, actors5[0], 125);
		actors5[0].addAction(1, 0, (byte) 13, (byte) 127, group10, groups17);
		SpriteGroup group11;
		(group11 = new SpriteGroup(8)).setFromEntity(0, actors5[0], 126);
		group11.setFromItem(1, items[16]);
		group11.setFromImage(2, 56);
		group11.setFromEntity(3, actors5[0], 127);
		group11.setFromImage(4, 57);
		group11.setFromEntity(5, actors5[0], 128);
		group11.setFromImage(6, 58);
		group11.setFromEntity(7, actors5[0], 129);
		// Action 2 names action 1 as its second argument, and its eight-slot group mixes one item,
		// three images and four entities.
		actors5[0].addAction(2, 1, (byte) 0, (byte) 16, group11, null);
		GameMap.stages[7][2] = new Stage(0, 175, frames7, actors5);
		GameMap.stages[7][2].floorItems.addPlaced(items[27], 6, 5);
		Frame[] frames8;
		(frames8 = new Frame[2])[0] = new Frame(5, 142, true, 7, 2, 160, 142);
		frames8[1] = new Frame(170, 142, true, 9, 2, 15, 142);
		Actor[] actors6;
		(actors6 = new Actor[1])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors6[0].place(28, 50, 5, false);
		actors6[0].speed = 10;
		Actor actor9 = actors6[0];
		SpriteGroup[] groups18 = new SpriteGroup[1];
		actor9.groups = groups18;
		SpriteGroup[] groups19 = groups18;
		groups18[0] = new SpriteGroup(1);
		groups19[0].setFromImage(0, 202);
		GameMap.stages[8][2] = new Stage(0, 175, frames8, actors6);
		GameMap.stages[8][2].floorItems.addPlaced(items[13], 6, 5);
		Frame[] frames9;
		(frames9 = new Frame[3])[0] = new Frame(5, 142, true, 8, 2, 160, 142);
		frames9[1] = new Frame(40, 110, false, 2, 1, 100, 142);
		frames9[2] = new Frame(160, 142, false, 4, 0, 15, 142);
		Actor[] actors7;
		(actors7 = new Actor[2])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors7[0].place(40, 120, 5, false);
		actors7[0].speed = 10;
		Actor actor10 = actors7[0];
		SpriteGroup[] groups20 = new SpriteGroup[3];
		actor10.groups = groups20;
		SpriteGroup[] groups21 = groups20;
		groups20[0] = new SpriteGroup(1);
		groups21[0].setFromImage(0, 204);
		groups21[1] = new SpriteGroup(1);
		groups21[1].setFromImage(0, 205);
		groups21[2] = new SpriteGroup(1);
		groups21[2].setFromImage(0, 206);
		actors7[0].setDelay(1, 100);
		SpriteGroup group12;
		(group12 = new SpriteGroup(1)).setFromImage(0, 210);
		// The last argument is chosen while initScenes runs: 27 if GameController.started is true
		// at that moment, otherwise 5. The flag is read once, here, so which byte is stored
		// depends on when initScenes is called.
		actors7[0].addAction(0, 127, (byte) 16, (byte) 127, group12, null, GameController.started ? (byte) 27 : (byte) 5);
		actors7[1] = trapFactory.create(texts[39], new byte[]
		{
			1
		});
		// This second trap gets a groups array but no setDelay call and no actions, unlike
		// actors7[0].
		actors7[1].place(160, 120, 5, false);
		actors7[1].speed = 10;
		Actor actor11 = actors7[1];
		SpriteGroup[] groups22 = new SpriteGroup[3];
		actor11.groups = groups22;
		SpriteGroup[] groups23 = groups22;
		groups22[0] = new SpriteGroup(1);
		groups23[0].setFromImage(0, 206);
		groups23[1] = new SpriteGroup(1);
		groups23[1].setFromImage(0, 205);
		groups23[2] = new SpriteGroup(1);
		groups23[2].setFromImage(0, 204);
		// Passes 155 as the second Stage argument, as do [6][1], [9][1], [0][0], [1][0], [3][0]
		// and [9][0]; the other stages pass 175.
		GameMap.stages[9][2] = new Stage(0, 155, frames9, actors7);
		// Two items go onto this stage's floor list, items[19] and then items[30], with second
		// arguments 3 and 5.
		GameMap.stages[9][2].floorItems.addPlaced(items[19], 3, 5);
		GameMap.stages[9][2].floorItems.addPlaced(items[30], 5, 5);
		Frame[] frames10;
		(frames10 = new Frame[1])[0] = new Frame(170, 142, true, 1, 1, 15, 142);
		Actor[] actors8;
		(actors8 = new Actor[1])[0] = effectFactory.create(texts[28], new byte[]
		{
			0
		});
		actors8[0].layer = 0;
		actors8[0].place(59, 143, 30, false);
		actors8[0].groups = null;
		actors8[0].setDelay(1, 0);
		SpriteGroup group13;
		(group13 = new SpriteGroup(5)).setFromImage(0, 105);
		group13.setFromEntity(1, actors8[0], 198);
		group13.setFromImage(2, 106);
		group13.setFromEntity(3, actors8[0], 199);
		group13.setFromImage(4, 107);
		actors8[0].addAction(0, 127, (byte) 127, (byte) 127, group13, null, (byte) 13);
		GameMap.stages[0][1] = new Stage(20, 175, frames10, actors8);
		GameMap.stages[0][1].floorItems.addPlaced(items[6], 6, 5);
		GameMap.stages[0][1].floorItems.addPlaced(items[7], 1, 5);
		Frame[] frames11;
		(frames11 = new Frame[2])[0] = new Frame(5, 142, true, 0, 1, 160, 142);
		frames11[1] = new Frame(170, 142, true, 2, 1, 15, 142);
		// The only effect actor created with texts[39], the text most traps use; the other effect
		// actors use texts[26], [28], [31], [40] and [41].
		Actor[] actors9;
		(actors9 = new Actor[1])[0] = effectFactory.create(texts[39], new byte[]
		{
			3
		});
		actors9[0].place(15, 150, 20, false);
		// flip is set after place; six actors in this method are flipped this way.
		actors9[0].flip = true;
		Actor actor12 = actors9[0];
		SpriteGroup[] groups24 = new SpriteGroup[3];
		actor12.groups = groups24;
		SpriteGroup[] groups25 = groups24;
		groups24[0] = new SpriteGroup(1);
		groups25[0].setFromImage(0, 111);
		groups25[1] = new SpriteGroup(1);
		groups25[1].setFromImage(0, 112);
		groups25[2] = new SpriteGroup(1);
		groups25[2].setFromImage(0, 113);
		actors9[0].setDelay(1, 0);
		SpriteGroup group14;
		(group14 = new SpriteGroup(2)).setFromImage(0, 210);
		group14.setFromImage(1, 211);
		actors9[0].addAction(0, 127, (byte) 5, (byte) 127, group14, null, (byte) 12);
		GameMap.stages[1][1] = new Stage(0, 175, frames11, actors9);
		Frame[] frames12;
		(frames12 = new Frame[3])[0] = new Frame(5, 142, true, 1, 1, 160, 142);
		frames12[1] = new Frame(100, 110, true, 9, 2, 40, 142);
		frames12[2] = new Frame(170, 142, true, 3, 1, 15, 142);
		GameMap.stages[2][1] = new Stage(0, 175, frames12, null);
		Frame[] frames13;
		(frames13 = new Frame[2])[0] = new Frame(5, 142, true, 2, 1, 160, 142);
		frames13[1] = new Frame(170, 142, true, 4, 1, 15, 142);
		Actor[] actors10;
		(actors10 = new Actor[1])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors10[0].place(40, 98, 5, false);
		Actor actor13 = actors10[0];
		SpriteGroup[] groups26 = new SpriteGroup[1];
		actor13.groups = groups26;
		SpriteGroup[] groups27 = groups26;
		groups26[0] = new SpriteGroup(1);
		groups27[0].setFromImage(0, 216);
		GameMap.stages[3][1] = new Stage(0, 175, frames13, actors10);
		Frame[] frames14;
		(frames14 = new Frame[3])[0] = new Frame(5, 142, true, 3, 1, 160, 142);
		frames14[1] = new Frame(115, 160, true, 1, 0, 100, 142);
		frames14[2] = new Frame(170, 142, true, 5, 1, 15, 142);
		Actor[] actors11;
		(actors11 = new Actor[2])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors11[0].place(89, 80, 1, false);
		actors11[0].groups = null;
		actors11[1] = effectFactory.create(texts[40], new byte[]
		{
			4
		});
		actors11[1].place(89, 127, 5, false);
		Actor actor14 = actors11[1];
		SpriteGroup[] groups28 = new SpriteGroup[3];
		actor14.groups = groups28;
		SpriteGroup[] groups29 = groups28;
		groups28[0] = new SpriteGroup(1);
		groups29[0].setFromImage(0, 112);
		groups29[1] = new SpriteGroup(1);
		groups29[1].setFromImage(0, 113);
		groups29[2] = new SpriteGroup(1);
		groups29[2].setFromImage(0, 111);
		actors11[1].setDelay(4, 100);
		// group15 and groups30 are separate SpriteGroup objects that each take image 213, and the
		// same pair is built again for action 2, so editing one leaves the others unchanged.
		SpriteGroup group15;
		(group15 = new SpriteGroup(1)).setFromImage(0, 213);
		SpriteGroup[] groups30;
		(groups30 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups30[0].setFromImage(0, 213);
		actors11[1].addAction(0, 127, (byte) 14, (byte) 127, group15, groups30, (byte) 7);
		SpriteGroup group16;
		(group16 = new SpriteGroup(1)).setFromItem(0, items[3]);
		// groups31 rebuilds the actor's own image order, 112, 113, 111, as new objects instead of
		// passing actor14.groups.
		SpriteGroup[] groups31;
		(groups31 = new SpriteGroup[3])[0] = new SpriteGroup(1);
		groups31[0].setFromImage(0, 112);
		groups31[1] = new SpriteGroup(1);
		groups31[1].setFromImage(0, 113);
		groups31[2] = new SpriteGroup(1);
		groups31[2].setFromImage(0, 111);
		actors11[1].addAction(1, 0, (byte) 2, (byte) 3, group16, groups31, (byte) 8);
		SpriteGroup group17;
		(group17 = new SpriteGroup(1)).setFromImage(0, 213);
		SpriteGroup[] groups32;
		(groups32 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups32[0].setFromImage(0, 213);
		actors11[1].addAction(2, 1, (byte) 17, (byte) 127, group17, groups32, (byte) 7);
		SpriteGroup group18;
		(group18 = new SpriteGroup(1)).setFromItem(0, items[3]);
		// items[3] goes into a second group here, so actions 1 and 3 both reference that same
		// element.
		actors11[1].addAction(3, 2, (byte) 2, (byte) 3, group18, null, (byte) 8);
		GameMap.stages[4][1] = new Stage(0, 175, frames14, actors11);
		Frame[] frames15;
		(frames15 = new Frame[3])[0] = new Frame(5, 142, true, 4, 1, 160, 142);
		frames15[1] = new Frame(145, 110, true, 7, 1, 40, 142);
		frames15[2] = new Frame(170, 142, true, 6, 1, 15, 142);
		Actor[] actors12;
		(actors12 = new Actor[1])[0] = bossFactory.create(texts[29], new byte[]
		{
			0, 2, 2
		});
		actors12[0].place(80, 140, 30, true);
		actors12[0].flip = true;
		// This boss has no groups array; all its SpriteGroups come through its four actions, using
		// entity numbers 130 to 143, images 59, 60 and 62 to 67, and image 208.
		actors12[0].groups = null;
		actors12[0].setDelay(4, 0);
		SpriteGroup[] groups33;
		(groups33 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups33[0].setFromEntity(0, actors12[0], 138);
		SpriteGroup group19;
		(group19 = new SpriteGroup(6)).setFromEntity(0, actors12[0], 135);
		group19.setFromImage(1, 62);
		group19.setFromEntity(2, actors12[0], 136);
		group19.setFromImage(3, 63);
		group19.setFromEntity(4, actors12[0], 137);
		group19.setFromImage(5, 64);
		actors12[0].addAction(0, 127, (byte) 3, (byte) 127, group19, groups33, (byte) 6);
		SpriteGroup[] groups34;
		(groups34 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups34[0].setFromEntity(0, actors12[0], 132);
		SpriteGroup group20;
		(group20 = new SpriteGroup(4)).setFromEntity(0, actors12[0], 133);
		group20.setFromImage(1, 60);
		group20.setFromEntity(2, actors12[0], 134);
		group20.setFromItem(3, items[2]);
		// groups34 is the only array passed to two actions in this method, actions 1 and 2, so
		// both calls receive one and the same object.
		actors12[0].addAction(1, 127, (byte) 3, (byte) 2, group20, groups34);
		SpriteGroup group21;
		(group21 = new SpriteGroup(4)).setFromEntity(0, actors12[0], 130);
		group21.setFromImage(1, 59);
		group21.setFromEntity(2, actors12[0], 131);
		group21.setFromItem(3, items[2]);
		// Action 2 repeats action 1's shape, with entities 130 and 131 and image 59 in place of
		// 133, 134 and 60, and the same items[2].
		actors12[0].addAction(2, 127, (byte) 127, (byte) 2, group21, groups34);
		// Nine slots alternate images and entities and end with items[21], whose index is also the
		// fourth addAction argument.
		SpriteGroup group22;
		(group22 = new SpriteGroup(9)).setFromImage(0, 65);
		group22.setFromEntity(1, actors12[0], 139);
		group22.setFromImage(2, 66);
		group22.setFromEntity(3, actors12[0], 140);
		group22.setFromImage(4, 208);
		group22.setFromEntity(5, actors12[0], 141);
		group22.setFromImage(6, 67);
		group22.setFromEntity(7, actors12[0], 142);
		group22.setFromItem(8, items[21]);
		SpriteGroup[] groups35;
		(groups35 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups35[0].setFromEntity(0, actors12[0], 143);
		actors12[0].addAction(3, 127, (byte) 1, (byte) 21, group22, groups35);
		GameMap.stages[5][1] = new Stage(0, 175, frames15, actors12);
		Frame[] frames16;
		(frames16 = new Frame[2])[0] = new Frame(5, 142, true, 5, 1, 160, 142);
		frames16[1] = new Frame(135, 160, true, 3, 0, 50, 142);
		Actor[] actors13;
		(actors13 = new Actor[1])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors13[0].place(60, 98, 5, false);
		Actor actor15 = actors13[0];
		SpriteGroup[] groups36 = new SpriteGroup[1];
		actor15.groups = groups36;
		SpriteGroup[] groups37 = groups36;
		groups36[0] = new SpriteGroup(1);
		groups37[0].setFromImage(0, 217);
		GameMap.stages[6][1] = new Stage(0, 155, frames16, actors13);
		GameMap.stages[6][1].floorItems.addPlaced(items[24], 1, 5);
		Frame[] frames17;
		(frames17 = new Frame[3])[0] = new Frame(40, 160, true, 5, 1, 145, 142);
		frames17[1] = new Frame(125, 110, true, 7, 0, 140, 142);
		frames17[2] = new Frame(170, 142, true, 8, 1, 15, 142);
		// texts[20] instead of texts[39]; four trap actors use it, on stages [7][1], [8][1],
		// [0][0] and [9][0].
		Actor[] actors14;
		(actors14 = new Actor[1])[0] = trapFactory.create(texts[20], new byte[]
		{
			0
		});
		actors14[0].place(52, 108, 5, false);
		actors14[0].speed = 10;
		Actor actor16 = actors14[0];
		SpriteGroup[] groups38 = new SpriteGroup[1];
		actor16.groups = groups38;
		SpriteGroup[] groups39 = groups38;
		groups38[0] = new SpriteGroup(1);
		groups39[0].setFromImage(0, 47);
		actors14[0].setDelay(1, 100);
		SpriteGroup group23;
		(group23 = new SpriteGroup(1)).setFromItem(0, items[11]);
		actors14[0].addAction(0, 127, (byte) 4, (byte) 11, group23, null);
		GameMap.stages[7][1] = new Stage(20, 175, frames17, actors14);
		Frame[] frames18;
		(frames18 = new Frame[2])[0] = new Frame(5, 142, true, 7, 1, 160, 142);
		frames18[1] = new Frame(170, 142, true, 9, 1, 15, 142);
		Actor[] actors15;
		(actors15 = new Actor[2])[0] = trapFactory.create(texts[20], new byte[]
		{
			0
		});
		actors15[0].place(40, 70, 5, false);
		Actor actor17 = actors15[0];
		SpriteGroup[] groups40 = new SpriteGroup[3];
		actor17.groups = groups40;
		SpriteGroup[] groups41 = groups40;
		groups40[0] = new SpriteGroup(1);
		groups41[0].setFromImage(0, 111);
		groups41[1] = new SpriteGroup(1);
		groups41[1].setFromImage(0, 112);
		groups41[2] = new SpriteGroup(1);
		groups41[2].setFromImage(0, 113);
		actors15[0].setDelay(1, 100);
		SpriteGroup group24;
		(group24 = new SpriteGroup(1)).setFromItem(0, items[12]);
		actors15[0].addAction(0, 127, (byte) 7, (byte) 12, group24, null);
		actors15[1] = sceneFactory.create(texts[30], new byte[]
		{
			0, 1, 2
		});
		actors15[1].place(50, 140, 20, true);
		actors15[1].flip = true;
		actors15[1].groups = null;
		// The only setDelay call in this method whose second argument is neither 0 nor 100.
		actors15[1].setDelay(3, 2);
		// Entity numbers 144 and 145 are reused in all three actions of this actor, each time in a
		// new SpriteGroup, rather than taking a new number per action.
		SpriteGroup[] groups42;
		(groups42 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups42[0].setFromEntity(0, actors15[1], 144);
		SpriteGroup group25;
		(group25 = new SpriteGroup(1)).setFromEntity(0, actors15[1], 145);
		actors15[1].addAction(0, 127, (byte) 127, (byte) 127, group25, groups42, (byte) 15);
		SpriteGroup[] groups43;
		(groups43 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups43[0].setFromEntity(0, actors15[1], 144);
		SpriteGroup group26;
		(group26 = new SpriteGroup(1)).setFromEntity(0, actors15[1], 145);
		actors15[1].addAction(1, 127, (byte) 11, (byte) 127, group26, groups43, (byte) 14);
		SpriteGroup group27;
		(group27 = new SpriteGroup(1)).setFromEntity(0, actors15[1], 145);
		actors15[1].addAction(2, 1, (byte) 6, (byte) 127, group27, null, (byte) 16);
		GameMap.stages[8][1] = new Stage(0, 175, frames18, actors15);
		Frame[] frames19;
		(frames19 = new Frame[1])[0] = new Frame(5, 142, true, 8, 1, 160, 142);
		Actor[] actors16;
		(actors16 = new Actor[2])[0] = effectFactory.create(texts[41], new byte[]
		{
			6
		});
		actors16[0].place(70, 146, 12, false);
		Actor actor18 = actors16[0];
		SpriteGroup[] groups44 = new SpriteGroup[3];
		actor18.groups = groups44;
		SpriteGroup[] groups45 = groups44;
		groups44[0] = new SpriteGroup(1);
		groups45[0].setFromImage(0, 113);
		groups45[1] = new SpriteGroup(1);
		groups45[1].setFromImage(0, 112);
		groups45[2] = new SpriteGroup(1);
		groups45[2].setFromImage(0, 111);
		actors16[0].setDelay(2, 100);
		SpriteGroup group28;
		(group28 = new SpriteGroup(1)).setFromImage(0, 218);
		// groups45 is the very array assigned to actor18.groups above, so the actor and this
		// action receive one object; the trap on stage [9][0] does the same with groups66.
		actors16[0].addAction(0, 127, (byte) 31, (byte) 127, group28, groups45);
		// Action 1 has no groups at all but still passes a trailing byte, 18.
		actors16[0].addAction(1, 0, (byte) 28, (byte) 127, null, null, (byte) 18);
		actors16[1] = effectFactory.create(texts[31], new byte[]
		{
			9
		});
		actors16[1].place(115, 146, 5, true);
		actors16[1].groups = null;
		actors16[1].setDelay(2, 100);
		// Action 0 uses the six-argument form with both group arguments null.
		actors16[1].addAction(0, 127, (byte) 11, (byte) 127, null, null);
		SpriteGroup group29;
		(group29 = new SpriteGroup(1)).setFromImage(0, 108);
		actors16[1].addAction(1, 0, (byte) 127, (byte) 127, group29, null, (byte) 20);
		GameMap.stages[9][1] = new Stage(0, 155, frames19, actors16);
		Frame[] frames20;
		(frames20 = new Frame[1])[0] = new Frame(40, 160, true, 7, 0, 75, 142);
		Actor[] actors17;
		(actors17 = new Actor[2])[0] = trapFactory.create(texts[20], new byte[]
		{
			0
		});
		actors17[0].place(91, 20, 5, false);
		actors17[0].speed = 10;
		actors17[0].groups = null;
		actors17[1] = bossFactory.create(texts[32], new byte[]
		{
			4
		});
		actors17[1].place(105, 150, 10, true);
		Actor actor19 = actors17[1];
		SpriteGroup[] groups46 = new SpriteGroup[1];
		actor19.groups = groups46;
		SpriteGroup[] groups47 = groups46;
		groups46[0] = new SpriteGroup(1);
		// The actor's own groups array holds an entity source, number 146, and the numbering
		// continues into action 0 with 147.
		groups47[0].setFromEntity(0, actors17[1], 146);
		actors17[1].setDelay(1, 100);
		SpriteGroup group30;
		(group30 = new SpriteGroup(2)).setFromImage(0, 220);
		group30.setFromEntity(1, actors17[1], 147);
		actors17[1].addAction(0, 127, (byte) 24, (byte) 127, group30, groups47, (byte) 23);
		// Stages with second index 0 are built last. Any items or texts index used from here
		// on must also exist before initScenes runs.
		GameMap.stages[0][0] = new Stage(20, 155, frames20, actors17);
		Frame[] frames21;
		(frames21 = new Frame[1])[0] = new Frame(100, 110, true, 4, 1, 115, 142);
		Actor[] actors18;
		(actors18 = new Actor[1])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors18[0].place(55, 80, 5, false);
		actors18[0].speed = 10;
		actors18[0].groups = null;
		actors18[0].setDelay(1, 100);
		SpriteGroup group31;
		(group31 = new SpriteGroup(2)).setFromImage(0, 209);
		// Image 209 plus items[29]; the fourth argument 29 follows the item-index pairing.
		group31.setFromItem(1, items[29]);
		actors18[0].addAction(0, 127, (byte) 127, (byte) 29, group31, null);
		GameMap.stages[1][0] = new Stage(20, 155, frames21, actors18);
		GameMap.stages[1][0].floorItems.addPlaced(items[15], 3, 5);
		Frame[] frames22;
		(frames22 = new Frame[1])[0] = new Frame(170, 142, true, 3, 0, 15, 142);
		GameMap.stages[2][0] = new Stage(20, 175, frames22, null);
		GameMap.stages[2][0].floorItems.addPlaced(items[22], 3, 5);
		Frame[] frames23;
		(frames23 = new Frame[2])[0] = new Frame(5, 142, true, 2, 0, 160, 142);
		frames23[1] = new Frame(50, 110, true, 6, 1, 135, 142);
		Actor[] actors19;
		(actors19 = new Actor[1])[0] = animFactory.create(texts[33], new byte[]
		{
			0, 1, 2, 3, 4
		});
		actors19[0].place(80, 140, 30, true);
		// This animFactory actor drops its groups and carries five actions, the most of any actor
		// here, using entity numbers 148 to 158, 160 to 162 and 212.
		actors19[0].groups = null;
		actors19[0].setDelay(5, 100);
		SpriteGroup group32;
		(group32 = new SpriteGroup(6)).setFromImage(0, 68);
		group32.setFromEntity(1, actors19[0], 148);
		group32.setFromImage(2, 69);
		group32.setFromEntity(3, actors19[0], 149);
		group32.setFromImage(4, 70);
		group32.setFromItem(5, items[1]);
		SpriteGroup[] groups48;
		(groups48 = new SpriteGroup[1])[0] = new SpriteGroup(2);
		// Repeats entity 149 and image 70, the sources in slots 3 and 4 of group32, as a separate
		// group.
		groups48[0].setFromEntity(0, actors19[0], 149);
		groups48[0].setFromImage(1, 70);
		actors19[0].addAction(0, 127, (byte) 127, (byte) 1, group32, groups48, (byte) 11);
		SpriteGroup group33;
		(group33 = new SpriteGroup(7)).setFromEntity(0, actors19[0], 150);
		group33.setFromImage(1, 71);
		group33.setFromEntity(2, actors19[0], 151);
		group33.setFromImage(3, 208);
		group33.setFromEntity(4, actors19[0], 152);
		group33.setFromImage(5, 72);
		group33.setFromEntity(6, actors19[0], 153);
		SpriteGroup[] groups49;
		(groups49 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups49[0].setFromEntity(0, actors19[0], 154);
		actors19[0].addAction(1, 127, (byte) 21, (byte) 127, group33, groups49);
		SpriteGroup group34;
		(group34 = new SpriteGroup(3)).setFromEntity(0, actors19[0], 155);
		group34.setFromItem(1, items[5]);
		group34.setFromImage(2, 73);
		SpriteGroup[] groups50;
		(groups50 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		// Entity 212 fills the array argument of actions 2, 3 and 4, each time in a fresh one-slot
		// group.
		groups50[0].setFromEntity(0, actors19[0], 212);
		actors19[0].addAction(2, 1, (byte) 29, (byte) 5, group34, groups50);
		SpriteGroup group35;
		(group35 = new SpriteGroup(6)).setFromEntity(0, actors19[0], 156);
		group35.setFromImage(1, 74);
		group35.setFromEntity(2, actors19[0], 157);
		group35.setFromImage(3, 75);
		group35.setFromEntity(4, actors19[0], 158);
		group35.setFromImage(5, 76);
		SpriteGroup[] groups51;
		(groups51 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups51[0].setFromEntity(0, actors19[0], 212);
		actors19[0].addAction(3, 127, (byte) 7, (byte) 7, group35, groups51);
		SpriteGroup group36;
		(group36 = new SpriteGroup(5)).setFromEntity(0, actors19[0], 160);
		group36.setFromImage(1, 77);
		group36.setFromEntity(2, actors19[0], 161);
		group36.setFromImage(3, 78);
		group36.setFromEntity(4, actors19[0], 162);
		SpriteGroup[] groups52;
		(groups52 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups52[0].setFromEntity(0, actors19[0], 212);
		actors19[0].addAction(4, 127, (byte) 12, (byte) 127, group36, groups52);
		GameMap.stages[3][0] = new Stage(0, 155, frames23, actors19);
		Frame[] frames24;
		(frames24 = new Frame[2])[0] = new Frame(5, 142, true, 9, 2, 150, 142);
		frames24[1] = new Frame(170, 142, true, 5, 0, 15, 142);
		Actor[] actors20;
		(actors20 = new Actor[1])[0] = bossFactory.create(texts[34], new byte[]
		{
			0, 1, 2
		});
		actors20[0].place(60, 140, 30, false);
		actors20[0].flip = true;
		Actor actor20 = actors20[0];
		SpriteGroup[] groups53 = new SpriteGroup[2];
		actor20.groups = groups53;
		SpriteGroup[] groups54 = groups53;
		// Ten slots alternate entities 182 to 186 with images 93 to 97; groups54[1] below repeats
		// only the last pair, 186 and 97.
		groups53[0] = new SpriteGroup(10, true);
		groups54[0].setFromEntity(0, actors20[0], 182);
		groups54[0].setFromImage(1, 93);
		groups54[0].setFromEntity(2, actors20[0], 183);
		groups54[0].setFromImage(3, 94);
		groups54[0].setFromEntity(4, actors20[0], 184);
		groups54[0].setFromImage(5, 95);
		groups54[0].setFromEntity(6, actors20[0], 185);
		groups54[0].setFromImage(7, 96);
		groups54[0].setFromEntity(8, actors20[0], 186);
		groups54[0].setFromImage(9, 97);
		groups54[1] = new SpriteGroup(2);
		groups54[1].setFromEntity(0, actors20[0], 186);
		groups54[1].setFromImage(1, 97);
		actors20[0].setDelay(1, 0);
		SpriteGroup group37;
		(group37 = new SpriteGroup(1)).setFromEntity(0, actors20[0], 214);
		actors20[0].addAction(0, 127, (byte) 30, (byte) 127, group37, null, (byte) 22);
		GameMap.stages[4][0] = new Stage(0, 175, frames24, actors20);
		GameMap.stages[4][0].floorItems.addPlaced(items[10], 1, 5);
		Frame[] frames25;
		(frames25 = new Frame[2])[0] = new Frame(5, 142, true, 4, 0, 160, 142);
		frames25[1] = new Frame(170, 142, true, 6, 0, 15, 142);
		Actor[] actors21;
		(actors21 = new Actor[1])[0] = trapFactory.create(texts[39], new byte[]
		{
			0
		});
		actors21[0].place(97, 92, 5, false);
		Actor actor21 = actors21[0];
		SpriteGroup[] groups55 = new SpriteGroup[1];
		actor21.groups = groups55;
		SpriteGroup[] groups56 = groups55;
		groups55[0] = new SpriteGroup(1);
		groups56[0].setFromImage(0, 215);
		GameMap.stages[5][0] = new Stage(0, 175, frames25, actors21);
		Frame[] frames26;
		(frames26 = new Frame[2])[0] = new Frame(5, 142, true, 5, 0, 160, 142);
		frames26[1] = new Frame(170, 142, true, 7, 0, 15, 142);
		Actor[] actors22;
		(actors22 = new Actor[1])[0] = textFactory.create(texts[36], new byte[]
		{
			0, 1, 2
		});
		actors22[0].place(60, 140, 30, false);
		actors22[0].flip = true;
		Actor actor22 = actors22[0];
		SpriteGroup[] groups57 = new SpriteGroup[2];
		actor22.groups = groups57;
		SpriteGroup[] groups58 = groups57;
		groups57[0] = new SpriteGroup(3, true);
		groups58[0].setFromEntity(0, actors22[0], 174);
		groups58[0].setFromImage(1, 87);
		groups58[0].setFromEntity(2, actors22[0], 175);
		// Nine slots: five entities, 176 to 180, around four images, 88 to 91.
		groups58[1] = new SpriteGroup(9);
		groups58[1].setFromEntity(0, actors22[0], 176);
		groups58[1].setFromImage(1, 88);
		groups58[1].setFromEntity(2, actors22[0], 177);
		groups58[1].setFromImage(3, 89);
		groups58[1].setFromEntity(4, actors22[0], 178);
		groups58[1].setFromImage(5, 90);
		groups58[1].setFromEntity(6, actors22[0], 179);
		groups58[1].setFromImage(7, 91);
		groups58[1].setFromEntity(8, actors22[0], 180);
		actors22[0].setDelay(1, 0);
		SpriteGroup group38;
		(group38 = new SpriteGroup(1)).setFromEntity(0, actors22[0], 181);
		actors22[0].addAction(0, 127, (byte) 18, (byte) 127, group38, null, (byte) 21);
		GameMap.stages[6][0] = new Stage(0, 175, frames26, actors22);
		Frame[] frames27;
		(frames27 = new Frame[4])[0] = new Frame(5, 142, true, 6, 0, 160, 142);
		frames27[1] = new Frame(75, 110, true, 0, 0, 40, 142);
		frames27[2] = new Frame(140, 160, true, 7, 1, 125, 142);
		frames27[3] = new Frame(170, 142, true, 8, 0, 15, 157);
		GameMap.stages[7][0] = new Stage(0, 175, frames27, null);
		Frame[] frames28;
		(frames28 = new Frame[2])[0] = new Frame(5, 157, true, 7, 0, 160, 142);
		frames28[1] = new Frame(170, 157, true, 9, 0, 15, 142);
		Actor[] actors23;
		(actors23 = new Actor[1])[0] = itemFactory.create(texts[37], new byte[]
		{
			0, 1
		});
		actors23[0].place(80, 155, 15, true);
		Actor actor23 = actors23[0];
		SpriteGroup[] groups59 = new SpriteGroup[2];
		actor23.groups = groups59;
		SpriteGroup[] groups60 = groups59;
		groups59[0] = new SpriteGroup(8, true);
		groups60[0].setFromImage(0, 79);
		groups60[0].setFromEntity(1, actors23[0], 163);
		groups60[0].setFromImage(2, 80);
		groups60[0].setFromEntity(3, actors23[0], 164);
		groups60[0].setFromImage(4, 81);
		groups60[0].setFromEntity(5, actors23[0], 165);
		groups60[0].setFromImage(6, 82);
		groups60[0].setFromEntity(7, actors23[0], 166);
		groups60[1] = new SpriteGroup(1);
		// Entity 168 appears twice, in the actor's second group and in action 0's array argument,
		// each in its own SpriteGroup.
		groups60[1].setFromEntity(0, actors23[0], 168);
		actors23[0].setDelay(3, 100);
		SpriteGroup[] groups61;
		(groups61 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups61[0].setFromEntity(0, actors23[0], 168);
		SpriteGroup group39;
		(group39 = new SpriteGroup(1)).setFromEntity(0, actors23[0], 167);
		// Action 0 passes 8 as both byte arguments, although its group holds only entity 167 and
		// no item.
		actors23[0].addAction(0, 127, (byte) 8, (byte) 8, group39, groups61);
		SpriteGroup[] groups62;
		(groups62 = new SpriteGroup[1])[0] = new SpriteGroup(1);
		groups62[0].setFromEntity(0, actors23[0], 171);
		SpriteGroup group40;
		(group40 = new SpriteGroup(4)).setFromEntity(0, actors23[0], 169);
		group40.setFromImage(1, 83);
		group40.setFromEntity(2, actors23[0], 170);
		group40.setFromImage(3, 84);
		actors23[0].addAction(1, 127, (byte) 9, (byte) 127, group40, groups62);
		SpriteGroup group41;
		(group41 = new SpriteGroup(5)).setFromEntity(0, actors23[0], 172);
		group41.setFromImage(1, 85);
		group41.setFromEntity(2, actors23[0], 173);
		group41.setFromImage(3, 86);
		// items[4] fills the last of five slots, and 4 is again the fourth addAction argument.
		group41.setFromItem(4, items[4]);
		actors23[0].addAction(2, 1, (byte) 20, (byte) 4, group41, null);
		GameMap.stages[8][0] = new Stage(0, 175, frames28, actors23);
		GameMap.stages[8][0].floorItems.addPlaced(items[25], 6, 5);
		Frame[] frames29;
		(frames29 = new Frame[1])[0] = new Frame(5, 142, true, 8, 0, 160, 157);
		Actor[] actors24;
		(actors24 = new Actor[2])[0] = itemFactory.create(texts[38], new byte[]
		{
			0, 1
		});
		actors24[0].place(90, 140, 40, true);
		actors24[0].flip = true;
		Actor actor24 = actors24[0];
		SpriteGroup[] groups63 = new SpriteGroup[2];
		actor24.groups = groups63;
		SpriteGroup[] groups64 = groups63;
		groups63[0] = new SpriteGroup(3, true);
		groups64[0].setFromEntity(0, actors24[0], 187);
		groups64[0].setFromImage(1, 98);
		groups64[0].setFromEntity(2, actors24[0], 188);
		groups64[1] = new SpriteGroup(1);
		groups64[1].setFromEntity(0, actors24[0], 189);
		actors24[0].setDelay(1, 0);
		SpriteGroup group42;
		(group42 = new SpriteGroup(4)).setFromImage(0, 99);
		group42.setFromEntity(1, actors24[0], 191);
		group42.setFromImage(2, 100);
		group42.setFromEntity(3, actors24[0], 192);
		actors24[0].addAction(0, 127, (byte) 23, (byte) 23, group42, null);
		actors24[1] = trapFactory.create(texts[20], new byte[]
		{
			0
		});
		actors24[1].place(136, 82, 8, false);
		Actor actor25 = actors24[1];
		SpriteGroup[] groups65 = new SpriteGroup[3];
		actor25.groups = groups65;
		SpriteGroup[] groups66 = groups65;
		groups65[0] = new SpriteGroup(1);
		groups66[0].setFromImage(0, 111);
		groups66[1] = new SpriteGroup(1);
		groups66[1].setFromImage(0, 112);
		groups66[2] = new SpriteGroup(1);
		groups66[2].setFromImage(0, 113);
		actors24[1].setDelay(2, 100);
		SpriteGroup group43;
		(group43 = new SpriteGroup(1)).setFromImage(0, 219);
		// groups66 is the array assigned to actor25.groups, handed to action 0 as well, as with
		// the effect actor on stage [9][1].
		actors24[1].addAction(0, 127, (byte) 23, (byte) 127, group43, groups66);
		SpriteGroup group44;
		(group44 = new SpriteGroup(1)).setFromItem(0, items[9]);
		actors24[1].addAction(1, 0, (byte) 8, (byte) 9, group44, null);
		// The last stage built; [9][0] has one Frame and two actors.
		GameMap.stages[9][0] = new Stage(0, 155, frames29, actors24);
		// Reached only when all 30 stage assignments finished without an exception.
		System.out.println("ok.");
	}
}
