// Stand-in for Minecraft's EntityModel: a render is recorded as a line.
package net.minecraft;

public class class_583<T extends class_1297> {
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        vertices.lines().add(String.format("model %s light %d overlay %d color #%08X", vertices.layer().texture(), light, overlay, color));
    }
}
