// Stand-in for Minecraft's DrawContext: each call is recorded as a line with its arguments.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587(lines);

    public void method_51422(float red, float green, float blue, float alpha) {
        lines.add(String.format("shader color %.2f %.2f %.2f %.2f", red, green, blue, alpha));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add(String.format("texture %s at %d %d size %dx%d", texture, x, y, width, height));
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" at %d %d #%08X%s", text, x, y, color, shadow ? " shadow" : ""));
        // The width is six per character here, while Minecraft measures each glyph with the text
        // renderer.
        return x + 6 * text.length();
    }
}
