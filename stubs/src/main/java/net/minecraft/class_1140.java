// Stand-in for the game's SoundSystem: plays a sound instance by its id.
package net.minecraft;

public class class_1140 {
	public class_11518 method_4854(class_1113 sound) {
		class_310.out.accept("sound: " + sound.method_4775());
		return class_11518.STARTED;
	}

	public enum class_11518 {
		STARTED
	}
}
