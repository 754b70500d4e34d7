// Stand-in for the game's GameRenderer: the camera of each frame.
package net.minecraft;

public class class_757 {
	private final class_310 field_4015;

	public class_757(class_310 client) { field_4015 = client; }

	/** One frame's camera. */
	public class_4587 render(float tickProgress) {
		class_4587 matrices = new class_4587();
		method_3198(matrices, tickProgress);
		return matrices;
	}

	/** While hurt, the camera rolls away from the hit and back. */
	private void method_3198(class_4587 matrices, float tickProgress) {
		class_746 player = field_4015.field_1724;
		float hurt = player.field_6235 - tickProgress;
		// Linear; the game eases by sine.
		if (hurt > 0) matrices.method_22907(class_7833.field_40718.rotationDegrees(-14.0f * hurt / player.field_6254));
	}
}
