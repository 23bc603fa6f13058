// Stand-in for Minecraft's Blocks: the ones the mod names, and air (class_2246).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10219 = new class_2248();
    public static final class_2248 field_10479 = new class_2248();
    public static final class_2248 field_10214 = new class_2248();
}
