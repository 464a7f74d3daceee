// Stand-in for Minecraft's TextRenderer (type only).
package net.minecraft;

public class class_327 {
}
