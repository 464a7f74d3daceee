// Stand-in for Minecraft's EntityRendererFactory and its Context (type only).
package net.minecraft;

public interface class_5617 {
    class class_5618 {
    }
}
