// Stand-in for Minecraft's ItemGroups (class_7706).
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41061 = new class_5321<>(new class_2960("minecraft", "food_and_drink"));
}
