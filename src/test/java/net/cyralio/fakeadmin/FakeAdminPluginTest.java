/*
 * Runs the plugin on the stub server in a temporary folder, protects one extra name, enables the
 * plugin again and checks which logins are kicked.
 */
package net.cyralio.fakeadmin;

import static org.bukkit.event.player.AsyncPlayerPreLoginEvent.Result.ALLOWED;
import static org.bukkit.event.player.AsyncPlayerPreLoginEvent.Result.KICK_OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.cyralio.fakeadmin.config.PluginConfig;
import net.cyralio.fakeadmin.service.ProtectedNameStore;

import org.bukkit.Bukkit;
import org.junit.Test;

public class FakeAdminPluginTest {

    @Test
    public void refusesImitationsOfProtectedNames() throws Exception {
        File folder = Files.createTempDirectory("fakeadmin").toFile();
        ProtectedNameStore store = new ProtectedNameStore(new PluginConfig(Bukkit.enable(folder)));
        assertFalse(store.add("x"));
        assertTrue(store.add("Notch"));
        // A new plugin instance reloads config.yml from the same folder, so its listener works
        // from what is on disk now.
        Bukkit.enable(folder);
        assertEquals(KICK_OTHER, Bukkit.login("N0tch").getLoginResult());
        // Only Notch is added here, so this case and those below rest on the names in the bundled
        // default config.
        assertEquals(KICK_OTHER, Bukkit.login("dmin").getLoginResult());
        assertEquals(ALLOWED, Bukkit.login("ADMIN").getLoginResult());
        assertEquals(ALLOWED, Bukkit.login("Steve").getLoginResult());
        assertEquals(ALLOWED, Bukkit.login("Adm1n", "fakeadmin.bypass").getLoginResult());
    }
}
