// Stand-in for the game's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
	private final class_310 client;

	public class_746(class_310 client) { this.client = client; }

	public void method_7353(class_2561 message, boolean overlay) { client.inGameHud.chatHud.addMessage(message); }

	@Override
	public void method_5783(class_3414 sound, float volume, float pitch) { client.soundSystem.method_4854(new class_1102(sound.id())); }

	/** Sneaking follows the sneak key; the hurt animation runs down. */
	public void tick() {
		field_6012++;
		sneaking = client.field_1690.field_1832.method_1434();
		if (field_6235 > 0) field_6235--;
	}
}
