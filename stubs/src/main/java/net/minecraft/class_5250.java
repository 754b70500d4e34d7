// Stand-in for the game's MutableText: content, style and appended parts. Shown as its text,
// with each part's click and hover actions behind it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final class_7417 content;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	public class_5250(class_7417 content) { this.content = content; }

	@Override public class_7417 method_10851() { return content; }
	@Override public class_2583 method_10866() { return style; }
	@Override public List<class_2561> method_10855() { return siblings; }
	@Override public class_5250 method_27662() { return new class_5250(content); }

	public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_10977(formatting)); }

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder shown = new StringBuilder(content.toString());
		if (style.click() != null) shown.append(' ').append(style.click());
		if (style.hover() != null) shown.append(' ').append(style.hover());
		siblings.forEach(shown::append);
		return shown.toString();
	}
}
