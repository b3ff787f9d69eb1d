/*
 * Turns placement of a player head whose exact display name matches the Chaotic Eye label into
 * spawning the eye at the player's position, using up one item.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class ChaoticEyePlace implements Listener {

    @EventHandler
    public void handleChaoticEyePlace(BlockPlaceEvent event) {
        if (event.getItemInHand().getType() == Material.PLAYER_HEAD) {
            if (event.getItemInHand().getItemMeta().getDisplayName().equals("§6Chaotic Eye")) {
                Player player = event.getPlayer();
                // Cancelling keeps the head block from appearing.
                event.setCancelled(true);
                Eye.spawnChaoticEye(event.getPlayer().getLocation(), event.getPlayer());
                // A cancelled placement leaves the stack untouched, so one item is removed by
                // hand.
                event.getItemInHand().setAmount(event.getItemInHand().getAmount() - 1);
            }
        }
    }
}
