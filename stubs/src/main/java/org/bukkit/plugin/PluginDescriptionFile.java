// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/**
 * What a jar's plugin.yml says: name, version, main class, commands and permission defaults.
 */
public final class PluginDescriptionFile {

	private final Map<String, Object> map;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Object loaded = new Yaml().load(stream);
		this.map = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
	}

	/**
	 * A missing name, version or main reads as the text "null" here, while Bukkit rejects such a
	 * plugin.yml.
	 */
	public String getName() {
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return String.valueOf(map.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = map.get("commands");
		return commands instanceof Map ? (Map<String, Map<String, Object>>) commands : new LinkedHashMap<>();
	}

	/**
	 * The default of each declared permission: true, false, op or not op.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> getPermissionDefaults() {
		Map<String, String> defaults = new LinkedHashMap<>();
		Object permissions = map.get("permissions");
		if (permissions instanceof Map) {
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) permissions).entrySet()) {
				Object value = entry.getValue() instanceof Map ? ((Map<String, Object>) entry.getValue()).get("default") : null;
				defaults.put(entry.getKey(), value == null ? "op" : String.valueOf(value));
			}
		}
		return defaults;
	}
}
