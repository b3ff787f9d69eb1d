/*
 * Pressing the swap-hands key while the recipe book is in the main hand plays a chest sound, opens
 * the recipe GUI and cancels the swap.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import com.cryptomorin.xseries.XSound;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

public class RecipeBookFastOpen implements Listener {

    @EventHandler
    public void handleFastOpenRecipeBook(PlayerSwapHandItemsEvent e) {
        // getOffHandItem is the item that would move into the off hand, so this checks what the
        // main hand holds.
        if (e.getOffHandItem() == null) {
            return;
        }
        // Items without meta are skipped before the recipe book comparison.
        if (e.getOffHandItem().getItemMeta() == null) {
            return;
        }
        if (e.getOffHandItem().isSimilar(DItems.RecipeBook)) {
            Player player = e.getPlayer();
            player.playSound(player.getLocation(), XSound.ENTITY_DONKEY_CHEST.parseSound(), 100, 0.5f);
            GUI_Recipes.openRecipes(player);
            // Cancelling keeps both hands as they were, so the book is not moved to the off hand.
            e.setCancelled(true);
        }
    }

}
