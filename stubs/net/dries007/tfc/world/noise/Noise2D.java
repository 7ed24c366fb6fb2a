// Stand-in for the host mod's Noise2D.
package net.dries007.tfc.world.noise;

import java.util.function.DoubleUnaryOperator;

public interface Noise2D {
    double noise(double x, double z);

    default Noise2D octaves(int count)
    {
        return (x, z) -> {
            double sum = 0, weight = 1;
            for (int i = 0; i < count; i++, x *= 2, z *= 2, weight /= 2) sum += weight * noise(x, z);
            return sum / (2 - 2 * weight);
        };
    }
    default Noise2D spread(double factor) { return (x, z) -> noise(x * factor, z * factor); }
    default Noise2D scaled(double min, double max) { return map(v -> min + (v + 1) / 2 * (max - min)); }
    default Noise2D ridged() { return map(v -> 1 - 2 * Math.abs(v)); }
    default Noise2D add(Noise2D other) { return (x, z) -> noise(x, z) + other.noise(x, z); }
    default Noise2D map(DoubleUnaryOperator f) { return (x, z) -> f.applyAsDouble(noise(x, z)); }
}
