// Stand-in for Minecraft's PacketByteBuf: bytes written and read back.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteBuffer buf;

    public class_2540(byte[] bytes) {
        buf = ByteBuffer.wrap(bytes);
    }

    public void writeInt(int value) {
        buf.putInt(value);
    }

    public int readInt() {
        return buf.getInt();
    }

    public byte[] array() {
        return buf.array();
    }

    public int writerIndex() {
        // One position serves both reads and writes, unlike Minecraft's buffer, which keeps
        // separate reader and writer indexes.
        return buf.position();
    }
}
