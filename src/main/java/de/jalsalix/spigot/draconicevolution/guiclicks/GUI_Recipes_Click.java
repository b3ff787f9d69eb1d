/*
 * Handles clicks in the first recipe menu, which is recognised by its exact title. It opens the
 * Wyvern armour or core recipe screen, or a workbench, for the clicked label. Names are compared
 * as literal coloured strings, not DItems names.
 */
package de.jalsalix.spigot.draconicevolution.guiclicks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes_Recipes;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUI_Recipes_Click implements Listener {
    @EventHandler
    public void handleguiRecipesClick(InventoryClickEvent e) {
        // An exact title match, so sub-screens such as the Wyvern Helmet view are not handled
        // here.
        if (e.getView().getTitle().equals(Message.PREFIX + " §7Recipes")) {
            // The cancel comes before the null checks, so clicks on empty slots in this menu are
            // cancelled too.
            e.setCancelled(true);
            Player p = (Player) e.getWhoClicked();
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
                return;
            }
            // Any label not listed here does nothing beyond the cancel.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§5Wyvern Helmet")) {
                GUI_Recipes_Recipes.openWyvernHelmetRecipe(p);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cWorkbench")) {
                p.openWorkbench(p.getLocation(), true);
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§5Wyvern Chestplate")){
                GUI_Recipes_Recipes.openWyvernChestPlateRecipe(p);
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§5Wyvern Leggings")){
                GUI_Recipes_Recipes.openWyvernLeggingsRecipe(p);
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§5Wyvern Boots")){
                GUI_Recipes_Recipes.openWyvernBootsRecipe(p);
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§5Wyvern Core")){
                GUI_Recipes_Recipes.openWyvernCoreRecipe(p);
            }
        }
    }
}
