// Stand-in for the game's GameOptions: the use, attack and sneak keys.
package net.minecraft;

public class class_315 {
	public final class_304 field_1904 = new class_304("key.use", 1, class_304.class_11900.field_62556);
	public final class_304 field_1886 = new class_304("key.attack", 0, class_304.class_11900.field_62556);
	public final class_304 field_1832 = new class_304("key.sneak", 340, class_304.class_11900.field_62556);
}
