// Stand-in for Minecraft's FoodComponent (type only).
package net.minecraft;

public class class_4174 {
}
