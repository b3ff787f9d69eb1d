package de.jalsalix.spigot.draconicevolution.api.items.itemtypes;

import de.jalsalix.spigot.draconicevolution.api.items.Default;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.datatypes.ItemData;

import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

/**
 * An item of the plug-in that reacts to events. Its stack is stored under its data name in a
 * Datafile, so that an edited stack there replaces the default one.
 */
public abstract class DraconicBaseItem implements Listener {

    private String dataName;
    private Datafile file;

    /**
     * The Default argument is not kept. Only the data name and the file reach getItem.
     */
    public DraconicBaseItem(String dataName, Datafile file, Default type) {
        this.dataName = dataName;
        this.file = file;
    }

    public abstract ItemStack getDefaultItem();

    /**
     * The stack stored under the data name; the default is stored there first if nothing is.
     */
    public ItemStack getItem() {
        // A new default stack is built on every call, even when a stored stack is returned.
        ItemStack item = getDefaultItem();
        ItemData data = new ItemData(item, file, dataName);
        // When the ItemData reports null, the caller gets that new default stack unchanged.
        if (data.isNull()) {
            return item;
        }
        return data.getItem();
    }
}
