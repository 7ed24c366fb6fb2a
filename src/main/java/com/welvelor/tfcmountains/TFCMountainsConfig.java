/*
 * Declares the mod's COMMON settings by defining each value, in field order, on one static builder
 * and then building SPEC, which TFCMountains registers; callers read each value with get() once
 * the config is loaded.
 */
package com.welvelor.tfcmountains;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TFCMountainsConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue HEIGHT_SCALE = BUILDER.comment("Height multiplier above sea level").defineInRange("heightScale", 1.5, 0.5, 4.0);
    public static final ForgeConfigSpec.DoubleValue HORIZONTAL_SCALE = BUILDER.comment("Width multiplier").defineInRange("horizontalScale", 1.5, 0.5, 4.0);
    public static final ForgeConfigSpec.BooleanValue SNOW_CAPS = BUILDER.comment("Snow and ice above the snow line").define("snowCaps", true);
    public static final ForgeConfigSpec.BooleanValue ENFORCE_SNOW_LINE = BUILDER.comment("No snow or ice below the snow line").define("enforceSnowLine", false);
    public static final ForgeConfigSpec.IntValue SNOW_LINE_Y = BUILDER.comment("Snow line height").defineInRange("snowLineY", 200, -64, 320);
    /**
     * Built last because static fields initialise in order, so any value defined after this line
     * would be left out of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
