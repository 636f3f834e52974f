// Stand-in for the game's screen: a title, a size and the buttons it adds; a click presses the button under it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected int field_22789;
	protected int field_22790;
	private final List<class_4185> buttons = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	void init(int width, int height) {
		field_22789 = width;
		field_22790 = height;
		method_25426();
	}

	protected void method_25426() {
	}

	protected void method_25411(class_4185 button) {
		buttons.add(button);
	}

	public void method_25420(class_4587 matrices) {
		// A single flat fill in one colour, where the game draws a gradient to a darker alpha
		// while in a world.
		class_332.method_25294(matrices, 0, 0, field_22789, field_22790, 0xC0101010);
	}

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		for (class_4185 button : buttons) {
			button.render(matrices);
		}
	}

	public void click(int x, int y) {
		for (class_4185 button : buttons) {
			if (x >= button.x && x < button.x + button.width && y >= button.y && y < button.y + button.height) {
				button.onPress.onPress(button);
				return;
			}
		}
	}
}
