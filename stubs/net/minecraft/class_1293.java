// Stand-in for Minecraft's StatusEffectInstance (duration -1: endless).
package net.minecraft;

public record class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
    public class_1293(class_1291 effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    /**
     * Tests match this format, not Minecraft's toString.
     */
    @Override
    public String toString() {
        return effect + " " + duration + " amplifier " + amplifier;
    }
}
