/*
 * Tests the visual effects through render and HUD calls: items drawn as a permutation fixed by the
 * seed, fake durability bars, changed status bars, a hotbar highlight one slot off, and camera
 * roll. Most checks run thousands of ticks or frames and test bounds rather than exact values.
 * Each test then turns its toggle off and expects the game's own values.
 */
package com.evvavik.glitch;

import static com.evvavik.glitch.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderTest {
	class_1657 player;

	@BeforeEach
	void start() throws Exception {
		player = Game.start().field_1724;
	}

	/**
	 * The roll of one render call with a partial tick of 0.
	 */
	float frame() { return client.gameRenderer.render(0).roll(); }

	/** The roll of a frame, or 0 for a frame of a fake hurt, which the game's own hurt tilt then rolls. */
	float frameUnhurt() {
		float roll = frame();
		// A value of 10 is taken as a fake hurt that has just begun; clearing it keeps that hurt
		// out of the roll of later frames.
		if (player.field_6235 != 10) return roll;
		player.field_6235 = 0;
		return 0;
	}

	@Test
	void itemsAreDrawnAsAPermutationFixedByTheSeedWithoutTheirName() throws Exception {
		command("glitch seed 5");
		List<class_1792> items = new ArrayList<>();
		List<class_1792> drawn = new ArrayList<>();
		for (class_1792 item : class_7923.field_41178) {
			// Left out of both lists, so the set comparison below runs without it.
			if (item == class_1802.field_8162) continue;
			items.add(item);
			drawn.add(drawn(new class_1799(item, 3)));
			// A count of 3 must carry over to the stack that is drawn.
			assertEquals(3, client.itemModelManager.drawn.method_7947());
		}
		// Not the same order but the same set: a permutation.
		assertNotEquals(items, drawn);
		assertEquals(Set.copyOf(items), Set.copyOf(drawn));
		player.method_31548().setStack(player.method_31548().method_67532(), Main.stack("bow", 0));
		// The held item's name is hidden while visual glitching is on.
		assertNull(hud().heldItemName);

		config().visualGlitching = false;
		// The flag takes effect without a reseed.
		assertEquals(items.get(0), drawn(new class_1799(items.get(0), 1)));
		assertEquals("minecraft:bow", hud().heldItemName);
	}

	@Test
	void mostBarsAreFakeStableAndShownWhileShort() {
		int fakeSteps = 0, fakeColours = 0;
		// Expected about 2000 × 0.8 × 13/14 ≈ 1486 fake steps and 1600 fake colours (80% of 2000),
		// which the bounds allow for chance.
		for (int i = 0; i < 2000; i++) {
			class_1799 sword = Main.stack("diamond_sword", 0);
			int step = sword.method_31579();
			// Repeated calls on one stack must agree, so a fake is fixed per stack and not drawn
			// on each call.
			assertEquals(step, sword.method_31579());
			assertEquals(sword.method_31580(), sword.method_31580());
			// The bar is shown exactly when the step is below 13.
			assertEquals(step < 13, sword.method_31578());
			if (step != 13) fakeSteps++;
			if (sword.method_31580() != 0x00FF00) fakeColours++;
		}
		// 80% are faked, and a fake step is 13 one time in 14.
		assertTrue(fakeSteps > 1350 && fakeSteps < 1620 && fakeColours > 1450 && fakeColours < 1750, fakeSteps + " " + fakeColours);
	}

	@Test
	void withoutFalseDecayTheBarIsTheGamesOwn() {
		config().falseDecayVisuals = false;
		// 780 damage gives step 7 in yellow and a shown bar; 0 damage gives 13 in green, hidden;
		// 2000 gives red.
		class_1799 half = Main.stack("diamond_sword", 780);
		assertEquals(7, half.method_31579());
		assertEquals(0xFFFF00, half.method_31580());
		assertTrue(half.method_31578());
		class_1799 whole = Main.stack("diamond_sword", 0);
		assertEquals(13, whole.method_31579());
		assertEquals(0x00FF00, whole.method_31580());
		assertFalse(whole.method_31578());
		assertEquals(0xFF0000, Main.stack("diamond_sword", 2000).method_31580());

		config().falseDecayVisuals = true;
		config().visualGlitching = false;
		// Visual glitching off also stops the fake bar, even with false decay on.
		assertEquals(7, Main.stack("diamond_sword", 780).method_31579());
	}

	@Test
	void moodsChangeTheShownStatusBarsWithinTheirBounds() {
		player.health = 10;
		player.method_7344().foodLevel = 15;
		player.armor = 10;
		boolean changed = false;
		for (int i = 0; i < 20000; i++) {
			client.tick();
			class_332 hud = hud();
			// Shown health stays from 1 to 20 and moves at most 1 from the last shown value.
			assertTrue(hud.health >= 1 && hud.health <= 20 && Math.abs(hud.lastHealth - hud.health) <= 1, "health " + hud.health + " last " + hud.lastHealth);
			// Armor shows only 10 or half of it, and air stays -1 while the player is not under
			// water.
			assertTrue(hud.food >= 0 && hud.food <= 20 && (hud.armor == 10 || hud.armor == 5) && hud.air == -1);
			changed |= hud.health != 10 || hud.food != 15 || hud.armor != 10;
		}
		assertTrue(changed);

		// With HUD glitching off every value is the real one, air 120 under water included.
		config().hudGlitching = false;
		player.submerged = true;
		player.air = 120;
		for (int i = 0; i < 2000; i++) {
			client.tick();
			class_332 hud = hud();
			assertEquals(List.of(10, 15, 10, 120), List.of(hud.health, hud.food, hud.armor, hud.air));
		}
		// Put back for the later tests, which share the player.
		player.submerged = false;
		player.air = 300;
	}

	@Test
	void theHotbarHighlightSometimesSitsOneSlotOffAndWraps() {
		player.method_31548().setSelectedSlot(0);
		Set<Integer> highlighted = new HashSet<>();
		for (int i = 0; i < 150000; i++) {
			client.tick();
			highlighted.add(hud().selectedSlot);
		}
		// With slot 0 selected the highlight is seen on 0, 1 and 8: one off on either side,
		// wrapping from 0 to 8.
		assertEquals(Set.of(8, 0, 1), highlighted);

		config().hotbarGlitch = false;
		for (int i = 0; i < 30000; i++) {
			client.tick();
			assertEquals(0, hud().selectedSlot);
		}
	}

	@Test
	void theCameraRollsSlowlyFlattensWhenHurtAndSometimesFakesAHurt() {
		// Moving at 0.2 sets the roll swinging; the loop runs at least 200000 frames, then on
		// until the first sound, up to 2000000.
		player.velocity = new class_243(0.2, 0, 0);
		float most = 0;
		// A fake hurt plays the hurt sound; only frames run here, so nothing else is heard.
		for (int i = 0; i < 2_000_000 && (i < 200_000 || shown.isEmpty()); i++) most = Math.max(most, Math.abs(frameUnhurt()));
		assertTrue(most > 0.5f && most <= 4.0f, "most roll " + most);
		assertTrue(shown.get(0).startsWith("sound: "));

		// A real hurt for one frame; the next frame, with it cleared, must roll exactly 0.
		player.field_6235 = player.field_6254 = 1;
		frame();
		player.field_6235 = 0;
		assertEquals(0, frameUnhurt());

		player.velocity = new class_243(0, 0, 0);
		// Standing still, the roll stays within 0.5.
		for (int i = 0; i < 50000; i++) assertTrue(Math.abs(frameUnhurt()) <= 0.5f);

		config().vertigo = false;
		for (int i = 0; i < 20000; i++) assertEquals(0, frame());
	}
}
