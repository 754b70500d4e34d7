// Stand-in for the game's MathHelper.
package net.minecraft;

import java.awt.Color;

public class class_3532 {
	/** Hue, saturation and value in 0..1 to 0xRRGGBB. */
	public static int method_15369(float hue, float saturation, float value) {
		return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
	}

	public static int method_15340(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}
