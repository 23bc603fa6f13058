// Stand-in for GeckoLib's BakedGeoModel: the geometry file it was loaded from.
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonObject;

import net.minecraft.class_2960;

public record BakedGeoModel(class_2960 resource, JsonObject geometry) {
}
