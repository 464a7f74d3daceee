// Stand-in for Minecraft's LivingEntity: its status effects, and eating.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1937 world, String name) {
        super(world, name);
    }

    public boolean method_6092(class_1293 effect) {
        // Always replaces an active effect of the same type here, while Minecraft merges the two
        // by its upgrade rules.
        effects.put(effect.effect(), effect);
        System.out.println(method_5477().getString() + " gets " + effect);
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        if (effects.remove(effect) == null) return false;
        System.out.println(method_5477().getString() + " loses " + effect);
        return true;
    }

    /** One tick: effects run down and end, but the endless (-1). */
    public void method_6050() {
        effects.replaceAll((e, i) -> i.duration() < 0 ? i : new class_1293(e, i.duration() - 1, i.amplifier(), i.ambient(), i.showParticles()));
        effects.values().removeIf(effect -> effect.duration() == 0);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public class_1799 eatFood(class_1937 world, class_1799 stack, class_4174 food) {
        // Nothing is applied and the stack is not shrunk.
        System.out.println(method_5477().getString() + " eats " + stack.method_7909());
        return stack;
    }
}
