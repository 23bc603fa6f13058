// Stand-in for Minecraft's BiomeKeys (class_1972).
package net.minecraft;

public class class_1972 {
    public static final class_5321<class_1959> field_9451 = key("plains");
    public static final class_5321<class_1959> field_9449 = key("savanna");
    public static final class_5321<class_1959> field_35117 = key("snowy_plains");

    private static class_5321<class_1959> key(String path) {
        return new class_5321<>(new class_2960("minecraft", path));
    }
}
