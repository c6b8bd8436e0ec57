/*
 * Renders config strings as Adventure components through MiniMessage.
 */
package net.cyralio.fakeadmin.service;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.plugin.java.JavaPlugin;

public final class LocaleService {

    private final JavaPlugin plugin;

    public LocaleService(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public Component getComponent(String key) {
        // An absent key is parsed as the key text itself, so a missing message shows its key
        // instead of failing.
        return MiniMessage.miniMessage().deserialize(plugin.getConfig().getString(key, key));
    }
}
