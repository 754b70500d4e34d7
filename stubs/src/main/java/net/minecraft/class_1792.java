// Stand-in for the game's Item: an item's kind, with its max damage (0: not damageable).
package net.minecraft;

public class class_1792 {
	public final int maxDamage;

	public class_1792(int maxDamage) { this.maxDamage = maxDamage; }

	@Override
	public String toString() { return class_7923.field_41178.method_10221(this).toString(); }
}
