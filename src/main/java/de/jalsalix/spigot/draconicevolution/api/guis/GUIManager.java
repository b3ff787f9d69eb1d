package de.jalsalix.spigot.draconicevolution.api.guis;

import de.jalsalix.spigot.draconicevolution.guis.AdminPanel;
import de.jalsalix.spigot.draconicevolution.guis.ItemBrowser;
import de.jalsalix.spigot.draconicevolution.guis.RegionBrowser;
import de.jalsalix.spigot.draconicevolution.guis.RegionPanel;
import de.jalsalix.spigot.draconicevolution.guis.RegionSettingsPanel;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.npl.gui.AnimatedGUI;
import de.jalsalix.spigot.draconicevolution.npl.gui.PageableGUI;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;

import org.bukkit.inventory.ItemStack;

/**
 * Builds the plugin's menus. Every getter returns null until load() has run.
 */
public class GUIManager {

    private AnimatedGUI adminPanel;
    private AnimatedGUI regionPanel;
    private RegionSettingsPanel regionSettingsPanel;
    private PageableGUI<Region> regionBrowser;
    private PageableGUI<ItemStack> itemBrowser;

    public void load() {
        // 50 is passed straight to AdminPanel and RegionPanel; its meaning is set by those
        // classes.
        adminPanel = new AdminPanel(50);
        regionPanel = new RegionPanel(50);
        regionSettingsPanel = new RegionSettingsPanel();
        // The browsers get the shared Region.regions and DItems.items collections themselves, not
        // copies made here. The numbers 36 and 100 go to the PageableGUI constructors as given.
        regionBrowser = new RegionBrowser(Region.regions, 36, 100);
        itemBrowser = new ItemBrowser(DItems.items, 36, 100);
    }

    /**
     * Get the admin panel of dr
     * @return admin panel
     */

    public AnimatedGUI getAdminPanel() {
        return adminPanel;
    }

    /**
     * Gets the region panel for when a player selects your region
     * @return the panel for when a player selects your region
     */

    public AnimatedGUI getRegionPanel() {
        return regionPanel;
    }

    /**
     * Get the region settings panel for dr
     * @return the panel for customizing your region
     */

    public RegionSettingsPanel getRegionSettingsPanel() {
        return regionSettingsPanel;
    }

    /**
     * Get the browser to view all regions
     * @return the region browser
     */

    public PageableGUI<Region> getRegionBrowser() {
        return regionBrowser;
    }

    /**
     * Get the browser to view all items
     * @return the item browser
     */

    public PageableGUI<ItemStack> getItemBrowser() {
        return itemBrowser;
    }
}
