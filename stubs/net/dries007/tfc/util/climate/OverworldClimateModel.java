// Stand-in for the host mod's climate: 1 degree colder per 10 blocks above y 96.
package net.dries007.tfc.util.climate;

import net.dries007.tfc.world.chunkdata.ChunkData;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;

public class OverworldClimateModel {
    private final float seaLevelTemperature;

    public OverworldClimateModel(float seaLevelTemperature) { this.seaLevelTemperature = seaLevelTemperature; }

    public float getTemperature(LevelReader level, BlockPos pos, ChunkData data, long calendarTicks, int daysInMonth)
    {
        // Only the height counts here; TFC's model also uses chunk data and calendar time.
        return seaLevelTemperature - Math.max(0, pos.m_123342_() - 96) / 10F;
    }

    public void onChunkLoad(WorldGenLevel level, ChunkAccess chunk, ChunkData data)
    {
        for (int i = 0; i < 256; i++) chunk.snow[i] |= getTemperature(level, new BlockPos(i % 16, chunk.height[i], i / 16), data, 0, 0) < 0;
    }
}
