/*
 * Mixin applied to class_1498 that adds no fields, methods or injections.
 */
package melveria.horsecall.mixin;

import net.minecraft.class_1498;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1498.class)
public class HorseSpawnMixin {
}
