// Stand-in for the mod loader's client entry point type; the stand-in game calls it.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
