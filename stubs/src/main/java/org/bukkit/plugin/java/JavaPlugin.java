// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    public Path dataFolder; // set by the stand-in server
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final FileConfiguration config = new FileConfiguration(values);

    public abstract void onEnable();

    public void saveDefaultConfig() {
        Path file = dataFolder.resolve("config.yml");
        try {
            if (Files.notExists(file)) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            }
            values.putAll(new Yaml().load(Files.readString(file)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empty until saveDefaultConfig runs, where Bukkit's getConfig loads config.yml on first use.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            // Failures throw here, where Bukkit logs them.
            Files.writeString(dataFolder.resolve("config.yml"), new Yaml().dump(values));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
