/*
 * Server-side entry point that defines the mod id and the shared logger, and wires up the mod's
 * systems in one fixed order.
 */
package com.altevik.sleepmods;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SleepMods implements ModInitializer {

    public static final String MOD_ID = "sleepmods";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * ParanoiaS2CPacket has to be registered before ParanoiaManager and ParanoiaEvents, because
     * every paranoia change sends that payload.
     */
    @Override
    public void onInitialize() {
        // Register packets FIRST
        ParanoiaS2CPacket.register();

        // Then everything else
        ModDimensions.register();
        DreamManager.register();

        // Then paranoia stuff
        ParanoiaManager.register();
        ParanoiaEvents.register();

        LOGGER.info("SleepMods initialized. Dreams await!");
    }
}
