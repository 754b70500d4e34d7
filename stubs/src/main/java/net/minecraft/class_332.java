// Stand-in for the game's DrawContext: records the HUD values drawn (air -1: hidden).
package net.minecraft;

public class class_332 {
	public int health, lastHealth, food, armor, air, selectedSlot;
	public String heldItemName;
}
