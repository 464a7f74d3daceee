/*
 * Client entry point that stores the latest paranoia value sent by the server and registers the
 * paranoia HUD and the HallucinationRenderer callbacks. ParanoiaHud reads the stored value through
 * getParanoia on each frame.
 */
package com.altevik.sleepmods;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class SleepModsClient implements ClientModInitializer {

    /**
     * Starts at 0, so the HUD draws nothing until the first packet arrives.
     */
    private static int currentParanoia = 0;

    @Override
    public void onInitializeClient() {
        // Register S2C packet receiver
        ClientPlayNetworking.registerGlobalReceiver(
                ParanoiaS2CPacket.ID,
                (payload, context) -> {
                    int paranoia = payload.paranoia();
                    // The write is handed to context.client().execute, so the field is set through
                    // the client's own task queue rather than directly inside the network handler.
                    context.client().execute(() -> {
                        currentParanoia = paranoia;
                    });
                }
        );

        // Register HUD
        HudRenderCallback.EVENT.register(new ParanoiaHud());
        HudRenderCallback.EVENT.register(HallucinationRenderer::render);
        ClientTickEvents.END_CLIENT_TICK.register(HallucinationRenderer::tick);
    }

    public static int getParanoia() {
        return currentParanoia;
    }
}
