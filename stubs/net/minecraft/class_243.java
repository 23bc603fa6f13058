// Stand-in for Minecraft's Vec3d (class_243).
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /**
     * Uses exact Math.cos and Math.sin, not Minecraft's float sine table, so results can differ
     * slightly.
     */
    public class_243 method_1024(float angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new class_243(field_1352 * cos + field_1350 * sin, field_1351, field_1350 * cos - field_1352 * sin);
    }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    public double method_37268() {
        return field_1352 * field_1352 + field_1350 * field_1350;
    }
}
