// Stand-in for the Paper server: runs the plugin and logs players in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.permissions.Permissible;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final List<Listener> listeners = new ArrayList<>();
    private static List<String> permissions;

    public static PluginManager getPluginManager() {
        return (listener, plugin) -> listeners.add(listener);
    }

    public static OfflinePlayer getOfflinePlayer(UUID uniqueId) {
        // Ignores the UUID and answers permission checks from the list given to the latest login,
        // unlike Paper, which returns the player with that UUID.
        return (OfflinePlayer & Permissible) permissions::contains;
    }

    public static JavaPlugin enable(File dataFolder) throws Exception {
        listeners.clear();
        Map<String, String> description =
                new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        Class<?> main = Class.forName(description.get("main"));
        JavaPlugin plugin = (JavaPlugin) main.getConstructor().newInstance();
        dataFolder.mkdirs();
        plugin.dataFolder = dataFolder.toPath();
        plugin.onEnable();
        return plugin;
    }

    public static AsyncPlayerPreLoginEvent login(String name, String... granted) throws Exception {
        permissions = List.of(granted);
        AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(name);
        // Calls every annotated method, ignoring priority and event type, where Paper orders
        // handlers by priority.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        enable(new File("plugins/FakeAdmin"));
        for (String name : args) {
            AsyncPlayerPreLoginEvent event = login(name);
            System.out.println(name + ": " + event.getLoginResult() + " "
                    + MiniMessage.miniMessage().serialize(event.kickMessage()));
        }
    }
}
