// Stand-in for the game's drawing helper, here also the text renderer: it writes down each fill and text,
// one line each, for the stand-in game to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public static final List<String> DRAWN = new ArrayList<>();

	public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
		DRAWN.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
	}

	public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
		DRAWN.add(String.format("text %d %d %08X %s", (int) x, (int) y, color, text));
		return (int) x + method_1727(text);
	}

	/** A stand-in font, six pixels to a character. */
	public int method_1727(String text) {
		return text.length() * 6;
	}
}
