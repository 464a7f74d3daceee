/*
 * Defines the nine resource keys DreamManager uses to find dream worlds on the server and to tell
 * whether a player is currently inside one. Each key pairs the registry key class_7924.field_41223
 * with an id in the mod's namespace. The keys only name dimensions; if the server has no world for
 * one, method_3847 returns null and enterDream does nothing. The keys are created when the class
 * initializes.
 */
package com.altevik.sleepmods;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModDimensions {

    /**
     * DreamManager compares world keys with == against these constants, so new dream dimensions
     * need both a key here and an entry in isDreamDimension.
     */
    public static final class_5321<class_1937> DREAM_UPSIDE_DOWN = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655(SleepMods.MOD_ID, "dream_upside_down")
    );

    public static final class_5321<class_1937> DREAM_PEACEFUL = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655(SleepMods.MOD_ID, "dream_peaceful")
    );

    public static final class_5321<class_1937> DREAM_NIGHTMARE = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655(SleepMods.MOD_ID, "dream_nightmare")
    );

    public static final class_5321<class_1937> DREAM_GOLDEN = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655(SleepMods.MOD_ID, "dream_golden")
    );

    public static final class_5321<class_1937> DREAM_SKY = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655(SleepMods.MOD_ID, "dream_sky")
    );

    public static final class_5321<class_1937> DREAM_OCEAN = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655(SleepMods.MOD_ID, "dream_ocean")
    );

    public static final class_5321<class_1937> DREAM_MAZE = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655(SleepMods.MOD_ID, "dream_maze")
    );

    public static final class_5321<class_1937> DREAM_VOID = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655(SleepMods.MOD_ID, "dream_void")
    );

    /**
     * getRandomDream never returns this key; it is reached only through the high-paranoia branch
     * in enterDream.
     */
    public static final class_5321<class_1937> DREAM_PARALYSIS = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655(SleepMods.MOD_ID, "dream_paralysis") 
    );

    /**
     * Only logs. Calling it makes the class initialize, which creates the keys above.
     */
    public static void register() {
        SleepMods.LOGGER.info("Registering Mod Dimensions for sleepmods");
    }
}
