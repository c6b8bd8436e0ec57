/*
 * Reads and replaces the protected-names list in the plugin's config, and saves each replacement
 * to disk.
 */
package net.cyralio.fakeadmin.config;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public final class PluginConfig {

    private final JavaPlugin plugin;

    public PluginConfig(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public List<String> getProtectedNamesRaw() {
        // A missing key gives an empty list.
        return plugin.getConfig().getStringList("protected-names");
    }

    public void setProtectedNames(List<String> names) {
        plugin.getConfig().set("protected-names", names);
        plugin.saveConfig();
    }
}
