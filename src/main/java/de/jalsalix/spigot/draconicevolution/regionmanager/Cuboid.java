/*
 * Two corner locations are normalised into inclusive lower and upper block coordinates, so volume,
 * containment and iteration don't depend on the order of the corners. The world comes from pos1
 * only, and pos2's world is ignored.
 */
package de.jalsalix.spigot.draconicevolution.regionmanager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * The blocks between two corners, both included, in the world of the first corner.
 */
public class Cuboid implements Iterable<Block> {

	private World world;
	private int lowerX, lowerY, lowerZ;
	private int upperX, upperY, upperZ;

	/**
	 * Corners in either order give the same box: (14,66,12) and (10,64,10) become lower (10,64,10)
	 * and upper (14,66,12).
	 */
	public Cuboid(Location pos1, Location pos2) {
		this.world = pos1.getWorld();
		this.lowerX = Math.min(pos1.getBlockX(), pos2.getBlockX());
		this.lowerY = Math.min(pos1.getBlockY(), pos2.getBlockY());
		this.lowerZ = Math.min(pos1.getBlockZ(), pos2.getBlockZ());
		this.upperX = Math.max(pos1.getBlockX(), pos2.getBlockX());
		this.upperY = Math.max(pos1.getBlockY(), pos2.getBlockY());
		this.upperZ = Math.max(pos1.getBlockZ(), pos2.getBlockZ());
	}

	public World getWorld() {
		return world;
	}

	public int getVolume() {
		// Both bounds are included, hence the +1 on each side: for those corners the volume is 5 ×
		// 3 × 3 = 45, and equal corners give 1.
		return (upperX - lowerX + 1) * (upperY - lowerY + 1) * (upperZ - lowerZ + 1);
	}

	public int getLowerX() {
		return lowerX;
	}

	public int getLowerY() {
		return lowerY;
	}

	public int getLowerZ() {
		return lowerZ;
	}

	public int getUpperX() {
		return upperX;
	}

	public int getUpperY() {
		return upperY;
	}

	public int getUpperZ() {
		return upperZ;
	}

	/**
	 * True for a location in this world whose block lies between the corners.
	 */
	public boolean containsLocation(Location loc) {
		// Worlds are compared by reference, and block coordinates are floored, so x 14.9 is still
		// inside when upperX is 14.
		return loc.getWorld() == world
				&& loc.getBlockX() >= lowerX && loc.getBlockX() <= upperX
				&& loc.getBlockY() >= lowerY && loc.getBlockY() <= upperY
				&& loc.getBlockZ() >= lowerZ && loc.getBlockZ() <= upperZ;
	}

	/**
	 * From the lower corner, x fastest, then z, then y.
	 */
	@Override
	public Iterator<Block> iterator() {
		// Every block is collected before the iterator is returned, so the list holds getVolume
		// entries.
		List<Block> blocks = new ArrayList<Block>();
		for (int y = lowerY; y <= upperY; y++) {
			for (int z = lowerZ; z <= upperZ; z++) {
				for (int x = lowerX; x <= upperX; x++) {
					blocks.add(world.getBlockAt(x, y, z));
				}
			}
		}
		return blocks.iterator();
	}
}
