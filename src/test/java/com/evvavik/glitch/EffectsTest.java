/*
 * Tests the behaviour effects: sounds swapped within a category, a fake item break that moves the
 * item, chat typos, dead clicks and sneak being let go. Rare effects are found by running
 * thousands of ticks or calls and checking counts against wide bounds. Each test then turns its
 * toggle off and expects the plain behaviour at once. Game.start runs before each test, so toggles
 * are back on and shown is empty.
 */
package com.evvavik.glitch;

import static com.evvavik.glitch.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EffectsTest {
	/** The stand-in's sounds by the category the mod sorts them into. */
	static final List<List<String>> CATEGORIES = List.of(
			List.of("music.game", "music.creative"),
			List.of("ambient.cave", "weather.rain"),
			// The dragon's death would be major violence too, but the explosion rule comes first.
			List.of("entity.generic.explode", "entity.lightning_bolt.thunder", "entity.ender_dragon.death"),
			List.of("entity.warden.roar", "entity.ghast.scream"),
			List.of("block.wooden_door.open", "block.chest.open"),
			List.of("block.lever.click", "block.stone_button.click_on"),
			// A death sound is eaten: "death" holds "eat", and the consume rule comes first.
			List.of("entity.generic.eat", "entity.generic.drink", "entity.zombie.death"),
			List.of("entity.generic.splash", "item.bucket.fill"),
			List.of("item.armor.equip_iron", "entity.sheep.shear"),
			List.of("entity.arrow.shoot", "entity.snowball.throw"),
			List.of("entity.creeper.primed", "entity.wolf.growl"),
			List.of("entity.player.hurt", "entity.generic.burn"),
			List.of("block.grass.step", "entity.generic.small_fall"),
			List.of("block.stone.break", "block.stone.place"),
			List.of("entity.cow.ambient", "entity.villager.yes"));
	/** Ignored sounds, and the only sound of its category. */
	static final List<String> NEVER_SWAPPED = List.of("ui.button.click", "entity.item.break", "entity.experience_orb.pickup", "block.note_block.harp");

	/**
	 * Taken again before each test from the one shared client.
	 */
	class_746 player;
	class_1661 inventory;
	class_636 interaction;

	@BeforeEach
	void start() throws Exception {
		player = Game.start().field_1724;
		inventory = player.method_31548();
		interaction = client.field_1761;
	}

	@Test
	void soundsAreSwappedOnlyWithinTheirCategory() throws Exception {
		int swapped = 0;
		// Forty seeds so that some sound does move; ignored sounds and the only sound of its
		// category never may.
		for (int seed = 0; seed < 40; seed++) {
			command("glitch seed " + seed);
			for (List<String> category : CATEGORIES) {
				for (String sound : category) {
					String heard = heard(sound);
					// Under every seed, each sound must be heard as a member of its own category,
					// never one from another.
					assertTrue(category.contains(heard), sound + " heard as " + heard);
					if (!heard.equals(sound)) swapped++;
				}
			}
			for (String sound : NEVER_SWAPPED) assertEquals(sound, heard(sound));
		}
		assertTrue(swapped > 0);

		config().audioGlitching = false;
		// No reseed after the flag changes, so the flag must act on each play by itself.
		for (List<String> category : CATEGORIES) category.forEach(sound -> assertEquals(sound, heard(sound)));
	}

	@Test
	void holdingUseWithADamageableItemSometimesFakesABreakAndMovesItAway() {
		class_304 use = client.field_1690.field_1904;
		inventory.setSelectedSlot(0);
		// Stone first: 20000 ticks of held use must never play the break sound.
		inventory.setStack(0, Main.stack("stone", 0));
		use.method_23481(true);
		for (int i = 0; i < 20000; i++) client.tick();
		assertFalse(shown.contains("sound: minecraft:entity.item.break"));

		class_1799 sword = Main.stack("diamond_sword", 0);
		inventory.setStack(0, sword);
		List<Integer> clickTicks = new ArrayList<>();
		// Runs up to 200000 ticks and stops once three clicks are seen, noting the tick of each.
		for (int tick = 0; tick < 200_000 && clickTicks.size() < 3; tick++) {
			int seen = shown.size();
			client.tick();
			for (String line : shown.subList(seen, shown.size())) if (line.startsWith("click sent")) clickTicks.add(tick);
		}
		use.method_23481(false);
		List<String> clicks = shown.stream().filter(line -> line.startsWith("click sent")).toList();
		// The fake break sound must come just before the first click.
		assertEquals("sound: minecraft:entity.item.break", shown.get(shown.indexOf(clicks.get(0)) - 1));
		// Two or three idle ticks between clicks.
		assertTrue(List.of(3, 4).containsAll(List.of(clickTicks.get(1) - clickTicks.get(0), clickTicks.get(2) - clickTicks.get(1))), clickTicks::toString);
		// Everything after "click sent: slot " is the number of the slot the sword went to.
		int target = Integer.parseInt(clicks.get(1).substring("click sent: slot ".length()));
		// Clicks one and three hit slot 36 and the middle one a slot from 9 to 35; that slot must
		// then hold the very same sword object, and slot 0 must not.
		assertEquals(List.of("click sent: slot 36", "click sent: slot 36"), List.of(clicks.get(0), clicks.get(2)));
		assertTrue(target >= 9 && target <= 35);
		assertSame(sword, inventory.getStack(target));
		assertNotSame(sword, inventory.getStack(0));
	}

	@Test
	void aboutOneMessageInAHundredGetsOneSubtleTypoKeepingStyleAndParts() {
		// Turned on here, because Game.start turns it off.
		config().chatGaslighting = true;
		int changed = 0;
		for (int i = 0; i < 10000; i++) {
			client.inGameHud.chatHud.addMessage(class_2561.method_43470("Meet me at the old mill").method_27692(class_124.field_1060)
					.method_10852(class_2561.method_43470(" tonight")));
			class_2561 message = client.inGameHud.chatHud.messages.get(client.inGameHud.chatHud.messages.size() - 1);
			// Style and sibling count must survive; a typo may touch the text of each part, but
			// the parts stay apart.
			assertEquals(class_124.field_1060, message.method_10866().color());
			assertEquals(1, message.method_10855().size());
			assertSubtle("Meet me at the old mill", message.method_10851().toString());
			assertSubtle(" tonight", message.method_10855().get(0).toString());
			if (!message.toString().equals("Meet me at the old mill tonight")) changed++;
		}
		// 10000 messages at about 1 in 100 give near 100 changed; 30 to 160 allows for chance.
		assertTrue(changed > 30 && changed < 160, "changed: " + changed);

		config().chatGaslighting = false;
		for (int i = 0; i < 3000; i++) client.inGameHud.chatHud.addMessage(class_2561.method_43470("Meet me at the old mill"));
		// skip(10000) passes over the lines from the first loop, one per message, since no ticks
		// ran to add others.
		assertTrue(shown.stream().skip(10000).allMatch(line -> line.equals("chat: Meet me at the old mill")));
	}

	/** Unchanged, two neighbours swapped, one letter for a look-alike, or one more letter (a double, or rn for m). */
	static void assertSubtle(String original, String shown) {
		// One character longer: some character is doubled, or an m is written rn; for "mill",
		// "rnill" matches at i = 0 and "milll" at i = 3.
		if (shown.length() == original.length() + 1) {
			for (int i = 0; i < original.length(); i++) {
				String head = original.substring(0, i), tail = original.substring(i);
				if (shown.equals(head + tail.charAt(0) + tail) || shown.equals(head + tail.replaceFirst("^m", "rn"))) return;
			}
			fail(original + " -> " + shown);
		}
		// Same length: a swap or look-alike changes the first differing index and at most the one
		// after it.
		int first = 0;
		while (first < original.length() && original.charAt(first) == shown.charAt(first)) first++;
		// No difference found, so the text is unchanged.
		if (first == original.length()) return;
		// For "mill" shown as "mlil", first is 1 and rest is "l" from index 3; when first is the
		// last index, first + 2 passes the end and rest is empty.
		String rest = original.substring(first + 2 > original.length() ? first + 1 : first + 2);
		assertTrue(shown.endsWith(rest) && original.length() == shown.length(), original + " -> " + shown);
	}

	@Test
	void aboutOneUseInFiveHundredDoesNothing() {
		inventory.setStack(0, Main.stack("stone", 0));
		int deadBlocks = 0, deadItems = 0;
		for (int i = 0; i < 50000; i++) {
			// field_5811 counts as a dead use; 50000 calls at 1 in 500 expect about 100, so 50 to
			// 160 allows for chance.
			if (interaction.method_2896(player, class_1268.MAIN_HAND, new class_3965()) == class_1269.field_5811) deadBlocks++;
			if (interaction.method_2919(player, class_1268.MAIN_HAND) == class_1269.field_5811) deadItems++;
		}
		assertTrue(deadBlocks > 50 && deadBlocks < 160 && deadItems > 50 && deadItems < 160, deadBlocks + " " + deadItems);

		config().deadClicks = false;
		for (int i = 0; i < 20000; i++) {
			// With the toggle off every call must give SUCCESS itself, checked by identity.
			assertSame(class_1269.SUCCESS, interaction.method_2896(player, class_1268.MAIN_HAND, new class_3965()));
			assertSame(class_1269.SUCCESS, interaction.method_2919(player, class_1268.MAIN_HAND));
		}
	}

	@Test
	void sneakingRightClicksWithAnItemSometimesLetGoOfSneak() {
		class_304 sneak = client.field_1690.field_1832;
		inventory.setSelectedSlot(0);
		inventory.setStack(0, Main.stack("stone", 0));
		sneak.method_23481(true);
		// One tick after the press so the player is sneaking before the loop starts.
		client.tick();
		// Uses and ticks until sneaking stops, for at most 30000 rounds; the next assertion fails
		// if it never stops.
		for (int i = 0; i < 30000 && player.method_5715(); i++) {
			interaction.method_2896(player, class_1268.MAIN_HAND, new class_3965());
			client.tick();
		}
		assertFalse(player.method_5715());
		// A press on the next tick must not take hold, because the key is held up for ten ticks.
		sneak.method_23481(true);
		client.tick();
		assertFalse(sneak.method_1434(), "held up for ten ticks");

		// Ten ticks wait out that hold; with an empty hand, 20000 uses must never let go of sneak.
		for (int i = 0; i < 10; i++) client.tick();
		inventory.setStack(0, class_1799.EMPTY);
		sneak.method_23481(true);
		for (int i = 0; i < 20000; i++) {
			interaction.method_2896(player, class_1268.MAIN_HAND, new class_3965());
			client.tick();
		}
		assertTrue(player.method_5715());
		// Released because the client, and so the key, is shared with later tests.
		sneak.method_23481(false);
	}
}
