// Stand-in for the game's SlotActionType: PICKUP.
package net.minecraft;

public enum class_1713 {
	field_7790
}
