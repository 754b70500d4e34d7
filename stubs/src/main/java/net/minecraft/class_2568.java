// Stand-in for the game's HoverEvent, and its show text action.
package net.minecraft;

public interface class_2568 {
	record class_10613(class_2561 value) implements class_2568 {
		@Override
		public String toString() { return "[hover: " + value + "]"; }
	}
}
