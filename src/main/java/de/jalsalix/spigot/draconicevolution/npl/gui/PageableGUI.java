package de.jalsalix.spigot.draconicevolution.npl.gui;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Page numbers start at 1; page p holds list indices (p-1)*max up to p*max-1.
 */
public abstract class PageableGUI<T>
{
	public static List<PageableGUI> guis = new ArrayList<PageableGUI>();
	
	private List<T> list;
	private int maxObjectsPerPage;
	private int updateDelay;
	/**
	 * Keyed by Player object; entries are never removed here.
	 */
	private HashMap<Player, Integer> currentPage = new HashMap<Player, Integer>();
	
	/**
	 * Whether the player's open pages show only what matches their search query.
	 */
	public HashMap<Player, Boolean> search = new HashMap<Player, Boolean>();
	private HashMap<Player, String> searchQuery = new HashMap<Player, String>();
	
	/**
	 * An open page is rebuilt from the list every updateDelay ticks, so changes to the list show.
	 */
	public PageableGUI(List<T> list, int maxObjectsPerPage, int updateDelay)
	{
		this.list = list;
		this.maxObjectsPerPage = maxObjectsPerPage;
		this.updateDelay = updateDelay;
		
		register();
	}
	
	public abstract String getTitle();
	
	public abstract ItemStack getForwardButton();
	
	public abstract ItemStack getBackwardButton();
	
	public abstract ItemStack getSearchButton();
	
	public abstract ItemStack getGeneralBackButton();
	
	/**
	 * The stack that shows an object of the list.
	 */
	public abstract ItemStack generateStack(Object object);
	
	public abstract void onClick(InventoryClickEvent event);
	
	public abstract int getRows();
	
	public Integer getCurrentPage(Player player)
	{
		return currentPage.get(player);
	}
	
	public boolean isSearching(Player player)
	{
		return Boolean.TRUE.equals(search.get(player));
	}
	
	public String getCurrentSearchQuery(Player player)
	{
		return searchQuery.get(player);
	}
	
	public boolean doesPageExist(int page)
	{
		// With 10 per page, page 3 starts at index 20; it counts as existing while 20 is below
		// list.size().
		int startNumber = (page * maxObjectsPerPage) - maxObjectsPerPage;
		
		if (startNumber >= list.size())
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * As doesPageExist(page), counting only the objects that match the search query.
	 */
	public boolean doesPageExist(int page, String searchQuery)
	{
		int startNumber = (page * maxObjectsPerPage) - maxObjectsPerPage;
		int matches = 0;
		
		for (T object : list)
		{
			ItemStack stack = generateStack(object);
			if (stack.getItemMeta().getDisplayName().contains(searchQuery) || stack.toString().contains(searchQuery))
			{
				matches++;
			}
		}
		
		return startNumber < matches;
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
		
		for (T object : list)
		{
			ItemStack stack = generateStack(object);
			String name = stack.getItemMeta().getDisplayName();
			
			// Only matches are counted, so page p holds matches (p-1)*max up to p*max-1 packed
			// into consecutive slots.
			if (name.contains(searchQuery) || stack.toString().contains(searchQuery))
			{
				count++;
				if (count >= startNumber && count < maxNumber)
				{
					inv.setItem(count - startNumber, stack);
				}
			}
		}
		
		// Buttons are placed after items and overwrite any item in those slots.
		inv.setItem(42, getSearchButton());
		inv.setItem(44, getForwardButton());
		inv.setItem(40, getGeneralBackButton());
		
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
		
		for (T object : list)
		{
			count++;
			if (count >= startNumber && count < maxNumber)
			{
				inv.setItem(count - startNumber, generateStack(object));
			}
		}
		
		inv.setItem(42, getSearchButton());
		inv.setItem(44, getForwardButton());
		inv.setItem(40, getGeneralBackButton());
		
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
		refresh(player, page, null);
	}
	
	/**
	 * Opens a page that shows only the objects matching the query, and marks the player as
	 * searching.
	 */
	public void open(Player player, int page, String searchQuery)
	{
		player.openInventory(generateSpecificInventory(page, searchQuery));
		currentPage.put(player, page);
		this.searchQuery.put(player, searchQuery);
		search.put(player, true);
		refresh(player, page, searchQuery);
	}
	
	/**
	 * Rebuilds the open page every updateDelay ticks until the player opens another page or
	 * another inventory.
	 */
	private void refresh(Player player, int page, String searchQuery)
	{
		Inventory opened = player.getOpenInventory().getTopInventory();
		
		new BukkitRunnable()
		{
			@Override
			public void run()
			{
				if (player.getOpenInventory().getTopInventory() != opened)
				{
					cancel();
					return;
				}
				Inventory inv = searchQuery == null ? generateInventory(page) : generateSpecificInventory(page, searchQuery);
				opened.setContents(inv.getContents());
			}
		}.runTaskTimer(DraconicEvolution.getPlugin(), updateDelay, updateDelay);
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
