/*
 * Maps variant and marking enums to texture identifiers under the "minecraft" namespace, with
 * paths of the form textures/entity/horse/horse_<name>.png or horse_markings_<name>.png. The two
 * lookups are independent static methods with no shared state. getMarkingTexture returns null to
 * signal that there is no overlay.
 */
package melveria.horsecall.util;

import net.minecraft.class_2960;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class HorseTextureUtil {
    
    /**
     * Returns the ResourceLocation of the base coat texture for the specified variant.
     */
    public static class_2960 getBaseTexture(CustomAnimatedHorseEntity.HorseVariant variant) {
        String color;
        // Names are the constant lowercased, except DARK_BROWN, which becomes "darkbrown" without
        // the underscore. A null variant throws NullPointerException at this switch.
        switch (variant) {
            case WHITE: color = "white"; break;
            case BLACK: color = "black"; break;
            case GRAY: color = "gray"; break;
            case CHESTNUT: color = "chestnut"; break;
            case CREAMY: color = "creamy"; break;
            case DARK_BROWN: color = "darkbrown"; break;
            // Any variant not listed above falls back to brown, which gives
            // minecraft:textures/entity/horse/horse_brown.png.
            default: color = "brown";
        }
        return new class_2960("minecraft", "textures/entity/horse/horse_" + color + ".png");
    }

    /**
     * Returns the ResourceLocation of the marking texture for the specified marking.
     * Returns null if no marking (HorseMarking.NONE).
     */
    public static class_2960 getMarkingTexture(CustomAnimatedHorseEntity.HorseMarking marking) {
        // NONE is checked before the switch and yields null. A null marking passes this test and
        // then throws NullPointerException at the switch.
        if (marking == CustomAnimatedHorseEntity.HorseMarking.NONE) {
            return null;
        }
        
        String markingName;
        switch (marking) {
            case WHITE: markingName = "white"; break;
            case WHITEFIELD: markingName = "whitefield"; break;
            case WHITEDOTS: markingName = "whitedots"; break;
            case BLACKDOTS: markingName = "blackdots"; break;
            // Any marking constant not listed also yields null, so callers must handle null even
            // when the marking is not NONE.
            default: return null;
        }
        // For example, WHITEDOTS gives
        // minecraft:textures/entity/horse/horse_markings_whitedots.png.
        return new class_2960("minecraft", "textures/entity/horse/horse_markings_" + markingName + ".png");
    }
}
