// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, passengers, tracked data.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 implements class_1275, class_5568 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final List<class_1297> passengers = new ArrayList<>();
    protected final class_2945 field_6011 = new class_2945();
    private class_1297 vehicle;
    private class_2561 customName;
    private double x, y, z;
    public double lastX, lastZ;
    private float yaw, pitch;
    public float field_5982, field_6004;
    private class_243 velocity = class_243.field_1353;
    public boolean field_6007;
    private boolean onGround, noGravity, sprinting;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.method_5693();
    }

    protected void method_5693() {
    }

    /**
     * Empty here; in Minecraft this method runs the entity's base tick.
     */
    public void method_5773() {
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        // Only the coordinates change; Minecraft's version also moves the bounding box and cached
        // block position.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_5710(yaw, pitch);
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_238 method_5829() {
        float half = type.method_18386().field_18067() / 2;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public float method_17682() {
        return type.method_18386().field_18068();
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_5710(float yaw, float pitch) {
        method_36456(yaw % 360.0f);
        method_36457(pitch % 360.0f);
    }

    public class_243 method_5720() {
        double pitchRad = pitch * Math.PI / 180;
        double yawRad = -yaw * Math.PI / 180;
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
        field_6007 = true;
    }

    public void method_5784(class_1313 type, class_243 movement) {
        // Adds the movement unchecked; Minecraft's version resolves block collisions and step-up
        // and updates the on-ground flag.
        method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5799() {
        // Reads the fluid at the entity's block each call; Minecraft returns a flag set in the
        // base tick.
        return world.method_8316(method_24515()).method_39360(class_3612.field_15910);
    }

    public boolean method_5805() {
        // Always true here; Minecraft answers false once the entity is removed.
        return true;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public boolean method_5804(class_1297 vehicle) {
        // Unchecked: Minecraft's version refuses unsuitable vehicles and dismounts first; here an
        // old vehicle still lists this entity.
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public List<class_1297> method_5685() {
        return passengers;
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public boolean method_5626(class_1297 passenger) {
        return passengers.contains(passenger);
    }

    public class_1309 method_5642() {
        for (class_1297 passenger : passengers) {
            if (passenger instanceof class_1309 living) return living;
        }
        return null;
    }

    public double method_5621() {
        return method_17682() * 0.75;
    }

    public double method_5678() {
        return 0.0;
    }

    public void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        if (method_5626(passenger)) positionUpdater.accept(passenger, x, y + method_5621() + passenger.method_5678(), z);
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    @FunctionalInterface
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
