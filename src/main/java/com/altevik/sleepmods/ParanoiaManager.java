/*
 * Keeps a server-side paranoia score from 0 to 100 for each player UUID in a static map. Scores
 * are raised or lowered on request and decay by one on a fixed tick interval. Each new value is
 * pushed to that player's client with ParanoiaS2CPacket. register must run once to hook in the
 * decay tick.
 */
package com.altevik.sleepmods;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ParanoiaManager {

    /**
     * Only players whose score was changed have entries; getParanoia treats any UUID not in the
     * map as 0, and scores last only as long as this map does.
     */
    private static final Map<UUID, Integer> paranoiaMap = new HashMap<>();
    private static final int DECAY_INTERVAL = 1200; // 1 minute
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ParanoiaManager::onServerTick);
    }

    public static int getParanoia(UUID uuid) {
        return paranoiaMap.getOrDefault(uuid, 0);
    }

    /**
     * Caps the total at 100 (95 plus 10 stores 100), then sends the stored value and logs the old
     * value, the new value and the requested amount.
     */
    public static void addParanoia(class_3222 player, int amount) {
        UUID uuid = player.method_5667();
        int current = getParanoia(uuid);
        int newVal = Math.min(100, current + amount);
        paranoiaMap.put(uuid, newVal);
        syncToClient(player);
        SleepMods.LOGGER.info("Player {} paranoia: {} -> {} (+{})",
                player.method_5477().getString(), current, newVal, amount);
    }

    /**
     * Floors the total at 0, so reducing 3 by 5 stores 0.
     */
    public static void reduceParanoia(class_3222 player, int amount) {
        UUID uuid = player.method_5667();
        int current = getParanoia(uuid);
        int newVal = Math.max(0, current - amount);
        paranoiaMap.put(uuid, newVal);
        syncToClient(player);
        SleepMods.LOGGER.info("Player {} paranoia: {} -> {} (-{})",
                player.method_5477().getString(), current, newVal, amount);
    }

    public static void syncToClient(class_3222 player) {
        int paranoia = getParanoia(player.method_5667());
        try {
            ParanoiaS2CPacket.send(player, paranoia);
        } catch (Exception ignored) {
            // send failures are ignored
        }
    }

    /**
     * Runs at the end of every server tick, but only every 1200th call acts: it decrements by one
     * each listed player whose score is above 0, so a score of 100 takes 100 intervals to reach 0.
     * Players missing from the list at that tick are skipped.
     */
    private static void onServerTick(MinecraftServer server) {
        tickCounter++;
        if (tickCounter < DECAY_INTERVAL) return;
        tickCounter = 0;

        for (class_3222 player : server.method_3760().method_14571()) {
            UUID uuid = player.method_5667();
            int current = getParanoia(uuid);
            if (current > 0) {
                paranoiaMap.put(uuid, current - 1);
                syncToClient(player);
            }
        }
    }
}
