// Stand-in for Minecraft's EntityNavigation (class_1408): moves the mob straight at its target, no path finding.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 targetEntity;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always reports success with no path search; Minecraft returns false when no path is found.
     */
    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.target = null;
        this.speed = speed;
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        targetEntity = null;
        target = null;
    }

    public boolean method_6357() {
        return targetEntity == null && target == null;
    }

    public class_11 method_6349(class_1297 entity, int distance) {
        return new class_11();
    }

    public void tick() {
        if (method_6357()) return;
        double tx = targetEntity != null ? targetEntity.method_23317() : target.field_1352;
        double tz = targetEntity != null ? targetEntity.method_23321() : target.field_1350;
        double dx = tx - mob.method_23317(), dz = tz - mob.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(dist, speed * mob.method_26825(class_5134.field_23719));
        // Sets the position directly in x and z, passing through blocks.
        if (dist > 0) mob.method_5814(mob.method_23317() + dx / dist * step, mob.method_23318(), mob.method_23321() + dz / dist * step);
        if (dist <= step) method_6340();
    }
}
