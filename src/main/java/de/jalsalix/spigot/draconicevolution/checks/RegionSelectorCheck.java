/*
 * The block a player clicks with an item similar to Region.selector is stored as corner 1 on a
 * left click or corner 2 on a right click, in per-player maps on Region that a later /dr define
 * reads. Each selection sends a prefixed confirmation.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * With the region selector, a left click on a block selects position 1 and a right click
 * position 2; the block itself is left alone.
 */
public class RegionSelectorCheck implements Listener {

    @EventHandler
    public void handleRegionSelect(PlayerInteractEvent e) {
        // Clicks in the air have no clicked block, so only clicks on blocks count.
        if (e.getItem() == null || e.getClickedBlock() == null) {
            return;
        }
        if (e.getItem().isSimilar(Region.selector)) {
            Player player = e.getPlayer();
            if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
                // A new click replaces that player's earlier corner. Stored corners stay, so later
                // defines can reuse one selection, as AdminRegionsTest does for r2 to r37.
                Region.selectedRegion1.put(player, e.getClickedBlock().getLocation());
                player.sendMessage(Message.PREFIX + " " + DraconicEvolution.API.getConfigManager().getMessageConfig().getPosition1Message());
                e.setCancelled(true);
            } else if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                Region.selectedRegion2.put(player, e.getClickedBlock().getLocation());
                player.sendMessage(Message.PREFIX + " " + DraconicEvolution.API.getConfigManager().getMessageConfig().getPosition2Message());
                e.setCancelled(true);
            }
        }
    }
}
