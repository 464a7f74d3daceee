/*
 * Drives client-side hallucinations through a paired tick and HUD draw that share static timers.
 * tick counts down the current face flash and, between flashes, the delay until the next one. When
 * that delay runs out, tick picks a position and duration and may play a fright sound. render
 * draws a purple tint from 50 paranoia and a flickering red wash at 100, and while a flash is
 * active it draws the face, fading as the flash timer runs down.
 */
package com.altevik.sleepmods;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class HallucinationRenderer {

    private static final class_2960 FACE_TEXTURE =
            class_2960.method_60655(SleepMods.MOD_ID, "textures/misc/hallucination_face.png");

    private static final class_2960 FRIGHT_SOUND_ID = class_2960.method_60655(SleepMods.MOD_ID, "fright");
    private static final Random random = new Random();

    private static int faceFlashTimer = 0;
    private static int faceFlashDuration = 0;
    private static int faceX = 0, faceY = 0;
    private static int soundCooldown = 0;
    private static int nextFlashDelay = 100;

    public static void tick(class_310 client) {
        if (client.field_1724 == null) return;

        int paranoia = SleepModsClient.getParanoia();
        // Below 30 paranoia, any active flash is cancelled, but the pending delay is kept for when
        // paranoia rises again.
        if (paranoia < 30) {
            faceFlashTimer = 0;
            return;
        }

        if (soundCooldown > 0) soundCooldown--;

        if (faceFlashTimer > 0) {
            faceFlashTimer--;
        } else {
            nextFlashDelay--;
            if (nextFlashDelay <= 0) {
                // The gap between flashes is 20 to 60 ticks at 70 paranoia or more, 60 to 200
                // ticks at 50 to 69, and 100 to 400 ticks at 30 to 49.
                int maxDelay = paranoia >= 70 ? 60 : paranoia >= 50 ? 200 : 400;
                int minDelay = paranoia >= 70 ? 20 : paranoia >= 50 ? 60 : 100;

                int screenW = client.method_22683().method_4486();
                int screenH = client.method_22683().method_4502();

                // Keeps a 64-pixel face fully on screen. Math.max(1, …) keeps nextInt's bound
                // positive on windows 64 pixels or smaller.
                faceX = random.nextInt(Math.max(1, screenW - 64));
                faceY = random.nextInt(Math.max(1, screenH - 64));
                // A flash lasts 15 to 24 ticks at 70 paranoia or more, otherwise 5 to 12 ticks.
                faceFlashDuration = paranoia >= 70 ? 15 + random.nextInt(10) : 5 + random.nextInt(8);
                faceFlashTimer = faceFlashDuration;

                nextFlashDelay = minDelay + random.nextInt(maxDelay - minDelay + 1);

                // The sound plays only at 70 paranoia or more and then waits 200 to 399 ticks.
                // Because soundCooldown only decrements while paranoia is at least 30, the wait
                // can stretch out.
                if (paranoia >= 70 && soundCooldown <= 0) {
                    class_3414 frightSound = class_3414.method_47908(FRIGHT_SOUND_ID);
                    client.field_1724.method_5783(frightSound, 0.7F, 0.8F + random.nextFloat() * 0.4F);
                    soundCooldown = 200 + random.nextInt(200);
                }
            }
        }
    }

    public static void render(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int paranoia = SleepModsClient.getParanoia();
        if (paranoia < 30) return;

        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();

        if (paranoia >= 50) {
            // The tint's alpha grows from 0 at 50 paranoia to 40 at 100.
            int alpha = (int) ((paranoia - 50) * 0.8f);
            int tintColor = (alpha << 24) | 0x400040;
            drawContext.method_25294(0, 0, screenW, screenH, tintColor);
        }

        if (paranoia >= 100) {
            // A new random alpha of 30 to 49 is chosen on every frame, which makes the red wash
            // flicker.
            int redAlpha = 30 + random.nextInt(20);
            drawContext.method_25294(0, 0, screenW, screenH, (redAlpha << 24) | 0xFF0000);
        }

        if (faceFlashTimer > 0) {
            int faceSize = paranoia >= 70 ? 64 : 32;
            // The face fades linearly as the timer counts down; for example, with a duration of 20
            // and 10 ticks left, alpha is 0.5.
            float alpha = (float) faceFlashTimer / Math.max(1, faceFlashDuration);
            drawContext.method_51422(1.0f, 1.0f, 1.0f, alpha);
            drawContext.method_25290(FACE_TEXTURE, faceX, faceY, 0, 0, faceSize, faceSize, faceSize, faceSize);
            // Resets the shader color so that later HUD drawing is not tinted.
            drawContext.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
