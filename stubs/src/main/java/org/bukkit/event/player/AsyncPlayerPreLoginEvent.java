// Stand-in for the Paper API.
package org.bukkit.event.player;

import java.util.UUID;

import net.kyori.adventure.text.Component;

public class AsyncPlayerPreLoginEvent {

    public enum Result { ALLOWED, KICK_OTHER }

    private final String name;
    private Result result = Result.ALLOWED;
    private Component message = Component.empty();

    public AsyncPlayerPreLoginEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Derived from the name here, where Paper returns the UUID the server supplied.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public void disallow(Result result, Component message) {
        this.result = result;
        this.message = message;
    }

    public Result getLoginResult() {
        return result;
    }

    public Component kickMessage() {
        return message;
    }
}
