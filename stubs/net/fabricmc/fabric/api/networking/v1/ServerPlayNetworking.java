// Stand-in for Fabric API's ServerPlayNetworking over singleplayer's loopback connection:
// the payload is encoded into bytes with its registered codec and handed to the client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Arrays;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_2540 buf = new class_2540(new byte[1024]);
        PayloadTypeRegistry.playS2C().codec(payload.method_56479()).encode(buf, payload);
        ClientPlayNetworking.receive(payload.method_56479(), Arrays.copyOf(buf.array(), buf.writerIndex()));
    }
}
