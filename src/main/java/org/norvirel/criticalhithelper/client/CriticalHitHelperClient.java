/*
 * Draws a small indicator at the screen centre on each HUD render when two conditions hold, and
 * lets the player pick its shape from a settings screen opened by a key. onInitializeClient
 * registers the key, loads the saved choice, then hooks renderRedLine into HUD rendering and adds
 * a tick handler that opens CriticalHitConfigScreen. The choice lives in the static lineMode and
 * crosshairSubtype fields: the renderer reads them each frame, the screen's buttons overwrite
 * them, and loadConfig and saveConfig copy them to and from a JSON file through the Config holder.
 */
package org.norvirel.criticalhithelper.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class CriticalHitHelperClient implements ClientModInitializer {

	// --- Configuration ---

	public enum LineMode {
		HORIZONTAL,
		CROSSHAIR
	}

	public enum CrosshairSubtype {
		NORMAL,
		SQUARE
	}

	private static final class_304 MENU_KEY = new class_304(
			"Menu",
			77, // Default key is 'M'
			"CriticalHitHelper"
	);

	/**
	 * These starting values stay in effect when no config file is read, or when a loaded field is
	 * null.
	 */
	public static LineMode lineMode = LineMode.HORIZONTAL;
	public static CrosshairSubtype crosshairSubtype = CrosshairSubtype.NORMAL;

	/**
	 * The path is relative, so it resolves against the process working directory.
	 */
	private static final File CONFIG_FILE = new File("config/criticalhithelper.json");

	@Override
	public void onInitializeClient() {
		// Register the menu key
		KeyBindingHelper.registerKeyBinding(MENU_KEY);

		// Load the configuration on startup
		loadConfig();

		// Register our rendering function to the HUD rendering event
		HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
			renderRedLine(matrixStack, tickDelta);
		});

		// Register a client tick event to handle the key press
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// method_1436 is polled in a loop, so every press queued within one tick is consumed,
			// and each one passes a fresh screen to method_1507.
			while (MENU_KEY.method_1436()) {
				client.method_1507(new CriticalHitConfigScreen());
			}
		});
	}

	private void renderRedLine(class_4587 matrixStack, float tickDelta) {
		class_310 client = class_310.method_1551();
		// Nothing is drawn when field_1724 is null or the method_31034 check fails, and this
		// return comes before method_22903, so no push is left unmatched.
		if (client.field_1724 == null || !client.field_1690.method_31044().method_31034()) {
			return;
		}

		int screenWidth = client.method_22683().method_4486();
		int screenHeight = client.method_22683().method_4502();
		// These are integer halves, so a width of 427 gives centerX 213.
		int centerX = screenWidth / 2;
		int centerY = screenHeight / 2;

		// This is paired with method_22909 at the end, and every path past this point reaches it.
		matrixStack.method_22903();
		matrixStack.method_22904(0.0, 0.0, -200.0);

		class_1297 targetedEntity = null;
		// The type check guards the cast to class_3966, and any other hit type leaves
		// targetedEntity null.
		if (client.field_1765 != null && client.field_1765.method_17783() == class_239.class_240.field_1331) {
			targetedEntity = ((class_3966) client.field_1765).method_17782();
		}

		// Both must hold: field_6017 must be strictly above 0.02 and the hit result must carry an
		// entity.
		boolean conditionsMet = client.field_1724.field_6017 > 0.02f && targetedEntity != null;

		// HORIZONTAL draws nothing when conditionsMet is false, while CROSSHAIR always draws
		// something: red when the conditions are met and white otherwise.
		if (lineMode == LineMode.HORIZONTAL) {
			if (conditionsMet) {
				// This bar spans x from centerX-4 to centerX+3 and y from centerY-6 to centerY-5,
				// just above the centre.
				RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY - 6, centerX + 3, centerY - 5, 0xFFFF0000);
			}
		} else if (lineMode == LineMode.CROSSHAIR) {
			if (conditionsMet) {
				if (crosshairSubtype == CrosshairSubtype.NORMAL) {
					// Two bars spanning centerX-4..centerX+5 and centerY-4..centerY+5 cross at
					// (centerX, centerY), and the white cross below reuses these coordinates.
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY, centerX + 5, centerY + 1, 0xFFFF0000);
					RenderUtils.drawFilledRect(matrixStack, centerX, centerY - 4, centerX + 1, centerY + 5, 0xFFFF0000);
				} else if (crosshairSubtype == CrosshairSubtype.SQUARE) {
					// White outline
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY - 4, centerX + 5, centerY - 3, 0xFFFFFFFF);
					// All four edges share the outer bounds centerX-4..centerX+5 and
					// centerY-4..centerY+5, and the side bars span only centerY-3..centerY+4,
					// between the top and bottom bars.
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY + 4, centerX + 5, centerY + 5, 0xFFFFFFFF);
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY - 3, centerX - 3, centerY + 4, 0xFFFFFFFF);
					RenderUtils.drawFilledRect(matrixStack, centerX + 4, centerY - 3, centerX + 5, centerY + 4, 0xFFFFFFFF);
					// Red inner square
					RenderUtils.drawFilledRect(matrixStack, centerX - 2, centerY - 2, centerX + 3, centerY - 1, 0xFFFF0000);
					RenderUtils.drawFilledRect(matrixStack, centerX - 2, centerY + 2, centerX + 3, centerY + 3, 0xFFFF0000);
					RenderUtils.drawFilledRect(matrixStack, centerX - 2, centerY - 1, centerX - 1, centerY + 2, 0xFFFF0000);
					RenderUtils.drawFilledRect(matrixStack, centerX + 2, centerY - 1, centerX + 3, centerY + 2, 0xFFFF0000);
				}
			} else {
				// Default white crosshair (renders when conditions are NOT met)
				if (crosshairSubtype == CrosshairSubtype.SQUARE) {
					// This is the same outline as the red SQUARE case, without the inner ring.
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY - 4, centerX + 5, centerY - 3, 0xFFFFFFFF);
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY + 4, centerX + 5, centerY + 5, 0xFFFFFFFF);
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY - 3, centerX - 3, centerY + 4, 0xFFFFFFFF);
					RenderUtils.drawFilledRect(matrixStack, centerX + 4, centerY - 3, centerX + 5, centerY + 4, 0xFFFFFFFF);
				} else {
					// Any subtype other than SQUARE lands here, so NORMAL gets the white cross.
					RenderUtils.drawFilledRect(matrixStack, centerX - 4, centerY, centerX + 5, centerY + 1, 0xFFFFFFFF);
					RenderUtils.drawFilledRect(matrixStack, centerX, centerY - 4, centerX + 1, centerY + 5, 0xFFFFFFFF);
				}
			}
		}

		matrixStack.method_22909();
	}

	// --- Config I/O ---

	private static class Config {
		/**
		 * The field names become the JSON keys, with enum constants stored by name, for example
		 * {"mode": "CROSSHAIR", "subtype": "SQUARE"}.
		 */
		LineMode mode = LineMode.HORIZONTAL;
		CrosshairSubtype subtype = CrosshairSubtype.NORMAL;
	}

	private static void loadConfig() {
		Gson gson = new Gson();
		// A missing file leaves the current values, and read or parse failures are printed and
		// otherwise ignored.
		if (CONFIG_FILE.exists()) {
			try (FileReader reader = new FileReader(CONFIG_FILE)) {
				Config config = gson.fromJson(reader, Config.class);
				// fromJson yields null for an empty file, and an explicit JSON null yields a null
				// field, so both checks keep the current setting rather than storing null.
				if (config != null) {
					if (config.mode != null) lineMode = config.mode;
					if (config.subtype != null) crosshairSubtype = config.subtype;
				}
			} catch (IOException | JsonParseException e) {
				e.printStackTrace();
			}
		}
	}

	private static void saveConfig() {
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		Config config = new Config();
		// Both fields are always written, so choosing the horizontal mode still persists the last
		// crosshair subtype.
		config.mode = lineMode;
		config.subtype = crosshairSubtype;

		try {
			// The parent of this path is "config", so it is non-null, but the mkdirs result is
			// unchecked and a failed write is only printed while the in-memory choice still
			// applies.
			CONFIG_FILE.getParentFile().mkdirs(); // Ensure 'config' directory exists
			try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
				gson.toJson(config, writer);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// --- Configuration Screen ---

	private static class CriticalHitConfigScreen extends class_437 {

		protected CriticalHitConfigScreen() {
			super(class_2561.method_30163("Critical Hit Helper Settings"));
		}

		@Override
		protected void method_25426() {
			// The buttons are 200x20 with their left edge at centerX-100, and their tops sit at
			// centerY-50, centerY-20 and centerY, for example 70, 100 and 120 when centerY is 120.
			int buttonWidth = 200;
			int buttonHeight = 20;
			int centerX = this.field_22789 / 2;
			int centerY = this.field_22790 / 2;

			// Add buttons
			this.method_25411(new class_4185(
					centerX - buttonWidth / 2,
					centerY - buttonHeight * 2 - 10,
					buttonWidth,
					buttonHeight,
					class_2561.method_30163("Horizontal Line (X)"),
					button -> {
						lineMode = LineMode.HORIZONTAL;
						// Saving precedes method_1507(null), so the file holds the choice before
						// the screen is dismissed, and this button leaves crosshairSubtype as it
						// was.
						saveConfig();
						class_310.method_1551().method_1507(null); // Close screen
					}
			));

			this.method_25411(new class_4185(
					centerX - buttonWidth / 2,
					centerY - buttonHeight,
					buttonWidth,
					buttonHeight,
					class_2561.method_30163("Crosshair Mode (Normal)"),
					button -> {
						lineMode = LineMode.CROSSHAIR;
						crosshairSubtype = CrosshairSubtype.NORMAL;
						saveConfig();
						class_310.method_1551().method_1507(null); // Close screen
					}
			));

			this.method_25411(new class_4185(
					centerX - buttonWidth / 2,
					centerY,
					buttonWidth,
					buttonHeight,
					class_2561.method_30163("Crosshair Mode (Square)"),
					button -> {
						lineMode = LineMode.CROSSHAIR;
						crosshairSubtype = CrosshairSubtype.SQUARE;
						saveConfig();
						class_310.method_1551().method_1507(null); // Close screen
					}
			));
		}

		/**
		 * Order matters here: the background comes first, then the title at y 20, centred by
		 * subtracting half its method_1727 width from half the screen width, and
		 * super.method_25394 runs last.
		 */
		@Override
		public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
			// Draw the background
			this.method_25420(matrices);

			// Draw the title
			class_310.method_1551().field_1772.method_1729(
					matrices,
					this.field_22785.getString(),
					this.field_22789 / 2 - class_310.method_1551().field_1772.method_1727(this.field_22785.getString()) / 2,
					20,
					0xFFFFFF
			);

			// Draw the buttons
			super.method_25394(matrices, mouseX, mouseY, delta);
		}
	}
}
