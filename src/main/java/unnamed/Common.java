/*
 * Shared static helpers: random integers, axis-aligned box overlap and shifting, bulk loading of
 * array properties from CGame, and parsing of delimited strings into short, int, String or byte
 * arrays. All parsers make two passes over the string: one counts separators to size the array,
 * and the second cuts out and converts each piece.
 */
package unnamed;

import java.util.Random;

// Common - Shared helpers: random numbers, box tests and property string parsing.

public final class Common {

	private static Random s_ran = new Random();

	// 随机值
	public static int random(int low, int up) {
		// Both ends are included: random(1,5) takes the non-negative value modulo 5 and then adds
		// 1.
		return (Math.abs(s_ran.nextInt()) % (up - low + 1)) + low;
	}

	/**
	 * Boxes are {x1, y1, x2, y2}. A box with zero width never hits anything, and because the
	 * comparisons are strict, boxes that only touch at an edge do not count.
	 */
	static boolean IsIntersecting(short[] box1, short[] box2) {
		if(box1[0]!=box1[2] && box2[0]!=box2[2]){
			return ((box1[0] < box2[2]) && (box1[2] > box2[0])) && ((box1[1] < box2[3]) && (box1[3] > box2[1]));
		}
		return false;
	}

	/**
	 * Changes the array in place, so every holder of this array sees the move.
	 */
	static void ShiftBox(short[] box, int dx, int dy) {
		box[0] += dx;
		box[2] += dx;
		box[1] += dy;
		box[3] += dy;
	}

	static short[][] LoadArrayProperties(int startID, int count) {
		short[][] properties = new short[count][];
		for (int i = 0; i < count; i++) {
			// Each entry is fetched before its id is cleared from CGame, so this order must be
			// kept.
			properties[i] = CGame.getArrayPropetie(startID + i);
			CGame.ClearPropetie(startID + i);// free memory
		}
		return properties;
	}

	/**
	 * Has n+1 fields for n commas. For example, "3,-1,7" gives {3,-1,7}. An empty field, such as
	 * after a trailing comma, makes parseInt throw. Values outside the short range are cut down by
	 * the cast.
	 */
	static short[] ParseArrayProperties(String strCards) {
		int end = 0;
		String temp = null;
		int i = 0;
		int j = 0;
		int start = 0;
		int propertyCount = 0;
		temp = strCards;
		strCards.trim();
		start = 0;
		while ((end = temp.indexOf(",", start)) != -1) {
			propertyCount++;
			start = end + 1;
		}
		propertyCount++;
		short[] properties = new short[propertyCount];
		i = 0;
		j = 0;
		while ((end = temp.indexOf(",", i)) != -1) {
			String part = temp.substring(i, end);
			properties[j] = (short) Integer.parseInt(part);
			j++;
			i = end + 1;
		}
		String part = temp.substring(i, temp.length());
		properties[j] = (short) Integer.parseInt(part);
		return properties;
	}

	static int[] ParseArrayPropertiesint(String strCards) {
		int end = 0;
		String temp = null;
		int i = 0;
		int j = 0;
		int start = 0;
		int propertyCount = 0;
		temp = strCards;
		strCards.trim();
		start = 0;
		while ((end = temp.indexOf(",", start)) != -1) {
			propertyCount++;
			start = end + 1;
		}
		propertyCount++;
		int[] properties = new int[propertyCount];
		i = 0;
		j = 0;
		while ((end = temp.indexOf(",", i)) != -1) {
			String part = temp.substring(i, end);
			properties[j] = Integer.parseInt(part);
			j++;
			i = end + 1;
		}
		String part = temp.substring(i, temp.length());
		properties[j] = Integer.parseInt(part);
		return properties;
	}

	/**
	 * Empty fields are kept: "a,,b" gives {"a","","b"}.
	 */
	static String[] ParseArrayPropertieString(String strCards) {
		int end = 0;
		String temp = null;
		int i = 0;
		int j = 0;
		int start = 0;
		int propertyCount = 0;
		temp = strCards;
		strCards.trim();
		start = 0;
		while ((end = temp.indexOf(",", start)) != -1) {
			propertyCount++;
			start = end + 1;
		}
		propertyCount++;
		String[] properties = new String[propertyCount];
		i = 0;
		j = 0;
		while ((end = temp.indexOf(",", i)) != -1) {
			String part = temp.substring(i, end);
			properties[j] = part;
			j++;
			i = end + 1;
		}
		String part = temp.substring(i, temp.length());
		properties[j] = part;
		return properties;
	}
	
	/**
	 * The search moves on by one character after each match, so exp must be a single character,
	 * such as "&".
	 */
	static byte[] ParseArrayPropertiesint(String strCards,String exp){
		int end = 0;
		String temp = null;
		int i = 0;
		int j = 0;
		int start = 0;
		int propertyCount = 0;
		temp = strCards;
		strCards.trim();
		start = 0;
		while ((end = temp.indexOf(exp, start)) != -1) {
			propertyCount++;
			start = end + 1;
		}
		propertyCount++;
		byte[] properties = new byte[propertyCount];
		i = 0;
		j = 0;
		while ((end = temp.indexOf(exp, i)) != -1) {
			String part = temp.substring(i, end);
			properties[j] = Byte.parseByte(part);
			j++;
			i = end + 1;
		}
		String part = temp.substring(i, temp.length());
		properties[j] = Byte.parseByte(part);
		return properties;
	}
}
