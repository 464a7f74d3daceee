// Stand-in for Minecraft's SoundCategory (field_15256: ambient).
package net.minecraft;

public enum class_3419 {
    field_15256
}
