/*
 * Draws an extra overlay layer on entities of type class_1429, but only on the client, only while
 * the client's paranoia value is at least 30, and only during the world's night window. The
 * overlay's opacity grows with paranoia. Above 80 paranoia, the overlay texture switches from the
 * mod's face image to the vanilla zombie or skeleton texture, picked from the entity's UUID. The
 * renderer keeps no state of its own and reads paranoia from SleepModsClient on every call.
 */
package com.altevik.sleepmods;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;

@Environment(EnvType.CLIENT)
public class AnimalFaceFeatureRenderer<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {

    private static final class_2960 FACE_TEXTURE = class_2960.method_60655(SleepMods.MOD_ID, "textures/misc/hallucination_face.png");
    private static final class_2960 ZOMBIE_TEXTURE = class_2960.method_60656("textures/entity/zombie/zombie.png");
    private static final class_2960 SKELETON_TEXTURE = class_2960.method_60656("textures/entity/skeleton/skeleton.png");

    public AnimalFaceFeatureRenderer(class_3883<T, M> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {

        if (!(entity instanceof class_1429)) return;

        int paranoia = SleepModsClient.getParanoia();
        if (paranoia < 30) return;

        // Reduces the absolute world time to the time within the current day, so the night test
        // works on any day; for example, 37000 becomes 13000, which counts as night.
        long time = entity.method_37908().method_8532() % 24000L;
        boolean isNight = time >= 13000 && time <= 23000;

        if (!isNight) return;

        // Opacity rises linearly from 30 paranoia: 65 gives 35/70 = 0.5, 100 gives 1.0, and
        // anything higher is clamped at 1.0.
        float alpha = Math.min(1.0f, (paranoia - 30) / 70.0f);

        class_2960 textureToUse = FACE_TEXTURE;
        if (paranoia > 80) {
            long uuidBits = entity.method_5667().getLeastSignificantBits();
            // The parity test splits entities evenly between the two textures, and each entity
            // keeps its pick. A negative odd value gives -1 here, not 1, so it also selects the
            // skeleton texture.
            textureToUse = (uuidBits % 2 == 0) ? ZOMBIE_TEXTURE : SKELETON_TEXTURE;
        }

        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23580(textureToUse));

        // Packs the opacity into the top byte over pure white RGB; at alpha 0.5 this gives 127 <<
        // 24 | 0xFFFFFF = 0x7FFFFFFF.
        int color = ((int)(alpha * 255) << 24) | 0xFFFFFF;

        // Renders the model from method_17165 a second time with the overlay texture, so the
        // overlay follows the model's current pose.
        this.method_17165().method_2828(matrices, vertexConsumer, light, class_4608.field_21444, color);
    }
}
