// Stand-in for the game's WorldRenderer.
package net.minecraft;

public class class_761 {
	public void method_3279() { class_310.out.accept("world renderer reloaded"); }
}
