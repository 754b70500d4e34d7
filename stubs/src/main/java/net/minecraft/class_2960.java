// Stand-in for the game's Identifier: a sound or item id in the minecraft namespace.
package net.minecraft;

public record class_2960(String path) {
	public String method_12832() { return path; }

	@Override
	public String toString() { return "minecraft:" + path; }
}
