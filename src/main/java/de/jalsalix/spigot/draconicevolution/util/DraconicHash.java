package de.jalsalix.spigot.draconicevolution.util;

import java.util.HashMap;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;

/**
 * Keyed by Player objects, so entries stay until removed explicitly.
 */
public class DraconicHash {
	
	/**
	 * This class is for the Awakener System to save blocks and armorstands
	 */

	public static HashMap<Player, FallingBlock> AwakenerBlockSave = new HashMap<>();
	public static HashMap<Player, ArmorStand> AwakenerHoloSave = new HashMap<>();

}
