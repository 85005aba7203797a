/* Stand-in of the Bukkit API for the console host and the tests (stubs/): not the real server. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** The header is written as # lines above the values. */
    @Override
    public String saveToString() {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        StringBuilder text = new StringBuilder();
        if (options().header() != null) {
            for (String line : options().header().split("\n", -1)) {
                text.append(line.isEmpty() ? "#" : "# " + line).append('\n');
            }
            text.append('\n');
        }
        return text.append(root.isEmpty() ? "" : new Yaml(dumper).dump(root)).toString();
    }

    /** Leading # lines are kept as the header. */
    @Override
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) {
        StringBuilder header = new StringBuilder();
        for (String line : contents.split("\n")) {
            if (!line.startsWith("#")) {
                break;
            }
            header.append(header.length() > 0 ? "\n" : "").append(line.replaceFirst("^# ?", ""));
        }
        if (header.length() > 0) {
            options().header(header.toString());
        }
        Object values = new Yaml().load(contents);
        // Any top level that is not a map gives an empty root here, where Bukkit throws
        // InvalidConfigurationException.
        root = values instanceof Map ? (Map<String, Object>) values : new LinkedHashMap<>();
    }

    /** A missing or unreadable file gives an empty configuration, as on a server. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.isFile()) {
                config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
