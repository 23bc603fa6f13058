// Stand-in for Minecraft's MobEntity (class_1308): goals and navigation run in its tick.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1409(this);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.method_5959();
    }

    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6201.tick();
        navigation.tick();
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData,
            class_2487 entityNbt) {
        return entityData;
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    /**
     * Only requires the block below pos not to be field_10124; Minecraft asks that block whether
     * it allows spawning.
     */
    public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason,
            class_2338 pos, class_5819 random) {
        return !world.method_8320(pos.method_10074()).method_27852(class_2246.field_10124);
    }
}
