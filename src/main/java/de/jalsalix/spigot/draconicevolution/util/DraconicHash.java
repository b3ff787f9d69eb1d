package de.jalsalix.spigot.draconicevolution.util;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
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

	/**
	 * Where a player's crafted Awakened Piece was placed, and the points the chaos guardian moves
	 * between.
	 */
	public static HashMap<Player, Location> AwakenedPieceSave = new HashMap<>();
	public static ArrayList<Location> ChaosGuardianPoints = new ArrayList<>();

}
