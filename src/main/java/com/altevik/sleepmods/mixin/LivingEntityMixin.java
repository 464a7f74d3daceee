/*
 * Raises a server player's paranoia by 10 whenever they start eating an item that
 * ParanoiaEvents.isRawFood accepts, by hooking the start of class_1309's eatFood.
 */
package com.altevik.sleepmods.mixin;

import com.altevik.sleepmods.ParanoiaEvents;
import com.altevik.sleepmods.ParanoiaManager;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "eatFood", at = @At("HEAD"))
    private void onEatFood(class_1937 world, class_1799 stack, class_4174 foodComponent, CallbackInfoReturnable<class_1799> cir) {
        // Acts only when world.field_9236 is false and the entity is a class_3222, the type
        // ParanoiaManager takes; the cap there means a player at 95 ends at 100.
        if (!world.field_9236 && (Object) this instanceof class_3222 player) {
            if (ParanoiaEvents.isRawFood(stack.method_7909())) {
                ParanoiaManager.addParanoia(player, 10);
            }
        }
    }
}
