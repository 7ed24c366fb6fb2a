// Plays the host's part: starts the mod, weaves in the mixin handlers, loads a chunk.
package example;

import com.welvelor.tfcmountains.TFCMountains;
import com.welvelor.tfcmountains.mixin.BiomeNoiseMountainsMixin;
import com.welvelor.tfcmountains.mixin.OverworldClimateModelSnowCapMixin;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import net.dries007.tfc.util.climate.OverworldClimateModel;
import net.dries007.tfc.world.chunkdata.ChunkData;
import net.dries007.tfc.world.noise.Noise2D;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Example {
    public static void main(String[] args) throws Exception
    {
        start(args.length > 2 ? Files.readString(Path.of(args[2])) : "");
        System.out.print(chunk(Long.parseLong(args[0]), Float.parseFloat(args[1])));
    }

    public static void start(String toml)
    {
        new TFCMountains();
        // Reads the settings from the given TOML text at once; Forge instead loads the config file
        // from disk during mod loading.
        ModLoadingContext.get().configs.get(ModConfig.Type.COMMON).load(toml);
    }

    public static String chunk(long seed, float seaLevelTemperature)
    {
        var field = mountains(seed, 10, 70);
        var chunk = new ChunkAccess();
        for (int i = 0; i < 256; i++) chunk.height[i] = (int) field.noise(i % 16, i / 16);
        onChunkLoad(seaLevelTemperature, chunk);
        String out = "";
        for (int i = 0; i < 256; i++) out += "%4d%s%s".formatted(chunk.height[i], chunk.snow[i] ? "*" : " ", i % 16 == 15 ? "\n" : "");
        return out;
    }

    public static Noise2D mountains(long seed, int baseHeight, int scaleHeight)
    {
        var cir = new CallbackInfoReturnable<Noise2D>("mountains", true);
        handle(handler(BiomeNoiseMountainsMixin.class), null, seed, baseHeight, scaleHeight, cir);
        return cir.getReturnValue();
    }

    public static void onChunkLoad(float seaLevelTemperature, ChunkAccess chunk)
    {
        Object mixin = new OverworldClimateModelSnowCapMixin() {};
        var model = new OverworldClimateModel(seaLevelTemperature);
        var handler = handler(OverworldClimateModelSnowCapMixin.class);
        // Routes each getTemperature call through the snow-cap handler, standing in for the
        // injection Mixin would apply.
        new OverworldClimateModel(seaLevelTemperature) {
            public float getTemperature(LevelReader level, BlockPos pos, ChunkData data, long calendarTicks, int daysInMonth)
            {
                return (float) handle(handler, mixin, model, level, pos, data, calendarTicks, daysInMonth);
            }
        }.onChunkLoad(null, chunk, new ChunkData());
    }

    private static Method handler(Class<?> mixin)
    {
        var handler = Stream.of(mixin.getDeclaredMethods()).filter(m -> m.getName().startsWith("tfcmountains$")).findAny().orElseThrow();
        handler.setAccessible(true);
        return handler;
    }

    private static Object handle(Method handler, Object instance, Object... args)
    {
        try { return handler.invoke(instance, args); }
        catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
