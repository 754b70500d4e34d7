/*
 * Sets up the client side of the mod: the /glitch commands, a key binding, a per-tick callback and
 * a world-join callback. On each client tick, key presses lead to performReglitch. Then, while
 * field_1724 exists and method_1493 is false, the tick drives FalseDecayManager, HudGlitchManager
 * and the desneakTimer countdown.
 */
package com.evvavik.glitch;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class Glitch implements ClientModInitializer {

	public static final String MOD_ID = "glitch";

	private static class_304 glitchKey;
	public static int desneakTimer = 0;

	@Override
	public void onInitializeClient() {

		GlitchConfig.getInstance();

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			GlitchCommand.register(dispatcher);
		});

		glitchKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"Glitch", 297, class_304.class_11900.field_62556));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (glitchKey.method_1436()) {
				performReglitch(client);
			}

			if (client.field_1724 != null && !client.method_1493()) {

				if (client.field_1690.field_1904.method_1434() || client.field_1690.field_1886.method_1434()) {
					FalseDecayManager.tryFakeBreak(client);
				}
				// tick runs every tick whether or not either key is held, so queued clicks keep
				// draining after release.
				FalseDecayManager.tick(client);

				HudGlitchManager.tick(client);

				if (desneakTimer > 0) {
					desneakTimer--;
					client.field_1690.field_1832.method_23481(false);
				}
			}
		});

		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			if (GlitchConfig.getInstance().glitchOnWorldJoin) {
				// Same steps as performReglitch, but without method_3279 or the chat message.
				long newSeed = System.nanoTime();
				GlitchConfig.getInstance().currentSeed = newSeed;
				GlitchConfig.save();
				GlitchManager.reglitch(newSeed);
			}
		});
	}

	public static void performReglitch(class_310 client) {
		// The new seed is stored and saved before reglitch. This keeps currentSeed, which
		// FalseDecayManager also mixes into its bar seeds, in step with the new mappings.
		long newSeed = System.nanoTime();
		GlitchConfig.getInstance().currentSeed = newSeed;
		GlitchConfig.save();

		GlitchManager.reglitch(newSeed);

		if (client.field_1769 != null) client.field_1769.method_3279();

		if (client.field_1724 != null) {
			client.field_1724.method_7353(
					class_2561.method_43470("[Glitch] ").method_27692(class_124.field_1080)
							.method_10852(class_2561.method_43470("Reality has been rewritten.").method_27692(class_124.field_1060)), false);
		}
	}
}
