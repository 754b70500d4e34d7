// Stand-in for the game's ClickEvent, and its copy to clipboard action.
package net.minecraft;

public interface class_2558 {
	record class_10606(String value) implements class_2558 {
		@Override
		public String toString() { return "[click: copies " + value + "]"; }
	}
}
