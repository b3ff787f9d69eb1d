/*
 * When a player hits a registered Fusion Crafter stand, the owner gets it back: the record is
 * deleted and saved, a crafter item is given, the stand is removed, and a pickup sound and a
 * message follow. Any other player only gets a not-owner message. Ownership is the player name
 * stored in the record.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XSound;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class FusionCrafterRemoveChecks implements Listener {

    @EventHandler
    public void handleFusionCrafterRemove(EntityDamageByEntityEvent e) {
        if (e.getEntityType() == EntityType.ARMOR_STAND) {
            FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getFusionData().getConfig();
            // Stands without a fusion-data record, and damage from anything but a player, are
            // ignored.
            if (cfg.contains(e.getEntity().getUniqueId() + "")) {
                if (e.getDamager() instanceof Player) {
                    Player player = (Player) e.getDamager();
                    // A case-sensitive comparison of the stored owner name with the hitter's
                    // current name.
                    if (cfg.getString(e.getEntity().getUniqueId() + ".Player").equals(player.getName())) {
                        // Setting the UUID key to null deletes the whole record, owner entry
                        // included.
                        cfg.set(e.getEntity().getUniqueId() + "", null);
                        DraconicEvolution.API.getConfigManager().getFusionData().saveData();
                        DraconicItem.giveItemStack(player, DItems.FusionCrafter);
                        e.getEntity().remove();
                        // Played at volume 100 and pitch 1 at the player's own location.
                        player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 100, 1);
                        player.sendMessage(Message.PREFIX + " \u00a77Returning the \u00a76Fusion Crafter \u00a77back to your \u00a7aInventory");
                    } else {
                        player.sendMessage(Message.PREFIX + " \u00a77You are not the Owner of this Fusion Crafter!");
                    }
                }
            }
        }
    }

}
