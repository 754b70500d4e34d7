// Stand-in for the game's KeyBinding: a key's held state and its count of presses.
package net.minecraft;

public class class_304 {
	public final int code;
	private boolean pressed;
	private int timesPressed;

	public class_304(String name, int code, class_11900 category) {
		this.code = code;
	}

	/** The key went down once. */
	public void press() { timesPressed++; }

	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}

	public boolean method_1434() { return pressed; }
	public void method_23481(boolean pressed) { this.pressed = pressed; }

	public record class_11900(class_2960 comp_4879) {
		public static final class_11900 field_62556 = new class_11900(new class_2960("misc"));
	}
}
