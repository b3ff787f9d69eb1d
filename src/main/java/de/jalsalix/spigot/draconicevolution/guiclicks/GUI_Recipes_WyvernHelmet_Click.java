/*
 * Handles clicks in the Wyvern Helmet recipe view, which is matched by its exact title. Back
 * returns to the first recipe menu and Workbench opens a crafting grid.
 */
package de.jalsalix.spigot.draconicevolution.guiclicks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUI_Recipes_WyvernHelmet_Click implements Listener {
    @EventHandler
    public void handleRecipesWyvernHelmetClick(InventoryClickEvent e) {
        if (e.getView().getTitle().equals(Message.PREFIX + " §7Recipes > Wyvern Helmet")) {
            // Every click in this view is cancelled, empty slots included, so the items on display
            // cannot be taken.
            e.setCancelled(true);
            Player p = (Player) e.getWhoClicked();
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
                return;
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBack")) {
                GUI_Recipes.openRecipes(p);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cWorkbench")) {
                p.openWorkbench(p.getLocation(), true);
            }
        }
    }
}
