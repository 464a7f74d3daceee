/*
 * Draws a client-side paranoia meter on each HUD frame from the value SleepModsClient holds. The
 * meter is a bordered bar right of screen center near the bottom edge, with a percentage label
 * beside it. At higher values it adds a flickering eye texture, a rare centered monster image and
 * a pulsing bar. Nothing is drawn when the value is 0 or below, when client.field_1724 is null, or
 * when client.field_1690.field_1842 is set. pulseTimer is the only state kept between frames, and
 * it drives both the bar pulse and the eye flicker.
 */
package com.altevik.sleepmods;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class ParanoiaHud implements HudRenderCallback {

    /**
     * Pulse phase: it grows each frame only while paranoia is above 75 and is reset to 0
     * otherwise, so the pulse restarts from its midpoint when the value climbs back over 75.
     */
    private float pulseTimer = 0;
    private static final class_2960 EYE_TEXTURE =
            class_2960.method_60655(SleepMods.MOD_ID, "textures/gui/eye.png");
    private static final class_2960 MONSTER_TEXTURE =
            class_2960.method_60655(SleepMods.MOD_ID, "textures/gui/minimonster.png");

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (client.field_1690.field_1842) return;

        int paranoia = SleepModsClient.getParanoia();
        if (paranoia <= 0) return;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // === BAR ABOVE HOTBAR, RIGHT OF CENTER ===
        int baseWidth = 81;
        int barHeight = 5;

        int centerX = screenWidth / 2;
        int x = centerX + 10;

        // Places the bar 49 pixels above the bottom (39, plus its height of 5, plus 5); with
        // screenHeight 240 the bar spans y 191 to 196.
        int y = screenHeight - 39 - barHeight - 5;

        // === THE EYE — semi transparent, big, flickering ===
        if (paranoia > 60) {
            // The flicker phase mixes the method_60637(true) value with the pulseTimer left by the
            // previous frame, because the pulse update comes later in this method; from 61 to 75
            // pulseTimer stays 0.
            float eyeAlpha = (float)(Math.sin(tickCounter.method_60637(true) * 0.05f + pulseTimer * 0.5f) * 0.5 + 0.5);
            // Peak opacity ramps linearly from near 0 just above 60 to full at 100; at paranoia 80
            // the factor is 20/40 = 0.5, so eyeAlphaInt peaks at 127.
            int eyeAlphaInt = (int)(eyeAlpha * 255 * ((paranoia - 60) / 40.0f));
            if (eyeAlphaInt > 0) {
                drawContext.method_51422(1f, 1f, 1f, eyeAlphaInt / 255f);
                drawContext.method_25290(EYE_TEXTURE,
                        screenWidth / 2 - 64, 20, 0, 0, 128, 128, 128, 128);
                // Restores the 1,1,1,1 color set before the eye, so the monster image, bar and
                // label are not left at the eye's alpha.
                drawContext.method_51422(1f, 1f, 1f, 1f);
            }
        }

        // === MONSTER PEEK — rare ===
        if (paranoia > 90 && Math.random() < 0.01) {
            // Math.random() is rolled every frame, so above 90 the 256 by 256 image shows on
            // roughly one frame in a hundred, centered and opaque.
            drawContext.method_25290(MONSTER_TEXTURE,
                    (screenWidth - 256) / 2, (screenHeight - 256) / 2,
                    0, 0, 256, 256, 256, 256);
        }

        // === PULSING SCALE + ALPHA ===
        float scale = 1.0f;
        int alpha = 255;
        if (paranoia > 75) {
            // Pulse speed scales from 0.1 at 75 up to 0.3 at 100; at 90 it is 0.1 + 0.6 * 0.2 =
            // 0.22.
            float speed = 0.1f + ((paranoia - 75) / 25.0f) * 0.2f;
            pulseTimer += tickCounter.method_60637(true) * speed;
            // The scale swings by up to 10% at 100, giving 0.9 to 1.1, and by only 2% at 80.
            scale = 1.0f + (float)(Math.sin(pulseTimer) * 0.1f * ((paranoia - 75) / 25.0f));
            // Alpha oscillates between 145 and 255 at 1.5 times the scale frequency, so size and
            // opacity drift out of step.
            alpha = 200 + (int)(55 * Math.sin(pulseTimer * 1.5f));
            if (alpha < 0) alpha = 0;
            if (alpha > 255) alpha = 255;
        } else {
            pulseTimer = 0;
        }

        // apply scale
        drawContext.method_51448().method_22903();
        // Moving to the bar's center, scaling, then moving back makes the bar grow and shrink
        // about its middle instead of its top-left corner.
        float centerBarX = x + baseWidth / 2.0f;
        float centerBarY = y + barHeight / 2.0f;
        drawContext.method_51448().method_46416(centerBarX, centerBarY, 0);
        drawContext.method_51448().method_22905(scale, scale, 1.0f);
        drawContext.method_51448().method_46416(-centerBarX, -centerBarY, 0);

        // === COOL OUTLINE + FILL ===
        // dark background
        drawContext.method_25294(x - 1, y - 1, x + baseWidth + 1, y + barHeight + 1, 0xAA000000);

        // the fill
        int filledWidth = (int)((paranoia / 100.0) * baseWidth);
        int color = getParanoiaColor(paranoia);
        // Replaces the top byte of the 0xRRGGBB band color with the pulse alpha, which stays 255
        // at or below 75.
        int finalColor = (alpha << 24) | (color & 0xFFFFFF);

        if (filledWidth > 0) {
            drawContext.method_25294(x, y, x + filledWidth, y + barHeight, finalColor);
        }

        // border
        drawContext.method_25294(x - 1, y - 1, x + baseWidth + 1, y, 0xFF555555);
        drawContext.method_25294(x - 1, y + barHeight, x + baseWidth + 1, y + barHeight + 1, 0xFF555555);
        drawContext.method_25294(x - 1, y, x, y + barHeight, 0xFF555555);
        drawContext.method_25294(x + baseWidth, y, x + baseWidth + 1, y + barHeight, 0xFF555555);

        // tiny highlight line at the edge of fill
        if (filledWidth > 0 && filledWidth < baseWidth) {
            drawContext.method_25294(x + filledWidth - 1, y, x + filledWidth, y + barHeight, 0xFFFFFFFF);
        }

        // Closing the scaled section here keeps the label at normal size; above 75 the label still
        // uses finalColor, so it pulses in opacity and shows the red band.
        drawContext.method_51448().method_22909();

        // === TEXT RIGHT OF BAR ===
        String label = paranoia + "%";
        int textX = x + baseWidth + 4;
        int textY = y - 1;
        int textColor = paranoia > 75 ? finalColor : 0xFFFFFFFF;
        drawContext.method_51433(client.field_1772, label, textX, textY, textColor, true);
    }

    /**
     * Maps paranoia into four bands: below 30, 30 to 49, 50 to 74, and 75 and up.
     */
    private int getParanoiaColor(int paranoia) {
        if (paranoia < 30) {
            return 0x2ECC71; // green
        } else if (paranoia < 50) {
            return 0x9B59B6; // purple
        } else if (paranoia < 75) {
            return 0xE67E22; // orange
        } else {
            return 0xE74C3C; // red
        }
    }
}
