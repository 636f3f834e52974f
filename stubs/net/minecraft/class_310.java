// Stand-in for the game's client: the one instance holds what the mod reads, and the stand-in game sets it.
// It is also its own window, options and camera perspective.
package net.minecraft;

public class class_310 {
	private static class_310 instance = new class_310();

	public class_1297 field_1724 = new class_1297();
	public final class_310 field_1690 = this;
	public class_239 field_1765 = new class_239(class_239.class_240.NONE);
	public final class_332 field_1772 = new class_332();
	public class_437 screen;
	public int width = 1920;
	public int height = 1080;
	public boolean firstPerson = true;

	public static class_310 method_1551() {
		return instance;
	}

	static void reset() {
		instance = new class_310();
	}

	public void method_1507(class_437 screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(width, height);
		}
	}

	public class_310 method_22683() {
		return this;
	}

	public int method_4486() {
		return width;
	}

	public int method_4502() {
		return height;
	}

	public class_310 method_31044() {
		return this;
	}

	public boolean method_31034() {
		return firstPerson;
	}
}
