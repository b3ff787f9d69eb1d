/*
 * Stops Awakener items from being placed as blocks. Anything named "§6Awakener" is blocked, and a
 * real Awakener item also starts the placement animation at the target block and records the
 * player's name in AwakenPlaced.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.util.DraconicAnimation;
import de.jalsalix.spigot.draconicevolution.util.AwakenPlaced;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class AwakenerPlaceChecks implements Listener {

    @EventHandler
    public void handleAwakenerPlaceEvent(BlockPlaceEvent event){

            // Both null checks guard the display-name lookup below, since without meta there is
            // nothing to compare.
            if (event.getItemInHand() == null) {
                return;
            } else {
                if (event.getItemInHand().getItemMeta() == null) {
                    return;
                } else {
                    if(event.getItemInHand().getItemMeta().getDisplayName().equals("§6Awakener")){
                        event.setCancelled(true);
                    }

                    // isSimilar ignores stack size, so a stack of any amount matches. The name
                    // check above may already have cancelled the event, and cancelling it again
                    // changes nothing.
                    if(event.getItemInHand().isSimilar(DItems.Awakener)){
                        event.setCancelled(true);
                        // One Awakener is taken from the stack in hand before the animation runs.
                        event.getItemInHand().setAmount(event.getItemInHand().getAmount() - 1);
                        DraconicAnimation.awakenerPlace(event.getBlock().getLocation(), event.getPlayer());
                        AwakenPlaced.AwakenPlaced.add(event.getPlayer().getName());
                    }
        }
    }
}
}
