// Stand-in for Minecraft's CamelEntity (class_7689): a sitting state and its own tick.
package net.minecraft;

public class class_7689 extends class_1496 {
    private boolean sitting;
    public int ownTicks;

    public class_7689(class_1299<? extends class_7689> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        ownTicks++;
    }

    public boolean method_45350() {
        return sitting;
    }

    public void method_45352() {
        sitting = true;
    }

    public void method_45353() {
        sitting = false;
    }
}
