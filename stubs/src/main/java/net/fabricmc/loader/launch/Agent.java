// Stand-in for the Fabric loader's start: a Java agent that boots Mixin, registers the mixin
// configs named in fabric.mod.json and runs the game's classes through Mixin as they load.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Agent {

	public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
		MixinBootstrap.init();
		for (JsonElement config : FabricLoader.getInstance().modJson().getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		// The service cannot name its side, and Mixin skips every client mixin on an unknown side.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		IMixinTransformer transformer = ((AgentService) MixinService.getService()).createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// Only net/minecraft classes get mixins here; Fabric's loader also runs mod
				// classes through Mixin.
				if (name == null || !name.startsWith("net/minecraft/")) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					// The JVM would swallow this and load the class without its mixins.
					t.printStackTrace();
					return null;
				}
			}
		});
	}
}
