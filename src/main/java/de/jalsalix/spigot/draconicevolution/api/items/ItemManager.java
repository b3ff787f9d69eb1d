package de.jalsalix.spigot.draconicevolution.api.items;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.api.items.itemtypes.DraconicBaseItem;
import de.jalsalix.spigot.draconicevolution.items.dislocator.DislocatorItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

/**
 * Creates the plug-in's event-driven items and registers each as a listener. Nothing is loaded
 * until load() runs.
 */
public class ItemManager {

    /**
     * Items in the order they were registered. getLoadedItems returns this list itself, so callers
     * see later registrations and can change it.
     */
    private List<DraconicBaseItem> loadedItems = new ArrayList<>();

    public void load() {
        register(new DislocatorItem());
    }

    /**
     * The item is added to the list before it is registered. Events reach the item only after this
     * call.
     */
    private void register(DraconicBaseItem item) {
        loadedItems.add(item);
        Bukkit.getPluginManager().registerEvents(item, DraconicEvolution.getPlugin());
    }

    public List<DraconicBaseItem> getLoadedItems() {
        return loadedItems;
    }
}
