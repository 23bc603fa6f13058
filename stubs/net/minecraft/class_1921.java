// Stand-in for Minecraft's RenderLayer (class_1921): one layer per texture.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_1921(class_2960 texture) {
    private static final Map<class_2960, class_1921> LAYERS = new HashMap<>();

    public static class_1921 method_23578(class_2960 texture) {
        return LAYERS.computeIfAbsent(texture, class_1921::new);
    }
}
