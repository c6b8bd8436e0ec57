// Stand-in for the Paper API.
package org.bukkit.permissions;

public interface Permissible {

    boolean hasPermission(String name);
}
