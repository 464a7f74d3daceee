// Stand-in for Minecraft's VertexConsumer: the layer drawn and where its draws are recorded.
package net.minecraft;

import java.util.List;

public record class_4588(class_1921 layer, List<String> lines) {
}
