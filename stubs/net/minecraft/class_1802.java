// Stand-in for Minecraft's Items: the raw foods the mod names, and bread; each registered by name.
package net.minecraft;

/**
 * Nine items without settings; Minecraft's Items holds every item.
 */
public class class_1802 {
    public static final class_1792 field_8046 = register("beef");
    public static final class_1792 field_8389 = register("porkchop");
    public static final class_1792 field_8726 = register("chicken");
    public static final class_1792 field_8748 = register("mutton");
    public static final class_1792 field_8504 = register("rabbit");
    public static final class_1792 field_8511 = register("rotten_flesh");
    public static final class_1792 field_8680 = register("spider_eye");
    public static final class_1792 field_8635 = register("poisonous_potato");
    public static final class_1792 field_8229 = register("bread");

    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), new class_1792(name));
    }
}
