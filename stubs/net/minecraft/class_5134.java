// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1320("generic.max_health", 20.0);
    public static final class_1320 field_23719 = new class_1320("generic.movement_speed", 0.7);
    public static final class_1320 field_23728 = new class_1320("horse.jump_strength", 0.7);
}
