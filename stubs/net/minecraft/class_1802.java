// Stand-in for Minecraft's Items: the ones the mod names (class_1802).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_39057 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8071 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8463 = new class_1792(new class_1792.class_1793());
}
