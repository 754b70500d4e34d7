// Stand-in for the game's ActionResult: PASS (nothing was done) and SUCCESS.
package net.minecraft;

public interface class_1269 {
	class_9859 field_5811 = new class_9859();
	class_1269 SUCCESS = new class_1269() {};

	final class class_9859 implements class_1269 {}
}
