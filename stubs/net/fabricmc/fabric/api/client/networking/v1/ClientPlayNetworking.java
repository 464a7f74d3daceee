// Stand-in for Fabric API's ClientPlayNetworking: decodes what the server sent and hands it to the receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // A second registration for the same id silently replaces the first here, while Fabric API
        // keeps the first and returns false.
        receivers.put(id, handler);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_8710.class_9154<?> id, byte[] bytes) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) receivers.get(id);
        T payload = PayloadTypeRegistry.playS2C().<T>codec(id).decode(new class_2540(bytes));
        if (handler != null) handler.receive(payload, class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
