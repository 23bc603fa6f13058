/*
 * Supplies GeckoLib with the geometry, texture and animation resources for
 * CustomAnimatedHorseEntity, using the saddled geometry file when method_6725 is true and one
 * shared animation file. Texture choice goes through selectTextureFor, which picks a reference
 * adult texture and, for babies, swaps in a baby skin only when its pixel size matches the
 * reference. Image sizes are decoded lazily into a static cache shared by all model instances.
 * Each size mismatch is logged only once per resource.
 */
package melveria.horsecall.client.model;

import com.mojang.logging.LogUtils;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.slf4j.Logger;

import software.bernie.geckolib.model.GeoModel;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;
import melveria.horsecall.util.HorseTextureUtil;

public class AnimatedHorseModel extends GeoModel<CustomAnimatedHorseEntity> {

    private static final Logger LOGGER = LogUtils.getLogger();

    // Texture size cache by resource location to avoid re-reading the image every frame
    private static final ConcurrentHashMap<class_2960, TexSize> SIZE_CACHE = new ConcurrentHashMap<>();
    // Prevent warning spam for the same problematic resource
    private static final Set<class_2960> WARNED_TEX = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Fallback size that isCompatible requires only when the reference texture's size cannot be
     * read.
     */
    private static final int EXPECTED_W = 64;
    private static final int EXPECTED_H = 64;

    private static final class TexSize {
        final int w, h;
        TexSize(int w, int h) { this.w = w; this.h = h; }
    }

    /**
     * Any thrown error counts as the resource being absent.
     */
    private static boolean resourceExists(class_2960 rl) {
        try {
            class_3300 rm = class_310.method_1551().method_1478();
            return rm.method_14486(rl).isPresent();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Decodes the whole image just to get its width and height; returns null when the resource is
     * missing, ImageIO cannot decode it, or reading throws. The stream is closed by the
     * try-with-resources block.
     */
    private static TexSize readSize(class_2960 rl) {
        try {
            class_3300 rm = class_310.method_1551().method_1478();
            Optional<class_3298> opt = rm.method_14486(rl);
            if (opt.isEmpty()) return null;

            try (InputStream in = opt.get().method_14482()) {
                BufferedImage img = ImageIO.read(in);
                if (img == null) return null;
                return new TexSize(img.getWidth(), img.getHeight());
            }
        } catch (Throwable t) {
            // Silently ignore; we'll treat as unknown
            return null;
        }
    }

    /**
     * computeIfAbsent stores nothing when readSize returns null, so a missing or unreadable
     * texture is looked up again on every call instead of being cached.
     */
    private static TexSize sizeOf(class_2960 rl) {
        return SIZE_CACHE.computeIfAbsent(rl, AnimatedHorseModel::readSize);
    }

    /**
     * With a readable reference the candidate must match it exactly, so a 64x32 candidate against
     * a 64x64 reference fails; with an unreadable reference the candidate must be exactly 64x64.
     */
    private static boolean isCompatible(class_2960 candidate, class_2960 reference) {
        TexSize c = sizeOf(candidate);
        TexSize ref = sizeOf(reference);
        if (c == null) return false; // candidate unreadable or missing

        if (ref != null) {
            return c.w == ref.w && c.h == ref.h;
        }

        // If reference unknown, assume adult/baby base should be 64x64
        return c.w == EXPECTED_W && c.h == EXPECTED_H;
    }

    /**
     * Select the effective texture for an entity, preferring a baby-specific skin if present and size-compatible.
     * Falls back to the resolved adult texture otherwise.
     */
    private static class_2960 selectTextureFor(CustomAnimatedHorseEntity entity) {
        class_2960 adultGeneric = new class_2960("horse_horn_call", "textures/entity/horse/horse_main.png");
        class_2960 adultVariant = HorseTextureUtil.getBaseTexture(entity.getVariant());
        // The generic adult texture wins whenever it exists, so the variant texture only becomes
        // the reference when horse_main.png is absent.
        class_2960 reference = resourceExists(adultGeneric) ? adultGeneric : adultVariant;

        if (entity.method_6109()) {
            class_2960 babyCandidate = new class_2960("horse_horn_call", "textures/entity/horse/horse_main_baby.png");
            if (resourceExists(babyCandidate)) {
                if (isCompatible(babyCandidate, reference)) {
                    return babyCandidate;
                } else if (WARNED_TEX.add(babyCandidate)) {
                    LOGGER.warn("Baby texture size mismatch; falling back to adult texture. candidate={}, reference={}", babyCandidate, reference);
                }
            }
        }

        // Adults, babies with no baby skin and babies whose skin is the wrong size all get the
        // reference texture.
        return reference;
    }

    @Override
    public class_2960 getModelResource(CustomAnimatedHorseEntity entity) {
        if (entity.method_6725()) {
            return new class_2960("horse_horn_call", "geo/horse_saddled.geo.json");
        }
        return new class_2960("horse_horn_call", "geo/horse.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CustomAnimatedHorseEntity entity) {
        return selectTextureFor(entity);
    }

    @Override
    public class_2960 getAnimationResource(CustomAnimatedHorseEntity entity) {
        return new class_2960("horse_horn_call", "animations/horse_main.animation.json");
    }
}
