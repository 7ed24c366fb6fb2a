// Stand-in for the host mod's BiomeNoise.
package net.dries007.tfc.world.biome;

import net.dries007.tfc.world.noise.Noise2D;

public class BiomeNoise {
    public static Noise2D mountains(long seed, int baseHeight, int scaleHeight) { return (x, z) -> 96 + baseHeight; }
}
