/*
 * Placing the Fusion Crafter or Fusion Reactor item never puts down a block: the event is
 * cancelled for either item. Where Region permits the spot, the crafter becomes a named invisible
 * armor stand handed to Saver with the placer, and the reactor becomes a new FusionReactor at the
 * block location. Otherwise the configured region-denied message is sent.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.entities.fusionreactor.FusionReactor;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;
import de.jalsalix.spigot.draconicevolution.util.Saver;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class FusionCrafterPlace implements Listener {

    @EventHandler
    public void handleFusionCrafterPlace(BlockPlaceEvent e) {
        // A null hand item ends here, before isSimilar is called on it.
        if (e.getItemInHand() == null) {
            return;
        }
        // isSimilar ignores stack size, so a stack of any amount matches.
        if (e.getItemInHand().isSimilar(DItems.FusionCrafter)) {
            // Cancelling stops the block from being placed whether or not the region check passes.
            e.setCancelled(true);
            if (Region.isPlaceValid(e.getPlayer(), e.getBlock())) {
                // One crafter is taken from the stack in hand, only after the region check passes.
                e.getItemInHand().setAmount(e.getItemInHand().getAmount() - 1);
                // The stand is spawned at the block's location and set up the same way
                // FusionCrafterDeathChecks sets up respawned stands.
                ArmorStand Stand = (ArmorStand) e.getBlock().getLocation().getWorld().spawnEntity(e.getBlock().getLocation(), EntityType.ARMOR_STAND);
                Stand.setVisible(false);
                Stand.setInvulnerable(true);
                Stand.setSilent(true);
                Stand.setAI(false);
                Stand.setGravity(false);
                Stand.setCustomNameVisible(true);
                Stand.setCustomName("\u00a76Fusion Crafter");
                // The stand's UUID and the placer go to Saver; the other crafter listeners find
                // stands by UUID in the fusion data.
                Saver.saveFusionCrafter(Stand.getUniqueId(), e.getPlayer());
                Player player = e.getPlayer();
                // These three messages tell the placer how to open and remove the crafter.
                player.sendMessage(Message.PREFIX + " \u00a77The Fusion crafter is opened with \u00a7eRIGHT-CLICK");
                player.sendMessage("\u00a77Currently it does not have a texture (will be added later)");
                player.sendMessage("\u00a7eLEFT-CLICK \u00a77to break the Fusion Crafter");

            } else {
                e.getPlayer().sendMessage(Message.PREFIX + " " + DraconicEvolution.API.getConfigManager().getMessageConfig().getRegionDisallowedMessage());
            }

        } else {
            // The reactor goes through the same region check as the crafter.
            if (e.getItemInHand().isSimilar(DItems.FusionReactor)) {
                e.setCancelled(true);
                if (Region.isPlaceValid(e.getPlayer(), e.getBlock())) {
                    new FusionReactor(e.getPlayer(), e.getBlock().getLocation());
                } else {
                    e.getPlayer().sendMessage(Message.PREFIX + " " + DraconicEvolution.API.getConfigManager().getMessageConfig().getRegionDisallowedMessage());
                }
            }
        }
    }

}
