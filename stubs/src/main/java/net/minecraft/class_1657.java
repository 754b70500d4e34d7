// Stand-in for the game's PlayerEntity, with the members of LivingEntity and Entity it uses.
package net.minecraft;

public class class_1657 {
	public int field_6012;
	public int field_6235;
	public int field_6254;
	public final class_8080 field_42108 = new class_8080();
	public final class_1703 field_7512 = new class_1703();
	private final class_1661 inventory = new class_1661();
	private final class_1702 hungerManager = new class_1702();
	public float health = 20;
	public int armor;
	public int air = 300;
	/**
	 * submerged and velocity are plain fields that only outside code changes; the game works both
	 * out from the world each tick.
	 */
	public boolean submerged;
	public boolean sneaking;
	public class_243 velocity = new class_243(0, 0, 0);

	public float method_6032() { return health; }
	public class_1702 method_7344() { return hungerManager; }
	public int method_6096() { return armor; }
	public int method_5669() { return air; }
	public int method_5748() { return 300; }
	public boolean method_5869() { return submerged; }
	public boolean method_5715() { return sneaking; }
	public class_243 method_18798() { return velocity; }
	public class_1661 method_31548() { return inventory; }
	public class_1799 method_6047() { return inventory.getStack(inventory.method_67532()); }
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.MAIN_HAND ? method_6047() : inventory.getStack(40); }

	/** Heard only through the client's own player. */
	public void method_5783(class_3414 sound, float volume, float pitch) {}
}
