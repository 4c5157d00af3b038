// Stand-in for Forge's ForgeConfigSpec: ranged values in a TOML file, through night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<DoubleValue> values;

    private ForgeConfigSpec(List<DoubleValue> values) { this.values = values; }

    /** Reads the file, keeps each value in its range or falls back to its default, and writes the file back. */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).build()) {
            config.load();
            for (DoubleValue value : values) {
                Object stored = config.get(value.path);
                boolean inRange = stored instanceof Number n && n.doubleValue() >= value.min && n.doubleValue() <= value.max;
                // An out-of-range number falls back to the default here, where the real spec
                // clamps it to the nearest bound.
                value.value = inRange ? ((Number) stored).doubleValue() : value.defaultValue;
                config.set(value.path, value.value);
                config.setComment(value.path, value.comment);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<DoubleValue> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(path, comment, defaultValue, min, max);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class DoubleValue implements Supplier<Double> {
        private final String path, comment;
        private final double defaultValue, min, max;
        private Double value;

        private DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /**
         * Before load this gives the default, where the real value throws.
         */
        @Override
        public Double get() { return value == null ? defaultValue : value; }
    }
}
