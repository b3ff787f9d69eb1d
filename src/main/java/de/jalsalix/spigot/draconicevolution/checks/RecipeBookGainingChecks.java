/*
 * Sneak-right-clicking a bookshelf with an emerald in the main hand, where Region permits, starts
 * DraconicAnimation's recipe book animation with the bookshelf's location, the player and the
 * block. If Region forbids the spot, the configured region-denied message is sent instead.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;
import de.jalsalix.spigot.draconicevolution.util.DraconicAnimation;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class RecipeBookGainingChecks implements Listener {

    @EventHandler
    public void handleGainRecipeBook(PlayerInteractEvent e) {
        // PlayerInteractEvent fires once for each hand, so ignoring the off-hand call keeps one
        // click from starting the animation twice.
        if (e.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getPlayer().isSneaking()) {
            if (e.getPlayer().getItemInHand() == null) {
                return;
            }
            // The region check comes before the item and block checks, so any sneaking right-click
            // on a block in a forbidden region sends the message, even without an emerald.
            if (Region.isPlaceValid(e.getPlayer(), e.getClickedBlock())) {
                if (e.getPlayer().getItemInHand().getType() == XMaterial.EMERALD.parseMaterial()) {
                    // Guards the getType call below against a missing clicked block.
                    if (e.getClickedBlock() == null) {
                        return;
                    }
                    if (e.getClickedBlock().getType() == XMaterial.BOOKSHELF.parseMaterial()) {
                        DraconicAnimation.gainRecipeBookAnimation(e.getClickedBlock().getLocation(), e.getPlayer(), e.getClickedBlock());
                    }
                }
            } else {
                e.getPlayer().sendMessage(Message.PREFIX + " " + DraconicEvolution.API.getConfigManager().getMessageConfig().getRegionDisallowedMessage());
            }
        }
    }
}
