package net.cyralio.fakeadmin.service;

import java.util.Optional;

public final class NicknameSimilarityService {

    private final ProtectedNameStore store;

    public NicknameSimilarityService(ProtectedNameStore store) {
        this.store = store;
    }

    // A protected name one edit away, ignoring case
    public Optional<String> findSimilarProtected(String name) {
        // Names are unique ignoring case: this is the protected player.
        if (store.containsIgnoreCase(name)) return Optional.empty();
        String key = ProtectedNameStore.canonicalKey(name);
        return store.getNames().stream()
                .filter(n -> withinOneEdit(ProtectedNameStore.canonicalKey(n), key))
                .findFirst();
    }

    private static boolean withinOneEdit(String a, String b) {
        if (a.length() > b.length()) return withinOneEdit(b, a);
        if (b.length() - a.length() > 1) return false;
        int i = 0;
        while (i < a.length() && a.charAt(i) == b.charAt(i)) i++;
        // Past the first difference: one character replaced or inserted
        int j = a.length() == b.length() ? i + 1 : i;
        return i == a.length() || a.substring(j).equals(b.substring(i + 1));
    }
}
