// Stand-in for the game's button: a box with a label that a click inside presses.
package net.minecraft;

public class class_4185 {
	final int x, y, width, height;
	final class_2561 text;
	final PressAction onPress;

	public class_4185(int x, int y, int width, int height, class_2561 text, PressAction onPress) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		this.onPress = onPress;
	}

	void render(class_4587 matrices) {
		class_332.method_25294(matrices, x, y, x + width, y + height, 0xFF808080);
		class_310.method_1551().field_1772.method_1729(matrices, text.getString(), x + 4, y + 6, 0xFFFFFF);
	}

	public interface PressAction {
		void onPress(class_4185 button);
	}
}
