// Stand-in for the game's ScreenHandler: the player's own inventory screen and its cursor.
package net.minecraft;

public class class_1703 {
	public int field_7763;
	public class_1799 cursor = class_1799.EMPTY;

	/** A PICKUP click swaps the cursor with the slot: slot 36+n is hotbar slot n, 9..35 the main inventory. */
	public void pickup(int slot, class_1661 inventory) {
		int index = slot >= 36 ? slot - 36 : slot;
		class_1799 taken = inventory.getStack(index);
		inventory.setStack(index, cursor);
		cursor = taken;
	}
}
