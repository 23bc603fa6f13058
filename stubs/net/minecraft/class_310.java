// Stand-in for Minecraft's MinecraftClient (class_310): a player, a window, a text renderer, class-path resources.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private final class_3300 resourceManager = new class_3300();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }
}
