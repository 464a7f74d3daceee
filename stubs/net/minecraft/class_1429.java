// Stand-in for Minecraft's AnimalEntity.
package net.minecraft;

public class class_1429 extends class_1309 {
    public class_1429(class_1937 world, String name) {
        super(world, name);
    }
}
