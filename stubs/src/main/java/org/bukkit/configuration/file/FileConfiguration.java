// Stand-in for the Paper API: top-level YAML keys.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public List<String> getStringList(String path) {
        List<?> list = (List<?>) values.getOrDefault(path, List.of());
        return list.stream().map(String::valueOf).toList();
    }

    public String getString(String path, String def) {
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }

    public void set(String path, Object value) {
        // Stores null as a value, where Bukkit's set removes the key instead.
        values.put(path, value);
    }
}
