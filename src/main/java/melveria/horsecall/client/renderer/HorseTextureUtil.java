/*
 * Builds one texture identifier from a horse variant and a marking: the variant chooses
 * horse_<colour>, and the marking appends a _markings_<kind> suffix or just .png. For example
 * DARK_BROWN with WHITEDOTS gives
 * horse_horn_call:textures/entity/horse/horse_darkbrown_markings_whitedots.png.
 */
package melveria.horsecall.client.renderer;

import net.minecraft.class_2960;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class HorseTextureUtil {
    
    public static class_2960 getTexture(
            CustomAnimatedHorseEntity.HorseVariant variant, 
            CustomAnimatedHorseEntity.HorseMarking marking) {
        
        // Build the texture path based on variant and marking
        String variantName = switch (variant) {
            case WHITE -> "white";
            case BLACK -> "black";
            case GRAY -> "gray";
            case CHESTNUT -> "chestnut";
            case CREAMY -> "creamy";
            case DARK_BROWN -> "darkbrown";
            // Any variant without its own case here maps to brown.
            default -> "brown";
        };
        
        String texturePath = "horse_horn_call:textures/entity/horse/horse_" + variantName;
        
        switch (marking) {
            case WHITE -> texturePath += "_markings_white.png";
            case WHITEFIELD -> texturePath += "_markings_whitefield.png";
            case WHITEDOTS -> texturePath += "_markings_whitedots.png";
            case BLACKDOTS -> texturePath += "_markings_blackdots.png";
            // Markings without a case get the plain variant texture, so a BLACK variant gives
            // horse_black.png.
            default -> texturePath += ".png";
        }
        
        // The single-string constructor reads the text before the colon as the namespace, here
        // horse_horn_call.
        return new class_2960(texturePath);
    }
}
