// Stand-in for Minecraft's PlayerEntity (class_1657): abilities, and the host's use-on-entity and use-item paths.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>(null, class_1311.field_6294, class_4048.method_18385(0.6f, 1.8f));
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(TYPE, world);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    public double method_5678() {
        return -0.35;
    }

    public class_1269 interactEntity(class_1297 entity, class_1268 hand) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        return result != class_1269.field_5811 ? result : entity.method_5688(this, hand);
    }

    /**
     * Returns only the UseItemCallback result; Minecraft falls back to the held item's own use
     * when the callback passes.
     */
    public class_1271<class_1799> interactItem(class_1268 hand) {
        return UseItemCallback.EVENT.invoker().interact(this, method_37908(), hand);
    }
}
