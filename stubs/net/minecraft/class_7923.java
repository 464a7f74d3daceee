// Stand-in for Minecraft's Registries, with the vanilla sounds the mod names.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        class_2960 ghastScream = class_2960.method_60656("entity.ghast.scream");
        class_2378.method_10230(field_41172, ghastScream, class_3414.method_47908(ghastScream));
    }
}
