/*
 * Base for inventory menus: subclasses supply the title, inventory and click handling, and open
 * shows that inventory to a player.
 */
package de.jalsalix.spigot.draconicevolution.npl.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public abstract class GUI
{
	/**
	 * Shared by all GUIs; construction already adds each instance here, so registerGUI on one adds
	 * a second entry.
	 */
	public static List<GUI> guis = new ArrayList<GUI>();
	
	public GUI()
	{
		register();
	}
	
	public void register()
	{
		guis.add(this);
	}
	
	public abstract String getTitle();
	
	public abstract Inventory getInventory();
	
	public abstract void onClick(InventoryClickEvent event);
	
	public static void registerGUI(GUI gui)
	{
		guis.add(gui);
	}
	
	public void open(Player player)
	{
		player.openInventory(getInventory());
	}
	
	public static void removeGUI(GUI gui)
	{
		if (guis.contains(gui))
		{
			guis.remove(gui);
		}
	}
}
