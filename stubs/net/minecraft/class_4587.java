// Stand-in for Minecraft's MatrixStack: each call is recorded as a line.
package net.minecraft;

import java.util.List;

/**
 * Keeps no matrices: calls only add lines, transforming nothing.
 */
public class class_4587 {
    private final List<String> lines;

    public class_4587(List<String> lines) {
        this.lines = lines;
    }

    public void method_22903() {
        lines.add("push");
    }

    public void method_46416(float x, float y, float z) {
        lines.add(String.format("translate %.1f %.1f %.1f", x, y, z));
    }

    public void method_22905(float x, float y, float z) {
        lines.add(String.format("scale %.2f %.2f %.2f", x, y, z));
    }

    public void method_22909() {
        lines.add("pop");
    }
}
