// Stand-in for Minecraft's Item (class_1792), with its Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        this.food = settings.food;
    }

    public class_4174 method_19264() {
        return food;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public static class class_1793 {
        protected class_4174 food;
    }
}
