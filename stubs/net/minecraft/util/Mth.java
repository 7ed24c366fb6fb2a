// Stand-in for Minecraft's Mth: clampedMap.
package net.minecraft.util;

public class Mth {
    public static double m_144851_(double value, double fromMin, double fromMax, double toMin, double toMax)
    {
        return toMin + Math.min(1, Math.max(0, (value - fromMin) / (fromMax - fromMin))) * (toMax - toMin);
    }
}
