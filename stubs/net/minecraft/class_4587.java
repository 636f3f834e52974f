// Stand-in for the game's matrix stack: it keeps only its depth, so that an unmatched push shows.
package net.minecraft;

public class class_4587 {
	public int depth;

	public void method_22903() {
		depth++;
	}

	public void method_22904(double x, double y, double z) {
	}

	public void method_22909() {
		depth--;
	}
}
