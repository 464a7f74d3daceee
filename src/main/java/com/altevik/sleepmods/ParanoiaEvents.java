/*
 * Adds server-side paranoia when a player kills an entity of type class_1429, through a single
 * combat-event listener that register hooks up. The class also exposes a fixed set of eight items
 * and a membership test, isRawFood, for other code to call.
 */
package com.altevik.sleepmods;

import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.minecraft.class_1429;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

public class ParanoiaEvents {

    /**
     * Set.of builds an immutable set, and it would throw during class initialization if two of
     * these entries were the same item.
     */
    public static final Set<class_1792> RAW_FOODS = Set.of(
            class_1802.field_8046,
            class_1802.field_8389,
            class_1802.field_8726,
            class_1802.field_8748,
            class_1802.field_8504,
            class_1802.field_8511,
            class_1802.field_8680,
            class_1802.field_8635
    );

    public static boolean isRawFood(class_1792 item) {
        return RAW_FOODS.contains(item);
    }

    public static void register() {
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            if (entity instanceof class_3222 player && killedEntity instanceof class_1429) {
                // A single kill adds 50 paranoia, with no cooldown.
                ParanoiaManager.addParanoia(player, 50);
            }
        });
    }
}
