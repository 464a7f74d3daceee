// Stand-in for Minecraft's Blocks: the ones the mod places.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10458 = new class_2248("black_concrete");
    public static final class_2248 field_27115 = new class_2248("tinted_glass");
    public static final class_2248 field_10499 = new class_2248("barrier");
}
