// Stand-in for Minecraft's ServerPlayerEntity: sleeping, its spawn point, moving between worlds.
package net.minecraft;

import com.mojang.datafixers.util.Either;

public class class_3222 extends class_1657 {
    private class_2338 spawnPoint;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    /** Sleeps in the bed at pos, only at night; the bed becomes the spawn point. */
    public Either<class_1657.class_1658, class_3902> trySleep(class_2338 pos) {
        long time = world.method_8532() % 24000;
        if (time < 12542 || time > 23459) {
            System.out.println(method_5477().getString() + " can't sleep now: you can sleep only at night");
            return Either.left(class_1657.class_1658.NOT_POSSIBLE_NOW);
        }
        spawnPoint = pos;
        System.out.println(method_5477().getString() + " sleeps");
        return Either.right(class_3902.field_17274);
    }

    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        world = target;
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        System.out.printf("%s teleports to %s %.1f %.1f %.1f%n", method_5477().getString(), target.method_27983().method_29177(), x, y, z);
    }

    public class_2338 method_26280() {
        return spawnPoint;
    }
}
