// Stand-in for Minecraft's AnimalEntity (class_1429): love ticks that count down.
package net.minecraft;

public class class_1429 extends class_1296 {
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (loveTicks > 0) loveTicks--;
    }

    public boolean method_6479() {
        return loveTicks > 0;
    }

    /**
     * Ignores the player, which Minecraft records as the breeding cause.
     */
    public void method_6480(class_1657 player) {
        loveTicks = 600;
    }

    public void method_6477() {
        loveTicks = 0;
    }
}
