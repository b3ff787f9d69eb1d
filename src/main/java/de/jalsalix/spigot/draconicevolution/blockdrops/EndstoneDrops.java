/*
 * Listens for block breaks and, when the broken block is end stone, rolls a 1% chance to drop one
 * Enderium item and tell the breaking player about it.
 */
package de.jalsalix.spigot.draconicevolution.blockdrops;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.MSG;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class EndstoneDrops implements Listener {


    @EventHandler
    public void handleDropEnderiumEvent(BlockBreakEvent event){
        if(event.getBlock().getType() == XMaterial.END_STONE.parseMaterial()){
            // 1% drop chance
            if(Math.random() < 0.01) {
                Player player = event.getPlayer();
                // The item lands at the player's location, not at the broken block's.
                player.getLocation().getWorld().dropItem(player.getLocation(), DItems.Enderium);
                player.sendMessage(MSG.PREFIX + " §fIt looks like a §cEnderium §7dropped!");
            }
        }
    }
}
