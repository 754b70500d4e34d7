// Stand-in for the game's PlayerInventory: 0..8 hotbar, 9..35 main, 40 off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] stacks = new class_1799[41];
	private int field_7545;

	public class_1661() { Arrays.fill(stacks, class_1799.EMPTY); }

	public int method_67532() { return field_7545; }
	public void setSelectedSlot(int slot) { field_7545 = slot; }
	/**
	 * Past index 40 this throws; the game returns EMPTY.
	 */
	public class_1799 getStack(int index) { return stacks[index]; }
	public void setStack(int index, class_1799 stack) { stacks[index] = stack; }
}
