// Stand-in for Minecraft's StatusEffects: the ones the mod gives.
package net.minecraft;

/**
 * Twelve plain effects; Minecraft's StatusEffects holds every effect as registry entries.
 */
public class class_1294 {
    public static final class_1291 field_5906 = new class_1291("slow_falling");
    public static final class_1291 field_5907 = new class_1291("resistance");
    public static final class_1291 field_5916 = new class_1291("nausea");
    public static final class_1291 field_38092 = new class_1291("darkness");
    public static final class_1291 field_5924 = new class_1291("regeneration");
    public static final class_1291 field_5923 = new class_1291("water_breathing");
    public static final class_1291 field_5900 = new class_1291("dolphins_grace");
    public static final class_1291 field_5913 = new class_1291("jump_boost");
    public static final class_1291 field_5919 = new class_1291("blindness");
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5910 = new class_1291("strength");
    public static final class_1291 field_5904 = new class_1291("speed");
}
