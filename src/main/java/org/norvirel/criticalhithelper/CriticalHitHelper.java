package org.norvirel.criticalhithelper;

import net.fabricmc.api.ModInitializer;

/**
 * Common entry point, left empty so that all state lives in the client initializer.
 */
public class CriticalHitHelper implements ModInitializer {
	@Override
	public void onInitialize() {
		// Required by the Fabric API; this mod does all its work on the client side.
	}
}
