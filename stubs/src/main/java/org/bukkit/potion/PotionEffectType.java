// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.potion;

public abstract class PotionEffectType {

	public static final PotionEffectType ABSORPTION = new PotionEffectType("ABSORPTION") {
	};

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
