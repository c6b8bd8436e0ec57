package net.cyralio.fakeadmin.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import net.cyralio.fakeadmin.config.PluginConfig;

/**
 * In-memory store of protected names backed by {@link PluginConfig}.
 *
 * <p>All mutation methods pass changes back to the plugin config immediately. A cap of
 * {@value #MAX_PROTECTED_NAMES} entries is enforced. Names are kept in a
 * {@link LinkedHashSet} to preserve the configured order while avoiding duplicates.
 *
 * <p>Thread-safe: the inner {@link Set} is wrapped with
 * {@link Collections#synchronizedSet(java.util.Set)}.
 */
public final class ProtectedNameStore {

    /**
     * Maximum number of protected names held by the store.
     */
    public static final int MAX_PROTECTED_NAMES = 500;

    private final PluginConfig pluginConfig;
    private final Set<String> names;

    public ProtectedNameStore(PluginConfig pluginConfig) {
        this.pluginConfig = pluginConfig;
        this.names = Collections.synchronizedSet(new LinkedHashSet<>());
        reload();
    }

    /** Reloads names from the plugin config, enforcing the {@value #MAX_PROTECTED_NAMES} cap. */
    public void reload() {
        // Holding the set's lock makes clear-and-refill atomic for every method here that locks
        // the same set.
        synchronized (names) {
            names.clear();
            for (String n : pluginConfig.getProtectedNamesRaw()) {
                // Invalid config entries are dropped silently and do not count toward the cap.
                if (isValidMinecraftName(n)) {
                    names.add(n);
                }
                // Checked after adding, so at most 500 names load and later config entries are
                // ignored.
                if (names.size() >= MAX_PROTECTED_NAMES) {
                    break;
                }
            }
        }
    }

    public Set<String> getNames() {
        synchronized (names) {
            // The copy is taken under the lock so callers can iterate without locking. It is
            // unmodifiable and its order is unspecified.
            return Set.copyOf(names);
        }
    }

    /**
     * Adds a name. Returns {@code false} if the name is already present, is invalid,
     * or the store is at capacity.
     */
    public boolean add(String name) {
        if (!isValidMinecraftName(name)) return false;
        synchronized (names) {
            // Adding is case-sensitive, so "Admin" and "admin" can both be stored, while remove
            // drops every case variant.
            if (names.size() >= MAX_PROTECTED_NAMES) return false;
            boolean added = names.add(name);
            // Config is written only when the set actually changed.
            if (added) save();
            return added;
        }
    }

    /** Removes a name case-insensitively. Returns {@code true} if it was present. */
    public boolean remove(String name) {
        synchronized (names) {
            boolean removed = names.removeIf(n -> n.equalsIgnoreCase(name));
            if (removed) save();
            return removed;
        }
    }

    /** Checks if a name is present, using a case-insensitive comparison. */
    public boolean containsIgnoreCase(String name) {
        synchronized (names) {
            return names.stream().anyMatch(n -> n.equalsIgnoreCase(name));
        }
    }

    private void save() {
        pluginConfig.setProtectedNames(new ArrayList<>(names));
    }

    /**
     * Returns {@code true} if the name matches the Minecraft username rules:
     * 3–16 characters, letters / digits / underscore only.
     */
    public static boolean isValidMinecraftName(String name) {
        if (name == null) return false;
        int len = name.length();
        // For example, "ab" and a 17-character name are rejected, while "abc" is accepted.
        if (len < 3 || len > 16) return false;
        for (int i = 0; i < len; i++) {
            char c = name.charAt(i);
            // isLetterOrDigit also accepts non-ASCII letters and digits.
            if (!Character.isLetterOrDigit(c) && c != '_') return false;
        }
        return true;
    }

    /** Returns canonical (lowercase) key used internally for comparison. */
    public static String canonicalKey(String name) {
        // Locale.ROOT keeps lowercasing independent of the server's default locale.
        return name.toLowerCase(Locale.ROOT);
    }
}
