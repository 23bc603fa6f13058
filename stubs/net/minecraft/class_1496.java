// Stand-in for Minecraft's AbstractHorseEntity (class_1496): saddle, eating grass, jump strength.
package net.minecraft;

public class class_1496 extends class_1429 implements class_5146 {
    private boolean saddled, eatingGrass;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Starts from an empty builder at default values, not Minecraft's mob attributes with its own
     * health and speed.
     */
    public static class_5132.class_5133 method_26899() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23728);
    }

    @Override
    public boolean method_6725() {
        return saddled;
    }

    public void setSaddled(boolean saddled) {
        this.saddled = saddled;
    }

    public void method_6740(boolean eatingGrass) {
        this.eatingGrass = eatingGrass;
    }

    public boolean method_6724() {
        return eatingGrass;
    }

    public double method_6771() {
        return method_26825(class_5134.field_23728);
    }

    public class_1924 method_48926() {
        return method_37908();
    }
}
