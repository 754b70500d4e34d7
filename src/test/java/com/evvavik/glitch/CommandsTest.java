/*
 * Tests the F8 key, the glitch command and world joins. Each way of reglitching must draw a new
 * seed, save it to glitch.json, change how items are drawn and reload the world renderer with a
 * chat line. Game.start runs before each test; it reuses one client and turns every toggle but
 * chat gaslighting back on, so all tests share the config file and the seed. The restart test
 * starts a second JVM on the same file and compares what it draws and plays with this JVM's
 * results.
 */
package com.evvavik.glitch;

import static com.evvavik.glitch.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class CommandsTest {
	/**
	 * Built from the same config folder as the mod's file, but the name is written out, so the
	 * tests check the real file name.
	 */
	static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("glitch.json");

	@BeforeEach
	void start() throws Exception {
		Game.start();
	}

	/**
	 * What each registry entry draws as, in registry order; two lists are equal only if every
	 * entry maps the same way, so a list works as a fingerprint of the mapping.
	 */
	static List<class_1792> drawnItems() {
		List<class_1792> drawn = new ArrayList<>();
		for (class_1792 item : class_7923.field_41178) drawn.add(drawn(new class_1799(item, 1)));
		return drawn;
	}

	/**
	 * The file check expects Gson's pretty-printed "currentSeed": value followed by a comma, which
	 * holds only while currentSeed is not the last field written.
	 */
	static void assertSavedSeed(long seed) throws Exception {
		assertEquals(seed, config().currentSeed);
		assertTrue(Files.readString(FILE).contains("\"currentSeed\": " + seed + ","));
	}

	/** A new seed saved, the mappings rebuilt, the world renderer reloaded and the player told. */
	static void assertReglitchedBy(Executable action) throws Throwable {
		long seed = config().currentSeed;
		List<class_1792> before = drawnItems();
		action.execute();
		assertNotEquals(seed, config().currentSeed);
		assertSavedSeed(config().currentSeed);
		// A new seed that happened to give the very same mapping would fail here.
		assertNotEquals(before, drawnItems());
		// shown holds every line since Game.start cleared it, so both lines need only appear
		// somewhere in it, in any order.
		assertTrue(shown.containsAll(List.of("world renderer reloaded", "chat: [Glitch] Reality has been rewritten.")), shown::toString);
	}

	@Test
	void loadingTheModWritesTheConfigBindsF8AndRegistersGlitch() throws Exception {
		// Game.start has already loaded the mod, so the file and the F8 key must exist before any
		// command runs.
		assertTrue(Files.exists(FILE));
		assertTrue(KeyBindingHelper.KEYS.stream().anyMatch(key -> key.code == Main.F8));
		command("glitch seed");
		assertTrue(shown.get(0).startsWith("chat: [Glitch] Current seed is "));
	}

	@Test
	void theGlitchKeyRewritesReality() throws Throwable {
		assertReglitchedBy(() -> {
			// The press alone does nothing; the reglitch comes on the next tick, so the tick has
			// to be inside the action.
			KeyBindingHelper.KEYS.stream().filter(key -> key.code == Main.F8).forEach(class_304::press);
			client.tick();
		});
	}

	@Test
	void scrambleRewritesReality() throws Throwable {
		assertReglitchedBy(() -> command("glitch scramble"));
	}

	@Test
	void seedShowsTheSeedToClickAndCopy() throws Exception {
		// A fixed seed makes the reply text exact, and clearing shown drops the reply to setting
		// it.
		command("glitch seed 42");
		shown.clear();
		command("glitch seed");
		assertEquals(List.of("chat: [Glitch] Current seed is 42 [click: copies 42] [hover: Click to Copy]"), shown);
	}

	@Test
	void settingTheSeedSavesItAndRebuildsTheMappingsAndRefusesABadValue() throws Exception {
		command("glitch seed 1");
		List<class_1792> first = drawnItems();
		command("glitch seed 4242");
		assertSavedSeed(4242);
		assertNotEquals(first, drawnItems());
		assertTrue(shown.contains("chat: [Glitch] Reality has been rewritten with seed 4242"));
		// Unlike the key and scramble, setting a seed reloads the renderer only on the next tick,
		// not during the command.
		assertFalse(shown.contains("world renderer reloaded"));
		client.tick();
		assertTrue(shown.contains("world renderer reloaded"));
		// Seed 1 a second time must give the first list again, so the mapping depends on the seed
		// alone and not on earlier seeds.
		command("glitch seed 1");
		assertEquals(first, drawnItems());

		// 12x does not parse as a long, so the command is refused and the saved seed stays 1.
		assertThrows(CommandSyntaxException.class, () -> command("glitch seed 12x"));
		assertSavedSeed(1);
	}

	@Test
	void joiningAWorldReglitchesOnlyWhenAsked() throws Exception {
		long seed = config().currentSeed;
		Main.join(client);
		assertNotEquals(seed, config().currentSeed);
		assertSavedSeed(config().currentSeed);

		// Changed only in memory; Game.start turns it on again for the next test.
		config().glitchOnWorldJoin = false;
		seed = config().currentSeed;
		Main.join(client);
		assertEquals(seed, config().currentSeed);
	}

	@Test
	void aSavedSeedGivesTheSameMappingAfterARestart() throws Exception {
		// Saved to the file along with seed 777 below, so the restarted process reads it off too.
		config().glitchOnWorldJoin = false;
		command("glitch seed 777");
		// The child needs the same -javaagent argument, taken from this JVM's own arguments, so
		// that its game classes are transformed the same way; orElseThrow fails the test if there
		// is none.
		String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
				.filter(argument -> argument.startsWith("-javaagent:")).findFirst().orElseThrow();
		// Same Java, game.dir and class path, so the child reads the same glitch.json; its error
		// output is merged into what is read below.
		Process restarted = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent,
				"-Dgame.dir=" + System.getProperty("game.dir"), "-cp", System.getProperty("java.class.path"), Main.class.getName())
				.redirectErrorStream(true).start();
		try (OutputStream typed = restarted.getOutputStream()) {
			typed.write("item apple\nsound entity.generic.eat\nsound block.stone.break\n".getBytes());
		}
		// readAllBytes waits until the child closes its output.
		String out = new String(restarted.getInputStream().readAllBytes());
		// drawn and heard run here in this JVM with seed 777, so matching text means the child
		// rebuilt the same mapping from the file alone.
		assertTrue(out.contains("drawn: " + drawn(Main.stack("apple", 0)) + " x1;"), out);
		assertTrue(out.contains("sound: minecraft:" + heard("entity.generic.eat") + "\n"), out);
		assertTrue(out.contains("sound: minecraft:" + heard("block.stone.break") + "\n"), out);
	}
}
