// Stand-in for the host mod's OpenSimplex2D: a smooth value noise in -1..1.
package net.dries007.tfc.world.noise;

import java.util.SplittableRandom;

public record OpenSimplex2D(long seed) implements Noise2D {
    public double noise(double x, double z)
    {
        long i = (long) Math.floor(x), j = (long) Math.floor(z);
        double u = x - i, v = z - j;
        u *= u * (3 - 2 * u);
        v *= v * (3 - 2 * v);
        return lerp(v, lerp(u, corner(i, j), corner(i + 1, j)), lerp(u, corner(i, j + 1), corner(i + 1, j + 1)));
    }

    private double corner(long i, long j) { return new SplittableRandom(seed ^ i * 0x9E3779B97F4A7C15L ^ j * 0xC2B2AE3D27D4EB4FL).nextDouble(-1, 1); }

    private static double lerp(double t, double a, double b) { return a + t * (b - a); }
}
