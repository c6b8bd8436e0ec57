/*
 * Plugin entry point: onEnable loads the default config, then builds the name-similarity and
 * locale services on that configuration and registers a login listener that is handed the plugin,
 * whose getters expose both services.
 */
package net.cyralio.fakeadmin;

import net.cyralio.fakeadmin.config.PluginConfig;
import net.cyralio.fakeadmin.listener.LoginBlockListener;
import net.cyralio.fakeadmin.service.LocaleService;
import net.cyralio.fakeadmin.service.NicknameSimilarityService;
import net.cyralio.fakeadmin.service.ProtectedNameStore;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class FakeAdminPlugin extends JavaPlugin {

    private NicknameSimilarityService similarityService;
    private LocaleService localeService;

    @Override
    public void onEnable() {
        // Must come first, because the services built below read this configuration.
        saveDefaultConfig();
        similarityService =
                new NicknameSimilarityService(new ProtectedNameStore(new PluginConfig(this)));
        localeService = new LocaleService(this);
        Bukkit.getPluginManager().registerEvents(new LoginBlockListener(this), this);
    }

    /**
     * Null until onEnable has run.
     */
    public NicknameSimilarityService getSimilarityService() {
        return similarityService;
    }

    public LocaleService getLocaleService() {
        return localeService;
    }
}
