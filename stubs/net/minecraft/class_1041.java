// Stand-in for Minecraft's Window (class_1041).
package net.minecraft;

public class class_1041 {
    /**
     * Fixed; Minecraft computes it from window size and GUI scale.
     */
    public int scaledHeight = 480;

    public int method_4502() {
        return scaledHeight;
    }
}
