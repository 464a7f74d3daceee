/*
 * Moves server players into one of nine dream dimensions, counts their stay down each tick, and
 * returns them to the overworld. enterDream chooses a dimension, builds landing blocks, and then
 * queues a server task that teleports the player, starts their timer in dreamTimers and applies
 * that dream's effects and paranoia change. onServerTick, hooked up by register, decrements every
 * timer. When a timer runs out or paranoia reaches 100, it calls wakeUp; it also drops entries for
 * players who are offline or no longer in a dream dimension. register must run before any tick,
 * because the tick handler looks up the whisper sound it registers.
 */
package com.altevik.sleepmods;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class DreamManager {

    /**
     * 20 * 60 * 2 = 2400 ticks, which is two minutes at 20 ticks per second.
     */
    public static final int DREAM_TIME_LIMIT_TICKS = 20 * 60 * 2; 

    /**
     * Maps a player's UUID to the ticks left in their dream; an entry exists from the queued
     * teleport until the tick loop removes it.
     */
    private static final Map<UUID, Integer> dreamTimers = new HashMap<>();
    private static final Random random = new Random();

    public static void register() {
        class_2960 whisper = class_2960.method_60655(SleepMods.MOD_ID, "paralysis_whisper");
        // Registers a sound event under the same id that onServerTick later looks up to play the
        // paralysis whisper.
        class_2378.method_10230(class_7923.field_41172, whisper, class_3414.method_47908(whisper));
        ServerTickEvents.END_SERVER_TICK.register(DreamManager::onServerTick);
    }

    public static void enterDream(class_3222 player, class_2338 bedPos) {
        // Dreams cannot nest: a player already in any dream dimension is ignored, and no timer is
        // started.
        if (isDreamDimension(player.method_37908().method_27983())) return;

        MinecraftServer server = player.method_5682();
        if (server == null) return;

        class_5321<class_1937> dreamKey;

        // Above 70 paranoia (70 itself does not count), the paralysis dream has a 70% chance.
        // Otherwise the choice is uniform over the eight dreams from getRandomDream, which never
        // returns paralysis.
        if (ParanoiaManager.getParanoia(player.method_5667()) > 70 && random.nextFloat() < 0.7f) {
            dreamKey = ModDimensions.DREAM_PARALYSIS;
        } else {
            dreamKey = getRandomDream();
        }

        class_3218 dreamWorld = server.method_3847(dreamKey);

        // If the chosen world is not loaded, nothing happens at all: no teleport, no effects and
        // no timer.
        if (dreamWorld != null) {
            int x = player.method_31477();
            int z = player.method_31479();
            int y = 100;

            if (dreamKey == ModDimensions.DREAM_GOLDEN) {
                y = 62;
            } else if (dreamKey == ModDimensions.DREAM_PARALYSIS) {
                // The paralysis dream builds a closed 3x3 shell, 4 blocks tall, from y-1 to y+2.
                // Of its 36 positions, only the two centre cells at y and y+1 are set to
                // field_10124, which leaves a column exactly the player's height; the other 34 get
                // field_10458.
                y = 10; 

                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 2; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            class_2338 pos = new class_2338(x + dx, y + dy, z + dz);

                            if (dx == 0 && dz == 0 && (dy == 0 || dy == 1)) {
                                dreamWorld.method_8501(pos, class_2246.field_10124.method_9564());
                            } else {
                                dreamWorld.method_8501(pos, class_2246.field_10458.method_9564());
                            }
                        }
                    }
                }
            } else if (dreamKey == ModDimensions.DREAM_VOID || dreamKey == ModDimensions.DREAM_SKY) {
                // A 3x3 platform one block below y = 100, centred on the player's column.
                for(int dx = -1; dx <= 1; dx++) {
                    for(int dz = -1; dz <= 1; dz++) {
                        dreamWorld.method_8501(new class_2338(x + dx, y - 1, z + dz), class_2246.field_27115.method_9564());
                    }
                }
            } else {
                // Other dreams land on the heightmap's top for this column. If that reports a
                // value below the world's minimum height, the value from method_31600 is used
                // instead.
                y = dreamWorld.method_8624(class_2902.class_2903.field_13197, x, z);
                if (y < dreamWorld.method_31607()) y = dreamWorld.method_31600();
            }

            // Java lambdas can only capture effectively final locals, and y is reassigned above,
            // so final copies are needed for the queued task.
            final int finalY = y;
            final class_5321<class_1937> finalDreamKey = dreamKey;
            // A paralysis dream lasts 300 to 599 ticks; every other dream lasts 1200 to 3599
            // ticks.
            int duration = (finalDreamKey == ModDimensions.DREAM_PARALYSIS) ? 300 + random.nextInt(300) : 1200 + random.nextInt(2400);

            // The landing blocks above are placed right away. The teleport, timer and effects run
            // later as a queued server task.
            server.execute(() -> {
                // Always sets field_10499 directly under the landing spot in every dream; in the
                // paralysis shell, this replaces the floor block at the centre.
                dreamWorld.method_8501(new class_2338(x, finalY - 1, z), class_2246.field_10499.method_9564());

                player.method_14251(dreamWorld, x + 0.5, finalY, z + 0.5, player.method_36454(), player.method_36455());

                // The timer starts only once the player has actually been moved, and put replaces
                // any existing entry for the same UUID.
                dreamTimers.put(player.method_5667(), duration);

                // These two 200-tick effects are the same ones wakeUp applies, so entering and
                // leaving a dream look alike.
                player.method_6092(new class_1293(class_1294.field_5906, 200, 0, false, false));
                player.method_6092(new class_1293(class_1294.field_5907, 200, 4, false, false));

                // Each dream's effects last as long as its timer. Paranoia changes are +5 for
                // upside down, +20 for nightmare, -10 for peaceful, +10 for void and +30 for
                // paralysis. Golden and maze dreams get only the arrival effects.
                if (finalDreamKey == ModDimensions.DREAM_UPSIDE_DOWN) {
                    player.method_6092(new class_1293(class_1294.field_5916, duration, 0, false, false));
                    player.method_6092(new class_1293(class_1294.field_5906, duration, 0, false, false));
                    ParanoiaManager.addParanoia(player, 5);
                } else if (finalDreamKey == ModDimensions.DREAM_NIGHTMARE) {
                    player.method_6092(new class_1293(class_1294.field_38092, duration, 0, false, false));
                    ParanoiaManager.addParanoia(player, 20);
                } else if (finalDreamKey == ModDimensions.DREAM_PEACEFUL) {
                    player.method_6092(new class_1293(class_1294.field_5924, duration, 1, false, false));
                    ParanoiaManager.reduceParanoia(player, 10);
                } else if (finalDreamKey == ModDimensions.DREAM_OCEAN) {
                    player.method_6092(new class_1293(class_1294.field_5923, duration, 0, false, false));
                    player.method_6092(new class_1293(class_1294.field_5900, duration, 0, false, false));
                } else if (finalDreamKey == ModDimensions.DREAM_SKY) {
                    player.method_6092(new class_1293(class_1294.field_5913, duration, 1, false, false)); 
                    player.method_6092(new class_1293(class_1294.field_5906, duration, 0, false, false));
                } else if (finalDreamKey == ModDimensions.DREAM_VOID) {
                    player.method_6092(new class_1293(class_1294.field_5919, duration, 0, false, false)); 
                    player.method_6092(new class_1293(class_1294.field_5909, duration, 1, false, false));
                    ParanoiaManager.addParanoia(player, 10);
                } else if (finalDreamKey == ModDimensions.DREAM_PARALYSIS) {
                    // Paralysis applies field_5909 at amplifier 255 and field_5913 at amplifier
                    // 128.
                    player.method_6092(new class_1293(class_1294.field_5909, duration, 255, false, false));
                    player.method_6092(new class_1293(class_1294.field_5913, duration, 128, false, false)); 
                    player.method_6092(new class_1293(class_1294.field_5919, duration, 0, false, false));
                    ParanoiaManager.addParanoia(player, 30);
                }

                SleepMods.LOGGER.info("Player {} entered dream {}", player.method_5477().getString(), finalDreamKey.method_29177());
            });
        }
    }

    private static void onServerTick(MinecraftServer server) {
        if (dreamTimers.isEmpty()) return;

        var iterator = dreamTimers.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            UUID uuid = entry.getKey();
            // The decremented value is written back only when the player stays in the dream; every
            // other branch removes the entry instead.
            int ticksLeft = entry.getValue() - 1;

            // An offline player resolves to null, so their entry is dropped without wakeUp being
            // called.
            class_3222 player = server.method_3760().method_14602(uuid);
            if (player != null && isDreamDimension(player.method_37908().method_27983())) {

                // A 1-in-40 chance per tick, which plays the whisper about every 40 ticks, or two
                // seconds, on average.
                if (player.method_37908().method_27983() == ModDimensions.DREAM_PARALYSIS && random.nextInt(40) == 0) {
                    player.method_17356(class_7923.field_41172.method_10223(class_2960.method_60655(SleepMods.MOD_ID, "paralysis_whisper")), class_3419.field_15256, 1.0f, 1.0f);
                }

                // Reaching 100 paranoia forces an early wake with no time advance. The removal has
                // to go through the iterator, because removing from the map during iteration would
                // throw ConcurrentModificationException.
                if (ParanoiaManager.getParanoia(uuid) >= 100) {
                    wakeUp(player, server, 0);
                    player.method_17356(class_7923.field_41172.method_10223(class_2960.method_60655("minecraft", "entity.ghast.scream")), class_3419.field_15256, 1.0f, 1.0f);
                    iterator.remove();
                    continue;
                }

                if (ticksLeft <= 0) {
                    // A normal wake pushes overworld time forward by 1200 to 3599 ticks.
                    int timeToAdvance = 1200 + random.nextInt(2400);
                    wakeUp(player, server, timeToAdvance);
                    iterator.remove();
                } else {
                    entry.setValue(ticksLeft);
                }
            } else {
                // This handles a player who is offline or who has already left the dream
                // dimensions.
                iterator.remove();
            }
        }
    }

    /**
     * Works without touching dreamTimers. If it is called from outside the tick loop, the leftover
     * entry is removed on the next tick, because the player is no longer in a dream dimension by
     * then.
     */
    public static void wakeUp(class_3222 player, MinecraftServer server, int timeToAdvance) {
        // Removes these six effect types, which the dreams apply.
        player.method_6016(class_1294.field_5916);
        player.method_6016(class_1294.field_5906);
        player.method_6016(class_1294.field_5919);
        player.method_6016(class_1294.field_5909);
        player.method_6016(class_1294.field_5913);
        player.method_6016(class_1294.field_38092);

        class_3218 overworld = server.method_3847(class_1937.field_25179);
        if (overworld != null) {

            // Sends the player to their own spawn position if they have one, otherwise to the
            // overworld spawn, one block above it in either case.
            class_2338 spawnPos = player.method_26280();

            if (spawnPos != null) {
                player.method_14251(overworld, spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.0, spawnPos.method_10260() + 0.5, player.method_36454(), player.method_36455());
            } else {
                spawnPos = overworld.method_43126();
                player.method_14251(overworld, spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.0, spawnPos.method_10260() + 0.5, player.method_36454(), player.method_36455());
            }

            player.method_6092(new class_1293(class_1294.field_5906, 200, 0, false, false)); 
            player.method_6092(new class_1293(class_1294.field_5907, 200, 4, false, false)); 

            // A value of zero, which the paranoia-triggered wake passes, leaves overworld time
            // unchanged.
            if (timeToAdvance > 0) {
                overworld.method_29199(overworld.method_8532() + timeToAdvance);
            }

            SleepMods.LOGGER.info("Player {} woke up", player.method_5477().getString());
        }
    }

    /**
     * Checks by reference against the nine keys in ModDimensions.
     */
    public static boolean isDreamDimension(class_5321<class_1937> key) {
        return key == ModDimensions.DREAM_UPSIDE_DOWN ||
                key == ModDimensions.DREAM_PEACEFUL ||
                key == ModDimensions.DREAM_NIGHTMARE ||
                key == ModDimensions.DREAM_GOLDEN ||
                key == ModDimensions.DREAM_SKY ||
                key == ModDimensions.DREAM_OCEAN ||
                key == ModDimensions.DREAM_MAZE ||
                key == ModDimensions.DREAM_VOID ||
                key == ModDimensions.DREAM_PARALYSIS; 
    }

    private static class_5321<class_1937> getRandomDream() {
        // nextInt(8) yields 0 to 7, and 7 falls to the default branch, so each of the eight dreams
        // has a 1/8 chance and paralysis is never returned.
        int choice = random.nextInt(8);

        return switch (choice) {
            case 0 -> ModDimensions.DREAM_UPSIDE_DOWN;
            case 1 -> ModDimensions.DREAM_PEACEFUL;
            case 2 -> ModDimensions.DREAM_NIGHTMARE;
            case 3 -> ModDimensions.DREAM_GOLDEN;
            case 4 -> ModDimensions.DREAM_SKY;
            case 5 -> ModDimensions.DREAM_OCEAN;
            case 6 -> ModDimensions.DREAM_MAZE;
            default -> ModDimensions.DREAM_VOID;
        };
    }
}
