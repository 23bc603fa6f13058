// Stand-in for Minecraft's Biome: only its temperature (class_1959).
package net.minecraft;

public record class_1959(float method_8712) {
}
