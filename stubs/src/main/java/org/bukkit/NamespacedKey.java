// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit;

public final class NamespacedKey {

	private final String namespace;
	private final String key;

	/**
	 * Bukkit rejects invalid names.
	 */
	public NamespacedKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}
