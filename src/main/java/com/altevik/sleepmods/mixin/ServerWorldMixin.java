/*
 * Changes how class_1588 entities spawn in the two dream worlds from ModDimensions, checked at the
 * start of spawnEntity. Spawns are blocked in DREAM_PEACEFUL and given two class_1293 values
 * through method_6092 in DREAM_NIGHTMARE.
 */
package com.altevik.sleepmods.mixin;

import com.altevik.sleepmods.ModDimensions;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin {

    /**
     * Other entity types and other worlds pass through untouched, and spawnEntity then runs as
     * normal.
     */
    @Inject(method = "spawnEntity", at = @At("HEAD"), cancellable = true)
    private void onSpawnEntity(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        class_3218 world = (class_3218) (Object) this;

        if (entity instanceof class_1588) {
            if (world.method_27983() == ModDimensions.DREAM_PEACEFUL) {
                // Setting a return value on this cancellable hook stops spawnEntity before its
                // body runs, so the entity is not added and the caller receives false.
                cir.setReturnValue(false);
            } else if (world.method_27983() == ModDimensions.DREAM_NIGHTMARE) {
                class_1588 hostile = (class_1588) entity;
                // Both class_1293 values use the arguments -1 and 1, and they are applied before
                // the original spawn continues.
                hostile.method_6092(new class_1293(class_1294.field_5910, -1, 1));
                hostile.method_6092(new class_1293(class_1294.field_5904, -1, 1));
            }
        }
    }
}
