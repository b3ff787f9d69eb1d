/*
 * Keeps a shared registry of named cuboid regions and their display items in static lists, and
 * moves regions between that registry and a config file. Each constructor adds the new region to
 * regions and its item to regionsAsItems, so creating a Region registers it. loadRegions relies on
 * this by constructing one region per stored key. saveToFile writes a region's world and two
 * corners under directory.name, deleteRegion clears that entry and unregisters the region, and the
 * lookups and isPlaceValid scan the registry in insertion order.
 */
package de.jalsalix.spigot.draconicevolution.regionmanager;

import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Region {

	public static ItemStack selector;
	/**
	 * Filled only through register, which both constructors call, and emptied only by
	 * deleteRegion. Nothing here rejects a second region whose name is already present.
	 */
	public static List<Region> regions = new ArrayList<Region>();
	public static List<ItemStack> regionsAsItems = new ArrayList<ItemStack>();

	public static HashMap<Player, Location> selectedRegion1 = new HashMap<Player, Location>();
	public static HashMap<Player, Location> selectedRegion2 = new HashMap<Player, Location>();

	private String name;
	private Cuboid cube;
	private ItemStack viewItem;

	/**
	 * Registration runs before the view item is built, so the region is already in regions when
	 * registerItem reads the cube's world.
	 */
	public Region(String name, Cuboid cube) {
		this.name = name;
		this.cube = cube;
		register();
		registerItem();
	}

	/**
	 * Lists the caller's item itself rather than building one, and deleteRegion later removes an
	 * item equal to it.
	 */
	public Region(String name, Cuboid cube, ItemStack viewItem) {
		this.name = name;
		this.cube = cube;
		this.viewItem = viewItem;
		register();
		regionsAsItems.add(viewItem);
    }
    
	public void registerItem() {
		ItemStack item = ItemUtil.createItemStack("§e" + name, XMaterial.CLAY_BALL, 1, "", "§7World : §a" + cube.getWorld().getName());
		regionsAsItems.add(item);
		viewItem = item;
    }

	public void register() {
		regions.add(this);
    }

	public ItemStack getViewItem() {
        return viewItem;
    }

	public Cuboid getCube() {
		return cube;
    }

	public String getName() {
		return name;
    }

	/**
	 * Returns false as soon as any registered region's cuboid contains the block's location, so a
	 * block is valid only outside every region. With no regions, every block is valid.
	 */
	public static Boolean isPlaceValid(Player player, Block block) {
		for (Region region : regions) {
			if (region.getCube().containsLocation(block.getLocation()))
				return false;
        }
		return true;
    }

	public World getWorld() {
		return cube.getWorld();
	}

	/**
	 * Writes the upper corner as Position1 and the lower corner as Position2, which loadRegions
	 * reads back as the two corners of a new Cuboid. For directory Regions and name Spawn, the
	 * upper X goes to Regions.Spawn.Position1.X. The region is not added to the registry here.
	 */
	public static void saveToFile(Region region, Datafile defaultFile, String directory) {
		FileConfiguration cfg = defaultFile.getConfig();
		cfg.set(directory + "." + region.getName() + ".World", region.getWorld().getName());
		cfg.set(directory + "." + region.getName() + ".Position1.X", region.getCube().getUpperX());
		cfg.set(directory + "." + region.getName() + ".Position1.Y", region.getCube().getUpperY());
		cfg.set(directory + "." + region.getName() + ".Position1.Z", region.getCube().getUpperZ());
		cfg.set(directory + "." + region.getName() + ".Position2.X", region.getCube().getLowerX());
		cfg.set(directory + "." + region.getName() + ".Position2.Y", region.getCube().getLowerY());
		cfg.set(directory + "." + region.getName() + ".Position2.Z", region.getCube().getLowerZ());
		defaultFile.saveData();
	}

	/**
	 * The file entry is cleared and saved before the registry is searched. The region found is
	 * then dereferenced, so the name must belong to a registered region.
	 */
	public static void deleteRegion(String name, Datafile defaultFile, String directory) {
		FileConfiguration cfg = defaultFile.getConfig();
		cfg.set(directory + "." + name, null);
		defaultFile.saveData();
		Region region = getRegionByName(name);
		regions.remove(region);
		regionsAsItems.remove(region.getViewItem());
	}

	public static boolean doesRegionExist(String regionName) {
		for (Region region : regions) {
			if (region.getName().equals(regionName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first region whose name matches exactly, with case counting, or null when none
	 * does. doesRegionExist runs the same scan and returns a boolean.
	 */
	public static Region getRegionByName(String regionName) {
		for (Region region : regions) {
			if (region.getName().equals(regionName)) {
				return region;
			}
		}
		return null;
	}

	public static void loadRegions(Datafile defaultFile, String directory) {
		FileConfiguration cfg = defaultFile.getConfig();
		ConfigurationSection sec = cfg.getConfigurationSection(directory);
		if (sec != null) {
			// getKeys(false) yields only the direct children of directory, one per saved region
			// name.
			sec.getKeys(false).forEach(key -> {
				// Create Region
				World w = Bukkit.getWorld(cfg.getString(directory + "." + key + ".World"));
				// A region whose world is not loaded stays in the file and is skipped.
				if (w == null) {
					return;
				}
				// A missing coordinate reads as 0.0, because getDouble falls back to 0 for absent
				// paths.
				double x1 = cfg.getDouble(directory + "." + key + ".Position1.X");
				double y1 = cfg.getDouble(directory + "." + key + ".Position1.Y");
				double z1 = cfg.getDouble(directory + "." + key + ".Position1.Z");

				double x2 = cfg.getDouble(directory + "." + key + ".Position2.X");
				double y2 = cfg.getDouble(directory + "." + key + ".Position2.Y");
				double z2 = cfg.getDouble(directory + "." + key + ".Position2.Z");

				Location l1 = new Location(w, x1, y1, z1);
				Location l2 = new Location(w, x2, y2, z2);
				// The constructor registers the region and builds its item, so the new object
				// needs no variable.
				new Region(key, new Cuboid(l1, l2));
			});
		}
	}
}
