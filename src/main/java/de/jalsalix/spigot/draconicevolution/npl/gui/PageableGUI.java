package de.jalsalix.spigot.draconicevolution.npl.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Page numbers start at 1; page p holds list indices (p-1)*max up to p*max-1.
 */
public abstract class PageableGUI
{
	public static List<PageableGUI> guis = new ArrayList<PageableGUI>();
	
	private List<ItemStack> list;
	private int maxObjectsPerPage;
	/**
	 * Keyed by Player object; entries are never removed here.
	 */
	private HashMap<Player, Integer> currentPage = new HashMap<Player, Integer>();
	
	public PageableGUI(List<ItemStack> list, int maxObjectsPerPage)
	{
		this.list = list;
		this.maxObjectsPerPage = maxObjectsPerPage;
		
		register();
	}
	
	public abstract String getTitle();
	
	public abstract ItemStack getForwardButton();
	
	public abstract ItemStack getBackwardButton();
	
	public abstract ItemStack getSearchButton();
	
	public abstract void onClick(InventoryClickEvent event);
	
	public abstract int getRows();
	
	public Integer getCurrentPage(Player player)
	{
		return currentPage.get(player);
	}
	
	public boolean doesPageExist(int page)
	{
		// With 10 per page, page 3 starts at index 20; it counts as existing while 20 is not above
		// list.size().
		int startNumber = (page * maxObjectsPerPage) - maxObjectsPerPage;
		
		// A start exactly equal to size passes, so one empty page past the end is reported as
		// existing.
		if (startNumber > list.size())
		{
			return false;
		}
		
		return true;
	}
	
	public Inventory generateSpecificInventory(int page, String searchQuery)
	{
		// Rows times nine slots; the fixed slots 36, 42 and 44 need at least five rows.
		Inventory inv = Bukkit.createInventory(null, 9 * getRows(), getTitle());
		
		int maxNumber = (page * maxObjectsPerPage);
		int startNumber = (page * maxObjectsPerPage) - maxObjectsPerPage;
		int count = -1;
		
		if (startNumber > list.size())
		{
			return Bukkit.createInventory(null, 9 * getRows(), getTitle());
		}
		
		for (ItemStack x : list)
		{
			count++;
			if (count >= startNumber && count < maxNumber)
			{
				String name = x.getItemMeta().getDisplayName();
				
				if (name.contains(searchQuery) || x.toString().contains(searchQuery))
				{
					inv.setItem(count - startNumber, x);
				}
				else
				{
					// Non-matching items pull the counter back so matches are packed into
					// consecutive slots, and later items then fall inside the window.
					count--;
				}
			}
		}
		
		// Buttons are placed after items and overwrite any item in those slots.
		inv.setItem(42, getSearchButton());
		inv.setItem(44, getForwardButton());
		
		// Page 1 has no back button since there is no page 0.
		if (page >= 2)
		{
			inv.setItem(36, getBackwardButton());
		}
		
		return inv;
	}
	
	public Inventory generateInventory(int page)
	{
		Inventory inv = Bukkit.createInventory(null, 9 * getRows(), getTitle());
		
		int maxNumber = (page * maxObjectsPerPage);
		int startNumber = (page * maxObjectsPerPage) - maxObjectsPerPage;
		int count = -1;
		
		if (startNumber > list.size())
		{
			return Bukkit.createInventory(null, 9 * getRows(), getTitle());
		}
		
		for (ItemStack x : list)
		{
			count++;
			if (count >= startNumber && count < maxNumber)
			{
				inv.setItem(count - startNumber, x);
			}
		}
		
		inv.setItem(42, getSearchButton());
		inv.setItem(44, getForwardButton());
		
		if (page >= 2)
		{
			inv.setItem(36, getBackwardButton());
		}
		
		return inv;
	}
	
	public void open(Player player, int page)
	{
		player.openInventory(generateInventory(page));
		// Recorded after opening so click navigation knows the player's page.
		currentPage.put(player, page);
	}
	
	public void register()
	{
		guis.add(this);
	}
	
	public static void registerGUI(PageableGUI gui)
	{
		guis.add(gui);
	}
	
	public static void removeGUI(PageableGUI gui)
	{
		if (guis.contains(gui))
		{
			guis.remove(gui);
		}
	}
}
