/*
 * Sends a server player into a dream through DreamManager.enterDream after a trySleep call
 * succeeds, passing the same position that trySleep received.
 */
package com.altevik.sleepmods.mixin;

import com.mojang.datafixers.util.Either;
import com.altevik.sleepmods.DreamManager;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3902;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {

    @Inject(method = "trySleep", at = @At("RETURN"))
    private void onTrySleep(class_2338 pos, CallbackInfoReturnable<Either<class_1657.class_1658, class_3902>> cir) {
        // The hook sees the finished result: only an Either holding its right-hand class_3902
        // leads to the dream, while a class_1657.class_1658 on the left skips it.
        if (cir.getReturnValue().right().isPresent()) {
            class_3222 player = (class_3222) (Object) this;
            DreamManager.enterDream(player, pos);
        }
    }
}
