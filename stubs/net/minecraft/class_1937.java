// Stand-in for Minecraft's World: its key, its blocks and its time of day.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

    public final boolean field_9236;
    protected final MinecraftServer server;
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_5321<class_1937> key;
    private long timeOfDay;

    /** A server's world, or the client's (server null). */
    public class_1937(class_5321<class_1937> key, MinecraftServer server) {
        this.key = key;
        this.server = server;
        this.field_9236 = server == null;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void method_29199(long time) {
        timeOfDay = time;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        // Always true here, while Minecraft returns false outside the build height or when the
        // state is unchanged.
        return true;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }
}
