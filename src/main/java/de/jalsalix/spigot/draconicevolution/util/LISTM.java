package de.jalsalix.spigot.draconicevolution.util;

import java.util.ArrayList;

/**
 * Holds names, not UUIDs. A List, so duplicate names are possible.
 */
public class LISTM {

	/**
	 * This class is for the Awakener System to save player names
	 */
	
	public static ArrayList<String> AwakenPlaced = new ArrayList<>(); 
	
}
