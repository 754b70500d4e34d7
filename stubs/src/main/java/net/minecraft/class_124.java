// Stand-in for the game's Formatting: gray, green, dark green.
package net.minecraft;

public enum class_124 {
	field_1080, field_1060, field_1077
}
