package com.welvelor.tfcmountains.mixin;

import com.welvelor.tfcmountains.TFCMountainsConfig;

import net.dries007.tfc.util.climate.OverworldClimateModel;
import net.dries007.tfc.world.chunkdata.ChunkData;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = OverworldClimateModel.class, remap = false)
public abstract class OverworldClimateModelSnowCapMixin {
    private static final int DITHER_AMPLITUDE = 5;

    /**
     * Drive snow placement during {@code onChunkLoad} off a configured snow line instead of the
     * real temperature. Both knobs live in {@link TFCMountainsConfig}.
     *
     * Returning a negative value above the line makes the snow/ice placement trip; a positive value
     * below the line suppresses it. The line is dithered per column by up to
     * {@value #DITHER_AMPLITUDE} blocks.
     */
    @Redirect(method = "onChunkLoad(Lnet/minecraft/world/level/WorldGenLevel;Lnet/minecraft/world/level/chunk/ChunkAccess;Lnet/dries007/tfc/world/chunkdata/ChunkData;)V", at = @At(value = "INVOKE", target = "Lnet/dries007/tfc/util/climate/OverworldClimateModel;getTemperature(Lnet/minecraft/world/level/LevelReader;Lnet/minecraft/core/BlockPos;Lnet/dries007/tfc/world/chunkdata/ChunkData;JI)F"),
        remap = false)
    private float tfcmountains$redirectSnowTemperature(OverworldClimateModel instance, @Nullable LevelReader level, BlockPos pos, ChunkData data, long calendarTicks, int daysInMonth)
    {
        // Always computed first so either toggle can fall back to it on its own side of the line.
        final float realTemp = instance.getTemperature(level, pos, data, calendarTicks, daysInMonth);

        final boolean snowCaps = TFCMountainsConfig.SNOW_CAPS.get();
        final boolean enforceSnowLine = TFCMountainsConfig.ENFORCE_SNOW_LINE.get();
        // With both toggles off, behaviour is the unmodified temperature.
        if (!snowCaps && !enforceSnowLine)
        {
            return realTemp;
        }

        final int y = pos.m_123342_();

        // Hashed per-column Y dither so the snow/no-snow boundary breathes instead of forming a clean
        // contour. "SNOW" salt (0x534E4F57).
        long h = 0x534E4F57L ^ pos.m_123341_() * 1610612741L ^ pos.m_123343_() * 805306457L;
        // Shift-multiply rounds spread the x and z bits so neighbouring columns get unrelated
        // dithers.
        h ^= h >>> 33;
        h *= 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        h *= 0xC4CEB9FE1A85EC53L;
        h ^= h >>> 33;
        // The low 31 bits divided by 2^31 - 1 give 0..1, mapped to -1..1.
        final double hashDither = ((h & 0x7FFFFFFFL) / (double) 0x7FFFFFFF) * 2.0D - 1.0D; // [-1, 1]

        // Depends only on x and z, so a column's line is stable across loads; SNOW_LINE_Y 200 with
        // dither 0.4 gives 202.
        final double snowLine = TFCMountainsConfig.SNOW_LINE_Y.get() + hashDither * DITHER_AMPLITUDE;

        // A block exactly on the line counts as above it.
        if (y >= snowLine)
        {
            // Above the line: induce snow/ice.
            return snowCaps ? -3F : realTemp;
        }
        else
        {
            // Below the line: suppress snow/ice.
            return enforceSnowLine ? 3F : realTemp;
        }
    }
}
