// Stand-in for the game's PlainTextContent, and its literal string.
package net.minecraft;

public interface class_8828 extends class_7417 {
	String comp_737();

	record class_2585(String comp_737) implements class_8828 {
		@Override
		public String toString() { return comp_737; }
	}
}
