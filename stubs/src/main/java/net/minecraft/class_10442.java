// Stand-in for the game's ItemModelManager: keeps the stack whose model it would draw.
package net.minecraft;

public class class_10442 {
	public class_1799 drawn;

	/** The game's render state, display context, world and held item context are not modelled. */
	public void method_65596(Object renderState, class_1799 stack, Object displayContext, Object world, Object entity, int seed) {
		drawn = stack;
	}
}
