/*
 * Opens the recipe GUI with a spell sound when a player right-clicks, in the air or on a block,
 * while holding an item similar to the recipe book; left clicks and other items do nothing.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import com.cryptomorin.xseries.XSound;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class RecipeBookChecks implements Listener {

    @EventHandler
    public void handleOpenRecipeBook(PlayerInteractEvent e) {
        // Interactions with nothing in hand have no item and end here.
        if (e.getItem() == null) {
            return;
        }
        if (e.getItem().isSimilar(DItems.RecipeBook)) {
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                GUI_Recipes.openRecipes(e.getPlayer());
                // Played at volume 100 and pitch 3 at the player's location.
                e.getPlayer().playSound(e.getPlayer().getLocation(), XSound.ENTITY_EVOKER_CAST_SPELL.parseSound(), 100, 3);
            }
        }
    }

}
