// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.Color;

/**
 * Values under dotted paths. A map that is set becomes a section; a missing key reads as null,
 * 0 or false; setting null removes the key.
 */
public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<>();
	private final String path;

	protected MemorySection(String path) {
		this.path = path;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof MemorySection) {
				for (String key : ((MemorySection) entry.getValue()).getKeys(true)) {
					keys.add(entry.getKey() + "." + key);
				}
			}
		}
		return keys;
	}

	/**
	 * An empty path gives map.get(""), usually null, while Bukkit's MemorySection returns the
	 * section itself.
	 */
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) return map.get(path);
		Object child = map.get(path.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1)) : null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot >= 0) {
			String key = path.substring(0, dot);
			Object child = map.get(key);
			if (!(child instanceof MemorySection)) {
				if (value == null) return;
				child = new MemorySection(childPath(key));
				map.put(key, child);
			}
			((MemorySection) child).set(path.substring(dot + 1), value);
		} else if (value == null) {
			map.remove(path);
		} else if (value instanceof Map) {
			MemorySection section = new MemorySection(childPath(path));
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
				section.set(String.valueOf(entry.getKey()), entry.getValue());
			}
			map.put(path, section);
		} else {
			map.put(path, value);
		}
	}

	private String childPath(String key) {
		return path.isEmpty() ? key : path + "." + key;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	/**
	 * Adds every non-null element through toString, whereas Bukkit keeps only strings and
	 * primitive wrappers and skips other elements.
	 */
	public List<String> getStringList(String path) {
		List<String> strings = new ArrayList<>();
		List<?> list = getList(path);
		if (list != null) {
			for (Object value : list) {
				if (value != null) strings.add(value.toString());
			}
		}
		return strings;
	}

	public Color getColor(String path) {
		Object value = get(path);
		return value instanceof Color ? (Color) value : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	@Override
	public String toString() {
		// Names this section's own class as root, where Bukkit names the class of the root
		// configuration.
		return "MemorySection[path='" + path + "', root='" + getClass().getSimpleName() + "']";
	}
}
