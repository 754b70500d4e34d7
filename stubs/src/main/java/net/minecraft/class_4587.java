// Stand-in for the game's MatrixStack: the rotations applied to the camera.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4587 {
	public final Quaternionf rotation = new Quaternionf();

	public void method_22907(Quaternionf quaternion) { rotation.mul(quaternion); }

	/** The roll around the view axis, in degrees. */
	public float roll() { return (float) Math.toDegrees(rotation.getEulerAnglesZYX(new Vector3f()).z); }
}
