// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit;

/**
 * Every chunk of the stand-in is loaded.
 */
public interface Chunk {

	boolean isLoaded();

	boolean load();

	boolean load(boolean generate);
}
