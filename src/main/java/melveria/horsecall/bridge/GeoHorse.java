package melveria.horsecall.bridge;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Marker interface extending GeckoLib's {@link GeoAnimatable}; adds no behavior.
 */
public interface GeoHorse extends GeoAnimatable {}
