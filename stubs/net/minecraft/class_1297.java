// Stand-in for the game's entity: only its fall distance is read.
package net.minecraft;

public class class_1297 {
	public float field_6017;
}
