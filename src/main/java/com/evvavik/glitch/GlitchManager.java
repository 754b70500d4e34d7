/*
 * Builds and serves seeded remappings of items and sounds. init shuffles every registered item
 * except class_1802.field_8162 into a one-to-one map. It then sorts sound ids into categories and
 * shuffles each category within itself, so a sound is only swapped for another of the same
 * category. getGlitchedStack and getGlitchedSound read these maps and build them lazily from
 * currentSeed on first use. reglitch clears both maps and rebuilds them with a new seed.
 */
package com.evvavik.glitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class GlitchManager {
	private static final Map<class_1792, class_1792> GLITCHED_ITEMS = new HashMap<>();
	private static final Map<class_2960, class_2960> GLITCHED_SOUNDS = new HashMap<>();
	/**
	 * Guards init, and only reglitch resets it. Calling init again with a different seed has no
	 * effect until reglitch runs.
	 */
	private static boolean initialized = false;

	private enum SoundCategory {
		IGNORE, EXPLOSION, VIOLENCE_MAJOR, VIOLENCE_MINOR, AGGRESSION, PROJECTILE, CONSTRUCTION, 
		FOOTSTEPS, MECHANISM, CLICKS, LIQUID, CONSUME, ITEM_USE, 
		LOOPS_AMBIENT, LOOPS_MUSIC, VOCAL_IDLE, NOTES
	}

	public static void reglitch(long seed) {
		GLITCHED_ITEMS.clear();
		GLITCHED_SOUNDS.clear();
		initialized = false;
		init(seed);
	}

	public static void init(long seed) {
		if (initialized) return;

		// One Random drives both the item and sound shuffles, so the sound mapping also depends on
		// how many draws the item shuffle used. The same seed, registry contents and registry
		// order reproduce the same maps.
		Random rng = new Random(seed);

		List<class_1792> allItems = new ArrayList<>();
		for (class_1792 item : class_7923.field_41178) {
			if (item != class_1802.field_8162) {
				allItems.add(item);
			}
		}
		List<class_1792> shuffledItems = new ArrayList<>(allItems);
		// shuffledItems is a permutation of allItems, so each item is the target of exactly one
		// key. An item may map to itself.
		Collections.shuffle(shuffledItems, rng);
		for (int i = 0; i < allItems.size(); i++) {
			GLITCHED_ITEMS.put(allItems.get(i), shuffledItems.get(i));
		}

		Map<SoundCategory, List<class_2960>> buckets = new EnumMap<>(SoundCategory.class);
		for (SoundCategory cat : SoundCategory.values()) {
			buckets.put(cat, new ArrayList<>());
		}

		for (class_3414 sound : class_7923.field_41172) {
			class_2960 id = class_7923.field_41172.method_10221(sound);
			if (id == null) continue;

			SoundCategory cat = classifySound(id);
			if (cat != SoundCategory.IGNORE) {
				buckets.get(cat).add(id);
			}
		}

		// EnumMap iterates in declaration order, so buckets are shuffled in a fixed order and the
		// result stays reproducible for a seed.
		for (Map.Entry<SoundCategory, List<class_2960>> entry : buckets.entrySet()) {
			scrambleBucket(entry.getValue(), rng);
		}

		initialized = true;
	}

	/**
	 * Rules are tried top to bottom and the first match wins, so the order decides overlaps.
	 * block.wooden_door.break hits door under MECHANISM before the block. check is reached, while
	 * block.stone.break falls through to CONSTRUCTION. Paths that match no rule end in VOCAL_IDLE.
	 */
	private static SoundCategory classifySound(class_2960 id) {
		String path = id.method_12832(); 

		// IGNORE ids are never put in a bucket, so getGlitchedSound returns them unchanged.
		if (path.startsWith("ui.") || 
			path.equals("entity.item.break") || 
			path.equals("intentionally_empty") || 
			path.contains("experience")) {
			return SoundCategory.IGNORE;
		}

		if (path.startsWith("music")) return SoundCategory.LOOPS_MUSIC;
		if (path.startsWith("ambient.cave") || path.startsWith("ambient.basalt") || 
			path.startsWith("ambient.crimson") || path.startsWith("ambient.nether") || 
			path.startsWith("ambient.soul") || path.startsWith("ambient.warped") || 
			path.startsWith("ambient.underwater")) {
			return SoundCategory.LOOPS_AMBIENT;
		}

		if (path.startsWith("weather.") || path.endsWith(".loop") || 
			path.endsWith(".mood") || path.endsWith(".additions")) {
			return SoundCategory.LOOPS_AMBIENT;
		}

		if (path.contains("beacon.ambient") || path.contains("conduit.ambient")) {
			return SoundCategory.LOOPS_AMBIENT;
		}

		if (path.contains("explode") || path.contains("blast") || path.contains("thunder") || 
			path.contains("lightning") || path.contains("wither.spawn") || 
			path.contains("dragon.death") || path.contains("sonic_boom")) {
			return SoundCategory.EXPLOSION;
		}

		if (path.contains("roar") || path.contains("scream") || path.contains("shriek") || 
			path.contains("raid.horn") || (path.contains("death") && (path.contains("dragon") || path.contains("wither")))) {
			return SoundCategory.VIOLENCE_MAJOR;
		}

		if (path.contains("door") || path.contains("chest") || path.contains("barrel") || 
			path.contains("gate") || path.contains("piston") || path.contains("shutter") || 
			path.contains("vault")) {
			return SoundCategory.MECHANISM;
		}

		if (path.contains("button") || path.contains("lever") || path.contains("pressure_plate") || 
			path.contains("tripwire") || path.contains("comparator") || path.contains("sensor.clicking") || 
			path.contains("dispenser")) {
			return SoundCategory.CLICKS;
		}

		if (path.contains("eat") || path.contains("drink") || path.contains("burp") || 
			path.contains("swallow") || path.contains("belch")) {
			return SoundCategory.CONSUME;
		}

		if (path.contains("swim") || path.contains("splash") || path.contains("water") || 
			path.contains("lava") || path.contains("bucket") || path.contains("drip") || 
			path.contains("flop") || path.contains("squid")) {
			return SoundCategory.LIQUID;
		}

		if (path.contains("equip") || path.contains("shear") || path.contains("brush") || 
			path.contains("strip") || path.contains("till") || path.contains("carve") || 
			path.contains("flatten") || path.contains("dye") || path.contains("ink_sac") || 
			path.contains("bonemeal") || path.contains("bundle") || path.contains("saddle") || 
			path.contains("spyglass") || path.contains("flintandsteel")) {
			return SoundCategory.ITEM_USE;
		}

		if (path.contains("shoot") || path.contains("throw") || path.contains("bow") || 
			path.contains("trident") || path.contains("launch") || path.contains("spit") || 
			path.contains("firework")) {
			return SoundCategory.PROJECTILE;
		}		

		if (path.contains("angry") || path.contains("growl") || path.contains("hiss") || 
			path.contains("warn") || path.contains("charge") || path.contains("primed") || 
			path.contains("agitated") || path.contains("listening")) {
			return SoundCategory.AGGRESSION;
		}

		if (path.contains("hurt") || path.contains("death") || path.contains("damage") || 
			path.contains("burn") || path.contains("crack") || path.contains("break_block") || 
			path.contains("thorns")) {
			return SoundCategory.VIOLENCE_MINOR;
		}

		if (path.contains("note_block") || path.contains("chime") || path.contains("bell") || 
			path.contains("amethyst")) {
			return SoundCategory.NOTES;
		}

		if (path.contains("step") || path.contains("land") || path.contains("fall") || 
			path.contains("jump") || path.contains("fly") || path.contains("flap") || 
			path.contains("swoop") || path.contains("gallop") || path.contains("crawl") || 
			path.contains("scuttle")) {
			return SoundCategory.FOOTSTEPS;
		}

		// Only block. paths containing break, place or hit reach CONSTRUCTION. Other block. paths
		// drop to VOCAL_IDLE.
		if (path.startsWith("block.")) {
			if (path.contains("break") || path.contains("place") || path.contains("hit")) {
				return SoundCategory.CONSTRUCTION;
			}
		}

		return SoundCategory.VOCAL_IDLE; 
	}

	private static void scrambleBucket(List<class_2960> bucket, Random rng) {
		// A bucket of 0 or 1 id adds no entries, so its sound, if any, maps to itself through
		// getOrDefault.
		if (bucket.size() < 2) return;
		List<class_2960> shuffled = new ArrayList<>(bucket);
		Collections.shuffle(shuffled, rng);
		for (int i = 0; i < bucket.size(); i++) {
			GLITCHED_SOUNDS.put(bucket.get(i), shuffled.get(i));
		}
	}

	public static class_1799 getGlitchedStack(class_1799 original) {
		if (!GlitchConfig.getInstance().visualGlitching) return original;
		if (original == null || original.method_7960()) return original;

		if (!initialized) {
			init(GlitchConfig.getInstance().currentSeed);
		}

		class_1792 originalItem = original.method_7909();
		// Items absent from the map, such as class_1802.field_8162, map to themselves, and then
		// the original stack object is returned.
		class_1792 glitchedItem = GLITCHED_ITEMS.getOrDefault(originalItem, originalItem);

		if (glitchedItem == originalItem) return original;
		// The replacement is built only from the mapped item and method_7947 of the original. This
		// call carries nothing else from the original stack over.
		return new class_1799(glitchedItem, original.method_7947());
	}

	public static class_2960 getGlitchedSound(class_2960 originalId) {
		if (!GlitchConfig.getInstance().audioGlitching) return originalId;

		// The first lookup builds the maps from currentSeed if neither init nor reglitch has run
		// yet.
		if (!initialized) {
			init(GlitchConfig.getInstance().currentSeed);
		}
		return GLITCHED_SOUNDS.getOrDefault(originalId, originalId);
	}
}
