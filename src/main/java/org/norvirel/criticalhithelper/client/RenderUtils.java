package org.norvirel.criticalhithelper.client;

import net.minecraft.class_332;
import net.minecraft.class_4587;

public final class RenderUtils {
	private RenderUtils() {
	}

	/**
	 * Fills x1..x2 by y1..y2, ends exclusive, in an ARGB colour.
	 */
	public static void drawFilledRect(class_4587 matrixStack, int x1, int y1, int x2, int y2, int argbColor) {
		class_332.method_25294(matrixStack, x1, y1, x2, y2, argbColor);
	}
}
