// Stand-in for the game's hit result: what the crosshair is on.
package net.minecraft;

public class class_239 {
	private final class_240 type;

	public class_239(class_240 type) {
		this.type = type;
	}

	public class_240 method_17783() {
		return type;
	}

	public enum class_240 {
		NONE,
		field_1331 // an entity
	}
}
