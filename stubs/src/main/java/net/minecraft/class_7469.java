// Stand-in for the game's MessageSignatureData.
package net.minecraft;

public class class_7469 {
}
