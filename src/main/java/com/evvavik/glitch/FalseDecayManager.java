/*
 * Fakes item wear on the client and sometimes fakes an item break. getFakeBarStep and
 * getFakeBarColor seed a Random with the stack's identity hash plus GlitchConfig.currentSeed, so
 * one stack object keeps the same fake values until the seed changes. tryFakeBreak plays a sound
 * and queues three slot clicks in packetQueue. tick must be called once per client tick to run
 * those clicks one at a time, spaced apart.
 */
package com.evvavik.glitch;

import com.evvavik.glitch.mixin.PlayerInventoryAccessor;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_636;

public class FalseDecayManager {

	/**
	 * queueInventorySwap fills this queue and tick drains it. tryFakeBreak starts no new swap
	 * until it is empty, so at most one swap's three clicks are ever pending.
	 */
	private static final Queue<Runnable> packetQueue = new LinkedList<>();
	private static int packetDelayTimer = 0;

	/**
	 * Processa la coda dei pacchetti con un ritardo tra un pacchetto e l'altro.
	 * @param client La istanza del client di Minecraft.
	 */
	public static void tick(class_310 client) {
		if (packetQueue.isEmpty()) {
			return;
		}

		if (packetDelayTimer > 0) {
			packetDelayTimer--;
		} else {
			Runnable task = packetQueue.poll();
			if (task != null) {
				task.run();
				// A delay of 2 or 3 means 3 or 4 calls between tasks. With 2, the next two calls
				// count down to 0 and the third call runs the task.
				packetDelayTimer = 2 + new Random().nextInt(2);
			}
		}
	}

	public static int getFakeBarStep(class_1799 stack) {
		boolean realIsDamageable = stack.method_7963();
		class_1799 visualStack = GlitchManager.getGlitchedStack(stack);
		boolean visualIsDamageable = visualStack.method_7963();

		if (!realIsDamageable && !visualIsDamageable) return 13;

		if (GlitchConfig.getInstance().visualGlitching && GlitchConfig.getInstance().falseDecayVisuals) {
			long seed = System.identityHashCode(stack) + GlitchConfig.getInstance().currentSeed;
			Random rng = new Random(seed);

			// About 80% of stacks (nextFloat above 0.2) get a random step from 0 to 13. Because
			// the seed is fixed, the same stack draws the same choice and value on every call.
			if (rng.nextFloat() > 0.2f) {
				return rng.nextInt(14);
			} else {
				return getVanillaStep(stack);
			}
		} else {
			return getVanillaStep(stack);
		}
	}

	public static int getFakeBarColor(class_1799 stack) {
		boolean realIsDamageable = stack.method_7963();
		class_1799 visualStack = GlitchManager.getGlitchedStack(stack);
		boolean visualIsDamageable = visualStack.method_7963();

		if (!realIsDamageable && !visualIsDamageable) return 0;

		if (GlitchConfig.getInstance().visualGlitching && GlitchConfig.getInstance().falseDecayVisuals) {
			long seed = System.identityHashCode(stack) + GlitchConfig.getInstance().currentSeed;
			Random rng = new Random(seed);

			if (rng.nextFloat() > 0.2f) {
				float hue = rng.nextFloat();
				return class_3532.method_15369(hue, 1.0f, 1.0f);
			} else {
				return getVanillaColor(stack);
			}
		} else {
			return getVanillaColor(stack);
		}
	}

	private static int getVanillaStep(class_1799 stack) {
		if (!stack.method_7963()) return 13;
		int max = stack.method_7936();
		if (max <= 0) return 13;
		// Example: method_7936 of 250 and method_7919 of 100 give 13 - 1300/250 = 7.8, rounded to
		// 8. method_7919 of 0 gives 13.
		return Math.round(13.0f - stack.method_7919() * 13.0f / max);
	}

	private static int getVanillaColor(class_1799 stack) {
		if (!stack.method_7963()) return 0;
		int max = stack.method_7936();
		if (max <= 0) return 0;
		float f = Math.max(0.0f, ((float) max - stack.method_7919()) / max);
		return class_3532.method_15369(f / 3.0f, 1.0f, 1.0f);
	}

	public static void tryFakeBreak(class_310 client) {
		if (!GlitchConfig.getInstance().fakeItemBreak) {
			return;
		}

		if (client.field_1724 == null || client.field_1761 == null) {
			return;
		}
		
		if (!packetQueue.isEmpty()) {
			return;
		}

		if (new Random().nextInt(2000) != 0) {
			return;
		}

		class_1799 handStack = client.field_1724.method_6047();
		if (handStack.method_7960() || !handStack.method_7963()) {
			return;
		}

		queueInventorySwap(client);
	}

	private static void queueInventorySwap(class_310 client) {
		class_636 interaction = client.field_1761;
		class_1661 inv = client.field_1724.method_31548();
		int syncId = client.field_1724.field_7512.field_7763;

		int currentSlot = ((PlayerInventoryAccessor) inv).getSelectedSlot();
		// targetSlot is 9 to 35, while currentSlot is shifted by 36, so selected slot 0 becomes
		// handled slot 36. The clicks go current, target, current. syncId is taken now, but
		// field_1724 is read again when each click runs.
		int targetSlot = 9 + new Random().nextInt(27);
		int handledCurrentSlot = 36 + currentSlot;

		client.field_1724.method_5783(class_3417.field_15075.comp_349(), 1.0f, 1.0f);

		packetQueue.add(() -> interaction.method_2906(syncId, handledCurrentSlot, 0, class_1713.field_7790, client.field_1724));
		packetQueue.add(() -> interaction.method_2906(syncId, targetSlot, 0, class_1713.field_7790, client.field_1724));
		packetQueue.add(() -> interaction.method_2906(syncId, handledCurrentSlot, 0, class_1713.field_7790, client.field_1724));
	}
}
