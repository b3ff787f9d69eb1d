// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit;

public enum Particle {
	CRIT_MAGIC, DRAGON_BREATH, FLAME, PORTAL, SMOKE_NORMAL, SPELL_WITCH, TOTEM;
}
