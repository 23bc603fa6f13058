// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }
}
