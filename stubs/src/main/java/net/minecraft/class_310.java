// Stand-in for the game's MinecraftClient: a player in a world, run a tick or a frame at a time.
// What the player would see or hear goes to out.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	public static Consumer<String> out = line -> {};

	public final class_315 field_1690 = new class_315();
	public final class_761 field_1769 = new class_761();
	public final class_636 field_1761 = new class_636();
	public final class_746 field_1724 = new class_746(this);
	public final class_1140 soundSystem = new class_1140();
	public final class_10442 itemModelManager = new class_10442();
	public final class_329 inGameHud = new class_329(this);
	public final class_757 gameRenderer = new class_757(this);
	public boolean paused;
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public boolean method_1493() { return paused; }

	/** Runs the task on the client thread, before the next tick. */
	public void execute(Runnable task) { tasks.add(task); }

	/** The queued tasks, the player's tick, then the end of tick event (which Fabric API hooks in). */
	public void tick() {
		while (!tasks.isEmpty()) tasks.poll().run();
		field_1724.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
