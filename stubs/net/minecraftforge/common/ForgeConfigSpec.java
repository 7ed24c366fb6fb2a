// Stand-in for Forge's ForgeConfigSpec; load reads a config file's TOML text.
package net.minecraftforge.common;

import com.electronwill.nightconfig.toml.TomlParser;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    public void load(String toml)
    {
        var config = new TomlParser().parse(toml);
        values.forEach(value -> value.load(config.get(value.path)));
    }

    public static class ConfigValue<T extends Comparable<T>> {
        String path;
        T defaultValue, min, max, value;
        /**
         * Gives the default before any load; Forge's get throws until the config is loaded.
         */
        public T get() { return value; }

        void load(Object raw)
        {
            // An out-of-range value falls back to the default here, where Forge clamps it to the
            // nearer bound.
            value = raw == null ? defaultValue : defaultValue.getClass().isInstance(raw) && min.compareTo((T) raw) <= 0 && max.compareTo((T) raw) >= 0 ? (T) raw : null;
            if (value == null) System.err.println("Incorrect " + path + " = " + raw + ", correcting to " + (value = defaultValue));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String comment) { return this; }
        public BooleanValue define(String path, boolean d) { return add(new BooleanValue(), path, d, false, true); }
        public IntValue defineInRange(String path, int d, int min, int max) { return add(new IntValue(), path, d, min, max); }
        public DoubleValue defineInRange(String path, double d, double min, double max) { return add(new DoubleValue(), path, d, min, max); }
        public ForgeConfigSpec build() { return spec; }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V value, String path, T d, T min, T max)
        {
            value.path = path;
            value.value = value.defaultValue = d;
            value.min = min;
            value.max = max;
            spec.values.add(value);
            return value;
        }
    }
}
