// Stand-in for the game's ItemStack: an item, a count and damage, with the durability bar.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(class_1802.field_8162, 0);

	private final class_1792 item;
	private final int count;
	public int damage;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
	public class_1792 method_7909() { return item; }
	public int method_7947() { return count; }
	public boolean method_7963() { return item.maxDamage > 0; }
	public int method_7936() { return item.maxDamage; }
	public int method_7919() { return damage; }

	/** Shown once the item has taken damage. */
	public boolean method_31578() { return method_7963() && damage > 0; }

	/** 0..13 of the bar's length, for the part of the durability left. */
	public int method_31579() { return class_3532.method_15340(Math.round(13.0f - damage * 13.0f / item.maxDamage), 0, 13); }

	/** From red (broken) to green (intact). */
	public int method_31580() {
		return class_3532.method_15369(Math.max(0.0f, (item.maxDamage - damage) / (float) item.maxDamage) / 3.0f, 1.0f, 1.0f);
	}

	@Override
	public String toString() { return item + " x" + count + (damage > 0 ? " damage " + damage : ""); }
}
