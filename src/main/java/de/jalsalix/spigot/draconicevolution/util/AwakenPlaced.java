package de.jalsalix.spigot.draconicevolution.util;

import java.util.ArrayList;

/** This class is used to store
 * the names of the players whose awakener is placed
 *
 */
public class AwakenPlaced {
	
	/**
	 * Holds player names, so a renamed player no longer matches; duplicates are allowed and remove
	 * drops only one entry.
	 */
	public static ArrayList<String> AwakenPlaced = new ArrayList<>();

	/**
	 * Set once the chaos guardian has been released after crafting Awakened Draconium.
	 */
	public static boolean AwakedPlaced;

}
