/*
 * Marker interface extending GeoAnimatable that adds no members of its own.
 */
package melveria.horsecall.mixin;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoHorse extends GeoAnimatable {}
