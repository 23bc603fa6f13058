// Stand-in for Minecraft's MobNavigation (class_1409).
package net.minecraft;

public class class_1409 extends class_1408 {
    public class_1409(class_1308 mob) {
        super(mob);
    }
}
