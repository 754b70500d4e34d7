// Stand-in for the game's SoundEvents: the item break and player hurt sounds.
package net.minecraft;

public class class_3417 {
	public static final class_6880<class_3414> field_15075 = new class_6880.class_6881<>(sound("entity.item.break"));
	public static final class_3414 field_15115 = sound("entity.player.hurt");

	private static class_3414 sound(String path) { return class_7923.field_41172.get(new class_2960(path)); }
}
