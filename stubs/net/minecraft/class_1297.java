// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    protected class_1937 world;
    private double x, y, z;
    protected float yaw, pitch;

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return () -> name;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    /**
     * Only the coordinates change here, while Minecraft also moves the bounding box.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // No sound is played; it is only printed.
        System.out.printf("sound %s at %s, volume %.2f pitch %.2f%n", sound.id(), name, volume, pitch);
    }
}
