// Stand-in for the game's start, with the loader's part: loads the mod's client entry points,
// joins a world, then reads one player action a line and prints what the player sees and hears.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1102;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_634;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public final class Main {
	public static final int F8 = 297;

	public static CommandDispatcher<FabricClientCommandSource> dispatcher;
	public static FabricClientCommandSource source;

	public static void main(String[] args) throws Exception {
		class_310.out = System.out::println;
		class_310 client = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				act(client, line.trim());
			} catch (RuntimeException e) {
				System.out.println("? " + e);
			}
		}
	}

	/** A client with a player in a world, the mod loaded, and the world joined. */
	public static class_310 start() throws ReflectiveOperationException {
		class_310 client = new class_310();
		class_1661 inventory = client.field_1724.method_31548();
		List<String> hotbar = List.of("diamond_sword", "iron_pickaxe", "bow", "stone", "apple", "torch", "shears", "bread", "oak_planks");
		for (int slot = 0; slot < hotbar.size(); slot++) inventory.setStack(slot, stack(hotbar.get(slot), 0));
		inventory.setStack(9, stack("dirt", 0));
		source = new FabricClientCommandSource() {
			@Override public class_310 getClient() { return client; }
			@Override public void sendFeedback(class_2561 message) { client.inGameHud.chatHud.addMessage(message); }
			// Errors go to chat as they are; Fabric API's own source colours them red first.
			@Override public void sendError(class_2561 message) { client.inGameHud.chatHud.addMessage(message); }
		};
		FabricLoader.getInstance().invokeClientEntrypoints();
		join(client);
		return client;
	}

	/** Joining a world: the client commands are registered anew, then JOIN. */
	public static void join(class_310 client) {
		dispatcher = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
		// The PacketSender is null here, where Fabric API passes a real one, so a JOIN listener
		// that sends packets would meet null.
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, client);
	}

	public static class_1799 stack(String item, int damage) {
		class_1799 stack = new class_1799(Objects.requireNonNull(class_7923.field_41178.get(new class_2960(item)), "no item " + item), 1);
		stack.damage = damage;
		return stack;
	}

	static void act(class_310 client, String line) {
		String[] word = line.split(" +");
		String verb = word[0];
		int n = word.length > 1 && word[1].matches("\\d+") ? Integer.parseInt(word[1]) : 1;
		class_746 player = client.field_1724;
		class_1661 inventory = player.method_31548();
		// Every slash line runs on the client dispatcher, and syntax errors, unknown commands
		// included, go to sendError; in the game, Fabric API passes unknown commands on to the
		// server instead.
		if (line.startsWith("/")) {
			try {
				dispatcher.execute(line.substring(1), source);
			} catch (CommandSyntaxException e) {
				source.sendError(class_2561.method_43470(e.getMessage()));
			}
		} else if (verb.equals("key")) {
			KeyBindingHelper.KEYS.stream().filter(key -> key.code == F8).forEach(class_304::press);
			client.tick();
		} else if (verb.equals("join")) {
			join(client);
		} else if (verb.equals("tick")) {
			for (int i = 0; i < n; i++) client.tick();
		} else if (verb.equals("hold")) {
			List<String> held = List.of(word);
			// Only the held state changes; when a key really goes down the game also counts a
			// press, which method_1436 would then report.
			client.field_1690.field_1904.method_23481(held.contains("use"));
			client.field_1690.field_1886.method_23481(held.contains("attack"));
			client.field_1690.field_1832.method_23481(held.contains("sneak"));
		} else if (verb.equals("hand")) {
			inventory.setStack(inventory.method_67532(), stack(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0));
		} else if (verb.equals("inv")) {
			for (int slot = 0; slot < 36; slot++) {
				if (!inventory.getStack(slot).method_7960()) System.out.println("slot " + slot + ": " + inventory.getStack(slot));
			}
		} else if (verb.equals("item")) {
			class_1799 stack = stack(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0);
			client.itemModelManager.method_65596(null, stack, null, null, null, 0);
			System.out.printf("drawn: %s; bar visible %s, step %d, colour #%06x%n", client.itemModelManager.drawn,
					stack.method_31578(), stack.method_31579(), stack.method_31580());
		} else if (verb.equals("sound")) {
			client.soundSystem.method_4854(new class_1102(new class_2960(word[1])));
		} else if (verb.equals("chat")) {
			client.inGameHud.chatHud.addMessage(class_2561.method_43470(line.substring(4).trim()));
		} else if (verb.equals("click")) {
			n = Integer.parseInt(word[2]);
			int dead = 0;
			for (int i = 0; i < n; i++) {
				class_1269 result = word[1].equals("block")
						? client.field_1761.method_2896(player, class_1268.MAIN_HAND, new class_3965())
						: client.field_1761.method_2919(player, class_1268.MAIN_HAND);
				if (result == class_1269.field_5811) dead++;
				client.tick();
			}
			System.out.println(dead + " of " + n + " clicks did nothing; sneaking: " + player.method_5715());
		} else if (verb.equals("player")) {
			for (int i = 1; i < word.length; i++) {
				String value = word[i].substring(word[i].indexOf('=') + 1);
				switch (word[i].substring(0, word[i].indexOf('='))) {
					case "health" -> player.health = Float.parseFloat(value);
					case "food" -> player.method_7344().foodLevel = Integer.parseInt(value);
					case "air" -> player.air = Integer.parseInt(value);
					case "armor" -> player.armor = Integer.parseInt(value);
					case "water" -> player.submerged = Boolean.parseBoolean(value);
					case "moving" -> player.velocity = new class_243(Boolean.parseBoolean(value) ? 0.2 : 0, 0, 0);
					default -> System.out.println("? " + word[i]);
				}
			}
		} else if (verb.equals("hud")) {
			class_332 hud = new class_332();
			client.inGameHud.render(hud);
			System.out.printf("health %d (last %d), food %d, armor %d, air %s, hotbar slot %d, held item name %s%n", hud.health,
					hud.lastHealth, hud.food, hud.armor, hud.air < 0 ? "hidden" : hud.air, hud.selectedSlot,
					hud.heldItemName == null ? "not drawn" : hud.heldItemName);
		} else if (verb.equals("frame")) {
			float roll = 0;
			// Three frames a tick, as at 60 frames a second.
			for (int i = 0; i < n; i++) {
				roll = client.gameRenderer.render(i % 3 / 3.0f).roll();
				if (i % 3 == 2) client.tick();
			}
			System.out.printf("camera roll: %.3f degrees%n", roll);
		} else if (!line.isEmpty()) {
			System.out.println("? " + line);
		}
	}
}
