// Stand-in for Minecraft's PassiveEntity (class_1296): breeding age, saved as Age.
package net.minecraft;

public class class_1296 extends class_1314 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    public int method_5618() {
        return breedingAge;
    }

    public void method_5614(int age) {
        // Minecraft's version also syncs the tracked baby flag and runs a grow-up hook on crossing
        // zero.
        this.breedingAge = age;
    }

    @Override
    public boolean method_6109() {
        return breedingAge < 0;
    }

    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Age", breedingAge);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        method_5614(nbt.method_10550("Age"));
    }
}
