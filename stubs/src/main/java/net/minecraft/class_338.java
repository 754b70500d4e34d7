// Stand-in for the game's ChatHud: the lines the chat shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
	public final List<class_2561> messages = new ArrayList<>();

	public void addMessage(class_2561 message) { method_44811(message, null, null); }

	public void method_44811(class_2561 message, class_7469 signatureData, class_7591 indicator) {
		messages.add(message);
		class_310.out.accept("chat: " + message);
	}
}
