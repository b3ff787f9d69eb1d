/*
 * Lists the crit tiers, declared in order from NONE to ALPHA_CENTAURI_CRIT.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager.holograms;

public enum CritType {

	NONE,
	NORMAL_CRIT,
	VERY_RARE_CRIT,
	EPIC_CRIT,
	LEGENDARY_CRIT,
	RAINBOW_CRIT,
	ALPHA_CENTAURI_CRIT
	
}
