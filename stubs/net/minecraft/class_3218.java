// Stand-in for Minecraft's ServerWorld: heights, spawn point and the entities spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, server);
    }

    /** One above the highest block of the column, or the bottom when it has none. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = method_31607();
        for (var block : blocks.entrySet()) {
            class_2338 pos = block.getKey();
            if (pos.method_10263() == x && pos.method_10260() == z && !block.getValue().method_26215()) {
                top = Math.max(top, pos.method_10264() + 1);
            }
        }
        return top;
    }

    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    public class_2338 method_43126() {
        return new class_2338(0, 64, 0);
    }

    public boolean spawnEntity(class_1297 entity) {
        entities.add(entity);
        System.out.println(entity.method_5477().getString() + " spawns in " + method_27983().method_29177());
        return true;
    }
}
