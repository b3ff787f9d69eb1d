/*
 * Keeps six custom items from being placed as blocks. Any place event whose held item carries the
 * display name of one of them is cancelled.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceInteractons implements Listener {

    @EventHandler
    public void handleBlockInteractionsPlaceEvent(BlockPlaceEvent event){

        // Without item meta there is no display name to compare, so the event is left as it is.
        if (event.getItemInHand() == null) {
            return;
        } else {
            if (event.getItemInHand().getItemMeta() == null) {
                return;
            } else {
                // Only the display name is compared, not material or lore, so any item renamed to
                // match one of these names is blocked as well. A further custom item needs its own
                // branch in this chain.
                if (event.getItemInHand().getItemMeta().getDisplayName().equals(DItems.DragonHeart.getItemMeta().getDisplayName())) {
                    event.setCancelled(true);
                } else if(event.getItemInHand().getItemMeta().getDisplayName().equals(DItems.RedstoneFluxCapacitator.getItemMeta().getDisplayName())){
                    event.setCancelled(true);
                } else if(event.getItemInHand().getItemMeta().getDisplayName().equals(DItems.ControlUnit.getItemMeta().getDisplayName())){
                event.setCancelled(true);
            } else if(event.getItemInHand().getItemMeta().getDisplayName().equals(DItems.BaseCircuit.getItemMeta().getDisplayName())){
                event.setCancelled(true);
            } else if(event.getItemInHand().getItemMeta().getDisplayName().equals(DItems.ChaosShard.getItemMeta().getDisplayName())){
                event.setCancelled(true);
            } else if(event.getItemInHand().getItemMeta().getDisplayName().equals(DItems.SuperProcessor.getItemMeta().getDisplayName())){
                event.setCancelled(true);
            }

        }
    }
}
}
