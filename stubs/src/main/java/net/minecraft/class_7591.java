// Stand-in for the game's MessageIndicator.
package net.minecraft;

public class class_7591 {
}
