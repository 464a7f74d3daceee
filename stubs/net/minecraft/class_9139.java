// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** A codec of one value: written through getter, read back through constructor. */
    static <B, V, T1> class_9139<B, V> method_56434(class_9139<? super B, T1> codec, Function<V, T1> getter, Function<T1, V> constructor) {
        return new class_9139<>() {
            public V decode(B buf) {
                return constructor.apply(codec.decode(buf));
            }

            public void encode(B buf, V value) {
                codec.encode(buf, getter.apply(value));
            }
        };
    }
}
