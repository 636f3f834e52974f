// Stand-in for the mod loader's common entry point type; the stand-in game calls it.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
