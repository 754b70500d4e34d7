// Stand-in for the game's Text.
package net.minecraft;

import java.util.List;

public interface class_2561 {
	static class_5250 method_43470(String string) { return new class_5250(new class_8828.class_2585(string)); }

	static class_5250 method_43469(String key, Object... args) { return new class_5250(new class_2588(key, args)); }

	class_7417 method_10851();
	class_2583 method_10866();
	List<class_2561> method_10855();
	class_5250 method_27662();
}
