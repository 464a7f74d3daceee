// Stand-in for Minecraft's LivingEntityRenderer: draws the model with the entity's texture, then each feature.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_922<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {
    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        this.model = model;
    }

    @Override
    public M method_4038() {
        return model;
    }

    protected final boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        String name = entity.method_5477().getString().toLowerCase();
        // The texture comes from the entity's name here, while Minecraft asks the renderer's
        // getTexture for it.
        class_2960 texture = class_2960.method_60656("textures/entity/" + name + "/" + name + ".png");
        model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23580(texture)), light, class_4608.field_21444, -1);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, tickDelta, yaw, 0);
        }
    }
}
