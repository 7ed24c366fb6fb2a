/*
 * Checks the config and mixin handlers through the Example harness: each case first loads a TOML
 * string with start, and every load gives absent keys their defaults, so no setting leaks between
 * cases; it then samples the mountain field or a loaded chunk. snow counts the '*' marks that
 * chunk prints after snowy columns, so 256 means every column of the 16x16 chunk has snow and 0
 * means none.
 */
package com.welvelor.tfcmountains;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.dries007.tfc.world.noise.Noise2D;
import org.junit.jupiter.api.Test;

class JobsTest {
    static Noise2D field(String toml)
    {
        start(toml);
        return mountains(7, 10, 70);
    }

    static long snow(String toml, float seaLevelTemperature)
    {
        start(toml);
        return chunk(1, seaLevelTemperature).chars().filter(c -> c == '*').count();
    }

    @Test
    void configFileReachesTheMixins()
    {
        start("heightScale = 2.5\nsnowLineY = 999");
        assertEquals(2.5, TFCMountainsConfig.HEIGHT_SCALE.get());
        // 999 exceeds the 320 maximum, so the loaded value falls back to the default 200.
        assertEquals(200, TFCMountainsConfig.SNOW_LINE_Y.get());
    }

    @Test
    void mountainsStandTallerAndWider()
    {
        Noise2D field = field("heightScale = 1.0\nhorizontalScale = 1.0");
        int x = 0;
        while (field.noise(x, 0) > 120) x++;
        // Doubling heightScale doubles the height above 96, e.g. 110 becomes 96 + 2 * 14 = 124;
        // doubling horizontalScale moves the height at (x, 3) out to (2x, 6).
        assertEquals(96 + 2 * (field.noise(x, 0) - 96), field("heightScale = 2.0\nhorizontalScale = 1.0").noise(x, 0), 1e-9);
        assertEquals(field.noise(x, 3), field("heightScale = 1.0\nhorizontalScale = 2.0").noise(2 * x, 6), 1e-9);
    }

    @Test
    void snowCapsAboveTheLine()
    {
        assertEquals(256, snow("snowLineY = -64", 30));
        assertEquals(0, snow("snowLineY = -64\nsnowCaps = false", 30));
    }

    @Test
    void noSnowBelowAnEnforcedLine()
    {
        assertEquals(256, snow("snowLineY = 320", -30));
        assertEquals(0, snow("snowLineY = 320\nenforceSnowLine = true", -30));
    }
}
