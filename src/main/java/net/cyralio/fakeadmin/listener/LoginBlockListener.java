/*
 * Rejects a connection during the async pre-login event when its name matches a protected name,
 * unless the account holds the bypass permission. The permission is checked on the offline player
 * record, and any match from the plugin's similarity service triggers a kick with a localized
 * message.
 */
package net.cyralio.fakeadmin.listener;

import net.cyralio.fakeadmin.FakeAdminPlugin;
import net.cyralio.fakeadmin.service.NicknameSimilarityService;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.permissions.Permissible;

public final class LoginBlockListener implements Listener {

    private final FakeAdminPlugin plugin;

    public LoginBlockListener(FakeAdminPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPreLogin(AsyncPlayerPreLoginEvent event) {
        // Permission check requires OfflinePlayer (no Player instance exists yet at pre-login)
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(event.getUniqueId());
        // The bypass is honoured only when the offline player object implements Permissible.
        // Otherwise the name check still runs.
        if (offlinePlayer instanceof Permissible permissible
                && permissible.hasPermission("fakeadmin.bypass")) {
            return;
        }

        NicknameSimilarityService similarityService = plugin.getSimilarityService();
        // Any match disallows the login, whatever the matched name is. An empty result leaves the
        // event's current result unchanged.
        similarityService.findSimilarProtected(event.getName()).ifPresent(
                match -> event.disallow(
                        AsyncPlayerPreLoginEvent.Result.KICK_OTHER,
                        plugin.getLocaleService().getComponent("kick-message")
                )
        );
    }
}
