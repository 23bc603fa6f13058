/*
 * Registers two food items, raw and cooked camel meat, under horse_horn_call and lists both in one
 * creative item group.
 */
package melveria.horsecall;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    public static final String MOD_ID = "horse_horn_call";

    /**
     * Both items are registered during static initialisation of this class, which the
     * registerItems call in main triggers. The raw item uses builder values 3 and 0.3, against 8
     * and 0.8 for the cooked one.
     */
    public static final class_1792 RAW_CAMEL_MEAT = register("raw_camel_meat", new class_1792(new FabricItemSettings()
            .food(new class_4174.class_4175()
                    .method_19238(3)
                    .method_19237(0.3f)
                    .method_19236()
                    .method_19242())));

    public static final class_1792 COOKED_CAMEL_MEAT = register("cooked_camel_meat", new class_1792(new FabricItemSettings()
            .food(new class_4174.class_4175()
                    .method_19238(8)
                    .method_19237(0.8f)
                    .method_19236()
                    .method_19242())));

    public static void registerItems() {
        // The raw item is appended before the cooked one to the entries of group
        // class_7706.field_41061 whenever that group is built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(content -> {
            content.method_45421(RAW_CAMEL_MEAT);
            content.method_45421(COOKED_CAMEL_MEAT);
        });
    }

    /**
     * Registers the item as MOD_ID:name and returns the same instance, so the constants hold the
     * registered items.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, name), item);
    }
}
