// Stand-in for the game's InGameHud: draws status bars, hotbar and held item name from the player.
package net.minecraft;

public class class_329 {
	public final class_338 chatHud = new class_338();
	private final class_310 client;
	private int lastHealth = 20;

	public class_329(class_310 client) { this.client = client; }

	public void render(class_332 context) {
		class_746 player = client.field_1724;
		int health = (int) Math.ceil(player.method_6032());
		method_37298(context, player, 0, 0, 1, -1, 20.0f, lastHealth, health, 0, false);
		lastHealth = health;
		method_58477(context, player, 0, 0);
		method_58478(context, player, 0, 0, 1, 0);
		method_65022(context, player, 10, 0, 0);
		method_1759(context, null);
		method_1749(context);
	}

	private void method_37298(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex,
			float maxHealth, int lastHealth, int health, int absorption, boolean blinking) {
		context.health = health;
		context.lastHealth = lastHealth;
	}

	private void method_58477(class_332 context, class_1657 player, int top, int right) {
		context.food = player.method_7344().method_7586();
	}

	private static void method_58478(class_332 context, class_1657 player, int y, int heartRows, int healthBarLines, int x) {
		context.armor = player.method_6096();
	}

	/** The bubbles show under water or while air is short. */
	private void method_65022(class_332 context, class_1657 player, int heartCount, int top, int left) {
		int air = player.method_5669();
		context.air = player.method_5869() || air < player.method_5748() ? air : -1;
	}

	/** tickCounter: the game's RenderTickCounter, not modelled. */
	private void method_1759(class_332 context, Object tickCounter) {
		context.selectedSlot = client.field_1724.method_31548().method_67532();
	}

	/**
	 * Set whenever the hand holds anything, as the item id; the game shows the stack's name, and
	 * only briefly after the held stack changes.
	 */
	private void method_1749(class_332 context) {
		class_1799 held = client.field_1724.method_6047();
		context.heldItemName = held.method_7960() ? null : held.method_7909().toString();
	}
}
