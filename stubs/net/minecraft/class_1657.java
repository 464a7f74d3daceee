// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world, String name) {
        super(world, name);
    }

    /** Plays a sound to this player; a null sound fails. */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println(method_5477().getString() + " hears " + sound.id());
    }

    /** Why the player could not sleep. */
    public enum class_1658 {
        NOT_POSSIBLE_NOW
    }
}
