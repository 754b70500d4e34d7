package com.evvavik.glitch;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1102;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;

/**
 * The stand-in client with the mod loaded once, as the host starts it, and what it has shown.
 */
final class Game {
	static final List<String> shown = new ArrayList<>();
	static class_310 client;

	/** Every toggle on but chat gaslighting, which only the chat tests want. */
	static class_310 start() throws Exception {
		// The client and the mod start once per JVM; later calls only reset the toggles and the
		// shown lines.
		if (client == null) {
			class_310.out = shown::add;
			client = Main.start();
		}
		// Every public boolean field counts as a toggle, so a new one is turned on here with no
		// change. The long seed is left alone.
		for (Field toggle : GlitchConfig.class.getFields()) {
			if (toggle.getType() == boolean.class) toggle.setBoolean(config(), true);
		}
		config().chatGaslighting = false;
		shown.clear();
		return client;
	}

	static GlitchConfig config() { return GlitchConfig.getInstance(); }

	static void command(String line) throws Exception { Main.dispatcher.execute(line, Main.source); }

	static class_1792 drawn(class_1799 stack) {
		// Only the stack matters to this call; drawn then holds the stack that was actually drawn.
		client.itemModelManager.method_65596(null, stack, null, null, null, 0);
		return client.itemModelManager.drawn.method_7909();
	}

	static String heard(String id) {
		// Clears the shown lines so the first line is this sound as played. Callers lose any
		// earlier output.
		shown.clear();
		client.soundSystem.method_4854(new class_1102(new class_2960(id)));
		return shown.get(0).substring("sound: minecraft:".length());
	}

	static class_332 hud() {
		class_332 hud = new class_332();
		client.inGameHud.render(hud);
		return hud;
	}
}
