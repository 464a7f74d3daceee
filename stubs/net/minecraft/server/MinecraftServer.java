// Stand-in for Minecraft's integrated server: its worlds (a dream world only when the mod ships
// data/<namespace>/dimension/<path>.json), its players and its tick.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer() {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        class_2960 id = key.method_29177();
        String file = "data/" + id.method_12836() + "/dimension/" + id.method_12832() + ".json";
        return worlds.computeIfAbsent(key, k -> getClass().getClassLoader().getResource(file) == null ? null : new class_3218(this, k));
    }

    public void execute(Runnable task) {
        task.run();
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** One tick: every world's time of day moves on by one, the players' effects run down, then the mods' end-of-tick handlers run. */
    public void method_3748() {
        worlds.values().forEach(world -> world.method_29199(world.method_8532() + 1));
        playerManager.method_14571().forEach(class_1309::method_6050);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
