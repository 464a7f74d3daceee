/*
 * Defines the single-int payload that carries a player's paranoia from server to client. It holds
 * the payload ID under the mod's namespace, the codec, and helpers to register the type and to
 * send it to one player. register must run before any send, and the client receiver matches on the
 * same ID.
 */
package com.altevik.sleepmods;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ParanoiaS2CPacket(int paranoia) implements class_8710 {

    public static final class_8710.class_9154<ParanoiaS2CPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655(SleepMods.MOD_ID, "paranoia_sync"));

    /**
     * The codec writes and reads only the paranoia component through class_9135.field_49675, and
     * rebuilds the record with its constructor.
     */
    public static final class_9139<class_2540, ParanoiaS2CPacket> CODEC =
            class_9139.method_56434(
                    class_9135.field_49675, ParanoiaS2CPacket::paranoia,
                    ParanoiaS2CPacket::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }

    public static void send(class_3222 player, int paranoia) {
        ServerPlayNetworking.send(player, new ParanoiaS2CPacket(paranoia));
    }
}
