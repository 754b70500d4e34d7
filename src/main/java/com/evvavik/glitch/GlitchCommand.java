/*
 * Registers the client command tree /glitch scramble, /glitch seed and /glitch seed <long>, and
 * implements each handler. scramble defers to Glitch.performReglitch. The seed handlers read or
 * replace GlitchConfig.currentSeed and report back in chat. Every handler returns 1.
 */
package com.evvavik.glitch;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;

public class GlitchCommand {

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
		dispatcher.register(ClientCommandManager.literal("glitch")
				.then(ClientCommandManager.literal("scramble")
						.executes(GlitchCommand::scramble)
				)
				.then(ClientCommandManager.literal("seed")
						.executes(GlitchCommand::getSeed)
						.then(ClientCommandManager.argument("value", LongArgumentType.longArg())
								.executes(context -> setSeed(context, LongArgumentType.getLong(context, "value")))
						)
				)
		);
	}

	private static int scramble(CommandContext<FabricClientCommandSource> context) {
		Glitch.performReglitch(context.getSource().getClient());
		return 1;
	}

	private static int getSeed(CommandContext<FabricClientCommandSource> context) {
		long currentSeed = GlitchConfig.getInstance().currentSeed;

		// The seed text gets a click action built from the seed string and a hover text reading
		// Click to Copy. It is styled with field_1077, the same as the seed in setSeed's reply.
		class_2558 copyAction = new class_2558.class_10606(String.valueOf(currentSeed));
		class_2568 hoverAction = new class_2568.class_10613(class_2561.method_43470("Click to Copy"));

		class_2561 seedText = class_2561.method_43470(String.valueOf(currentSeed))
				.method_10862(class_2583.field_24360
						.method_10977(class_124.field_1077)
						.method_10958(copyAction)
						.method_10949(hoverAction)
				);

		class_2561 feedback = class_2561.method_43470("[Glitch] ")
				.method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470("Current seed is ").method_27692(class_124.field_1060))
				.method_10852(seedText);

		context.getSource().sendFeedback(feedback);
		return 1;
	}

	// Metodo chiamato da /glitch seed <value>
	private static int setSeed(CommandContext<FabricClientCommandSource> context, long newSeed) {
		// Same order as performReglitch: store, save, then reglitch. Any long the argument parser
		// yields is accepted, including negatives and 0.
		GlitchConfig.getInstance().currentSeed = newSeed;
		GlitchConfig.save();

		GlitchManager.reglitch(newSeed);

		if (context.getSource().getClient().field_1769 != null) {
			// method_3279 is handed to the client's execute instead of being called directly. The
			// lambda reads field_1769 again when it runs, after the null check here.
			context.getSource().getClient().execute(() -> context.getSource().getClient().field_1769.method_3279());
		}

		context.getSource().sendFeedback(class_2561.method_43470("[Glitch] ")
				.method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470("Reality has been rewritten with seed ").method_27692(class_124.field_1060))
				.method_10852(class_2561.method_43470(String.valueOf(newSeed)).method_27692(class_124.field_1077))
		);
		return 1;
	}
}
