package com.welvelor.tfcmountains.mixin;

import com.welvelor.tfcmountains.TFCMountainsConfig;

import net.dries007.tfc.world.biome.BiomeNoise;
import net.dries007.tfc.world.noise.Noise2D;
import net.dries007.tfc.world.noise.OpenSimplex2D;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces {@link BiomeNoise#mountains} at HEAD and cancels the original.
 *
 * <p>Heights above sea level are multiplied by {@link TFCMountainsConfig#HEIGHT_SCALE}, and all
 * noise spreads are divided by {@link TFCMountainsConfig#HORIZONTAL_SCALE}. Cliff heights and the
 * cliff trigger height follow the height scale as well.
 */
@Mixin(value = BiomeNoise.class, remap = false)
public abstract class BiomeNoiseMountainsMixin {

    /** Heights above this level are multiplied by the configured height scale. */
    private static final double SEA_LEVEL_Y = 96D;

    /**
     * Cancellable at HEAD: setting the return value cancels the method, so the original mountains
     * body never runs for any seed.
     */
    @Inject(method = "mountains(JII)Lnet/dries007/tfc/world/noise/Noise2D;", at = @At("HEAD"), cancellable = true)
    private static void tfcmountains$replaceMountains(long seed, int baseHeight, int scaleHeight, CallbackInfoReturnable<Noise2D> cir)
    {
        // Config is read once per call and captured by the lambdas below, so a later config change
        // does not alter noise already returned.
        final double HEIGHT_SCALE = TFCMountainsConfig.HEIGHT_SCALE.get();
        final double HORIZONTAL_SCALE = TFCMountainsConfig.HORIZONTAL_SCALE.get();

        // Dividing the spread widens features; with HORIZONTAL_SCALE 2, 0.14 becomes 0.07 and
        // hills are twice as broad.
        final float baseSpread = (float) (0.14f / HORIZONTAL_SCALE);
        final float ridgeSpread = (float) (0.02f / HORIZONTAL_SCALE);

        final float cliffSpread = (float) (0.01f / HORIZONTAL_SCALE);

        // Base field with a ridged term, redistributed by a cubic curve; only the part above
        // sea level is stretched by HEIGHT_SCALE.
        var base = new OpenSimplex2D(seed).octaves(6).spread(baseSpread)
               .add(new OpenSimplex2D(seed + 1).octaves(4).spread(ridgeSpread).scaled(-0.7f, 0.7f).ridged())
               .map(x -> {
                   // Cubic redistribution flattens low values: x = -1 gives 0, x = 0 gives 0.125,
                   // x = 1 gives 1.
                   double x0 = (0.125d * (x+1) * (x+1) * (x+1));
                   double vanillaHeight = SEA_LEVEL_Y + baseHeight + scaleHeight * x0;
                   if (vanillaHeight > SEA_LEVEL_Y) {
                       // Only the excess above sea level is scaled: vanilla 150 with HEIGHT_SCALE
                       // 2 gives 96 + 54 * 2 = 204, while 90 stays 90.
                       return SEA_LEVEL_Y + (vanillaHeight - SEA_LEVEL_Y) * HEIGHT_SCALE;
                   }
                   return vanillaHeight;
               });

        // Cliff magnitude: -25..+25 band, clamped to its positive part.
        Noise2D cliffNoise = new OpenSimplex2D(seed + 2)
            .octaves(2).spread(cliffSpread).scaled(-25, 25)
            .map(x -> x > 0 ? x : 0);

        // Target cliff height, centered on a level that follows HEIGHT_SCALE.
        double cliffCenter = SEA_LEVEL_Y + 44.0d * HEIGHT_SCALE;
        // With HEIGHT_SCALE 1.5 the center is 96 + 66 = 162, so targets range 142..182.
        Noise2D cliffHeightNoise = new OpenSimplex2D(seed + 3).octaves(2).spread(cliffSpread)
            .scaled(cliffCenter - 20, cliffCenter + 20);

        // Cliffs are only considered once the terrain is above this height.
        double cliffTrigger = SEA_LEVEL_Y + 24.0d * HEIGHT_SCALE;

        cir.setReturnValue((x, z) -> {
            double height = base.noise(x, z);
            if (height > cliffTrigger) {
                // Negative when the terrain already rises above the target cliff height.
                double cliffHeight = cliffHeightNoise.noise(x, z) - height;
                if (cliffHeight < 0) {
                    // Terrain above the cliff height: blend in the cliff offset over the first block.
                    double mappedCliffHeight = Mth.m_144851_(cliffHeight, 0, -1, 0, 1);
                    height += mappedCliffHeight * cliffNoise.noise(x, z);
                }
            }
            return height;
        });
    }
}
