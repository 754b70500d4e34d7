// Stand-in for the game's AbstractSoundInstance: a sound to play, by id.
package net.minecraft;

public class class_1102 implements class_1113 {
	protected final class_2960 field_5448;

	public class_1102(class_2960 id) { field_5448 = id; }

	@Override
	public class_2960 method_4775() { return field_5448; }
}
