// Stand-in for the game's key binding: it counts the presses that the stand-in game hands it.
package net.minecraft;

public class class_304 {
	public final String name;
	public final int code;
	public final String category;
	public int presses;

	public class_304(String name, int code, String category) {
		this.name = name;
		this.code = code;
		this.category = category;
	}

	/** True once for each press counted since it was last read. */
	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}
}
