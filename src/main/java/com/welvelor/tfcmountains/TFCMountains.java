/*
 * Mod entry point whose constructor registers TFCMountainsConfig.SPEC as the COMMON config, which
 * the loader then fills.
 */
package com.welvelor.tfcmountains;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("tfcmountains")
public class TFCMountains {
    public TFCMountains()
    {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TFCMountainsConfig.SPEC);
    }
}
