package org.norvirel.criticalhithelper.client;

import static net.minecraft.StandInGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.StandInGame;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Order(1) puts the defaults test ahead of every unannotated test, while the static mode fields
 * still hold their initial values.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CriticalHitHelperClientTest {
	private static final File CONFIG = new File("config/criticalhithelper.json");
	private static final String SQUARE = "{mode: CROSSHAIR, subtype: SQUARE}";
	private static final String NORMAL = "{mode: CROSSHAIR, subtype: NORMAL}";
	private static final String HORIZONTAL = "{mode: HORIZONTAL}";
	private static final String MET = "fall 0.5\ntarget entity\n";

	/**
	 * Deleting first keeps one test's saved config from leaking into the next; a null config means
	 * the game starts with no file at all.
	 */
	private static String play(String config, String commands) throws Exception {
		CONFIG.delete();
		if (config != null) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), config.getBytes("UTF-8"));
		}
		StandInGame.start();
		return run(commands);
	}

	private static String state() {
		return CriticalHitHelperClient.lineMode + " " + CriticalHitHelperClient.crosshairSubtype;
	}

	@Test
	@Order(1)
	void loadRegistersMenuKeyAndKeepsDefaultsWithoutConfig() throws Exception {
		play(null, "");
		class_304 key = KeyBindingHelper.BINDINGS.get(0);
		assertEquals("1 Menu 77 CriticalHitHelper", KeyBindingHelper.BINDINGS.size() + " " + key.name + " " + key.code + " " + key.category);
		assertEquals("HORIZONTAL NORMAL", state());
	}

	@Test
	void configSetsValuesAndUnknownNullBadOrAbsentOnesKeepThem() throws Exception {
		play(SQUARE, "");
		assertEquals("CROSSHAIR SQUARE", state());
		// An unknown mode with a null subtype, then truncated JSON, then no file: none of the
		// three changes the CROSSHAIR SQUARE that the first run loaded.
		play("{mode: DIAGONAL, subtype: null}", "");
		play("{mode:", "");
		play(null, "");
		assertEquals("CROSSHAIR SQUARE", state());
	}

	@Test
	void menuKeyOpensSettingsAtTheEndOfTheTickAndItDrawsTitleAndButtons() throws Exception {
		play(HORIZONTAL, "key 77");
		// The key press alone opens nothing; the screen opens only in the end-tick listener, and
		// "frame" runs that listener before drawing in the same call.
		assertNull(class_310.method_1551().screen);
		// The title is centred: 28 characters at six pixels is 168, and (1920 − 168) / 2 = 876.
		// The buttons are 200 wide from 860 and 20 high, and each label sits 4 right and 6 down.
		assertEquals("fill 0 0 1920 1080 C0101010\ntext 876 20 00FFFFFF Critical Hit Helper Settings\n"
				+ "fill 860 490 1060 510 FF808080\ntext 864 496 00FFFFFF Horizontal Line (X)\n"
				+ "fill 860 520 1060 540 FF808080\ntext 864 526 00FFFFFF Crosshair Mode (Normal)\n"
				+ "fill 860 540 1060 560 FF808080\ntext 864 546 00FFFFFF Crosshair Mode (Square)\ndepth 0\n", run("frame"));
	}

	@Test
	void buttonsSetModeSaveConfigAndCloseTheScreen() throws Exception {
		// Point 900,500 lies in the first button (860..1060, 490..510). The saved file changes the
		// mode but keeps the SQUARE subtype loaded at start.
		play(SQUARE, "key 77\nframe\nclick 900 500");
		assertNull(class_310.method_1551().screen);
		assertEquals("{\n  \"mode\": \"HORIZONTAL\",\n  \"subtype\": \"SQUARE\"\n}", new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
		run("key 77\nframe\nclick 900 530");
		assertNull(class_310.method_1551().screen);
		assertEquals("CROSSHAIR NORMAL", state());
		// Button bottoms are exclusive, so y 540 misses Normal (520..540) and presses Square.
		run("key 77\nframe\nclick 900 540");
		assertNull(class_310.method_1551().screen);
		assertEquals("CROSSHAIR SQUARE", state());
	}

	@Test
	void horizontalLineNeedsBothFallAndEntity() throws Exception {
		assertEquals("fill 956 534 963 535 FFFF0000\ndepth 0\n", play(HORIZONTAL, MET + "frame"));
		assertEquals("depth 0\n", play(HORIZONTAL, "fall 0.5\nframe"));
		// A fall of 0.02 with an entity targeted draws nothing, while 0.5 does.
		assertEquals("depth 0\n", play(HORIZONTAL, "fall 0.02\ntarget entity\nframe"));
	}

	@Test
	void crosshairIsRedWhenMetElseWhiteAndSquareAddsRedInnerSquare() throws Exception {
		assertEquals("fill 956 540 965 541 FFFF0000\nfill 960 536 961 545 FFFF0000\ndepth 0\n", play(NORMAL, MET + "frame"));
		assertEquals("fill 956 540 965 541 FFFFFFFF\nfill 960 536 961 545 FFFFFFFF\ndepth 0\n", play(NORMAL, "frame"));
		String outline = "fill 956 536 965 537 FFFFFFFF\nfill 956 544 965 545 FFFFFFFF\n"
				+ "fill 956 537 957 544 FFFFFFFF\nfill 964 537 965 544 FFFFFFFF\n";
		assertEquals(outline + "fill 958 538 963 539 FFFF0000\nfill 958 542 963 543 FFFF0000\n"
				+ "fill 958 539 959 542 FFFF0000\nfill 962 539 963 542 FFFF0000\ndepth 0\n", play(SQUARE, MET + "frame"));
		assertEquals(outline + "depth 0\n", play(SQUARE, "frame"));
	}

	@Test
	void thirdPersonOrNoPlayerDrawsNothing() throws Exception {
		assertEquals("depth 0\n", play(NORMAL, MET + "view third\nframe"));
		play(NORMAL, "");
		// The player is cleared after start, so only the drawing path meets the null.
		class_310.method_1551().field_1724 = null;
		assertEquals("depth 0\n", run("frame"));
	}
}
