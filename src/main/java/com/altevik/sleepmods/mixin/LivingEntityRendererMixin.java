/*
 * Attaches an AnimalFaceFeatureRenderer to every class_922 as soon as its constructor finishes,
 * using the target's own method_4046 through a shadow declaration.
 */
package com.altevik.sleepmods.mixin;

import com.altevik.sleepmods.AnimalFaceFeatureRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309,
        M extends class_583<T>> {

    /**
     * Shadow of the target's method_4046, so calling it here calls the real method on the instance
     * being built.
     */
    @Shadow
    protected abstract boolean method_4046(class_3887<T, M> feature);

    /**
     * Injecting at RETURN adds the feature after the constructor's own setup, once per renderer
     * instance. The cast through Object is needed because the mixin class itself is not declared
     * as a class_3883.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(class_5617.class_5618 ctx, M model,
                        float shadowRadius, CallbackInfo ci) {
        // Add animal face feature to all living entities
        method_4046(new AnimalFaceFeatureRenderer<>(
                (class_3883) (Object) this
        ));
    }
}
