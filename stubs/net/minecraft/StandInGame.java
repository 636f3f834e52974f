// The stand-in game and mod loader: it starts the entry points that fabric.mod.json names, then carries out
// the commands typed to it, one a line.
package net.minecraft;

import static java.lang.Integer.parseInt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class StandInGame {
	public static void main(String[] args) throws Exception {
		start();
		for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) {
			System.out.print(run(in.nextLine()));
		}
	}

	public static void start() throws Exception {
		class_310.reset();
		KeyBindingHelper.BINDINGS.clear();
		ClientTickEvents.END_CLIENT_TICK.clear();
		HudRenderCallback.EVENT.clear();
		JsonObject entrypoints = new JsonParser().parse(new InputStreamReader(StandInGame.class.getResourceAsStream("/fabric.mod.json"), "UTF-8"))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).newInstance()).onInitializeClient();
		}
	}

	public static String run(String commands) {
		StringBuilder out = new StringBuilder();
		for (String line : commands.split("\n")) {
			out.append(command(line.trim().split("\\s+")));
		}
		return out.toString();
	}

	private static String command(String[] word) {
		class_310 client = class_310.method_1551();
		switch (word[0]) {
			case "fall":
				client.field_1724.field_6017 = Float.parseFloat(word[1]);
				break;
			case "target":
				client.field_1765 = word[1].equals("entity") ? new class_3966(new class_1297()) : new class_239(class_239.class_240.NONE);
				break;
			case "view":
				client.firstPerson = word[1].equals("first");
				break;
			case "key":
				for (class_304 binding : KeyBindingHelper.BINDINGS) {
					binding.presses += binding.code == parseInt(word[1]) ? 1 : 0;
				}
				break;
			case "click":
				if (client.screen != null) {
					client.screen.click(parseInt(word[1]), parseInt(word[2]));
				}
				break;
			case "frame":
				return frame(client);
			default:
				return "unknown command: " + String.join(" ", word) + "\n";
		}
		return "";
	}

	/** A tick, then the HUD and the open screen. */
	private static String frame(class_310 client) {
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) {
			listener.onEndTick(client);
		}
		class_4587 matrices = new class_4587();
		for (HudRenderCallback listener : HudRenderCallback.EVENT) {
			listener.onHudRender(matrices, 1.0f);
		}
		if (client.screen != null) {
			// The screen is drawn with the mouse fixed at 0,0 and a tick delta of 1, unlike the
			// game, which passes the cursor position and partial tick.
			client.screen.method_25394(matrices, 0, 0, 1.0f);
		}
		class_332.DRAWN.add("depth " + matrices.depth + "\n");
		String out = String.join("\n", class_332.DRAWN);
		class_332.DRAWN.clear();
		return out;
	}
}
