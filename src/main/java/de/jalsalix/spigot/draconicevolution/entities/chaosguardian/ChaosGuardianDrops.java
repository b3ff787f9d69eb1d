/*
 * Listens for entity deaths and, when a dragon that ChaosGuardian.isChaosGuardian accepts dies,
 * passes ChaosShard items to its killer through DraconicItem.giveItemStack. If no killing player
 * is recorded, it drops them at the dragon's location instead.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaosguardian;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;

import java.util.Random;

import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class ChaosGuardianDrops implements Listener {



    /**
     * Bukkit invokes this only once the listener is registered.
     */
    @EventHandler
    public void handleChaosGuardianDrops(EntityDeathEvent event) {
        if (event.getEntity() instanceof EnderDragon) {
            EnderDragon dragon = (EnderDragon) event.getEntity();
            if (ChaosGuardian.isChaosGuardian(dragon)) {
                if (dragon.getKiller() != null) {
                    Player player = dragon.getKiller();
                    Random rand = new Random();
                    // nextInt(4) yields 0 to 3. Because i steps by 2, a value of 0 or 1 gives one
                    // shard and a value of 2 or 3 gives two, each with even odds.
                    int amount = rand.nextInt(4);
                    for (int i = 0; i <= amount; i = i + 2) {
                        DraconicItem.giveItemStack(player, DItems.ChaosShard);
                    }
                } else {
                    Random rand = new Random();
                    int amount = rand.nextInt(4);
                    for (int i = 0; i <= amount; i= i + 2) {
                        // With no killer, each shard is dropped into the world as an item at the
                        // spot where the dragon died.
                        dragon.getLocation().getWorld().dropItem(dragon.getLocation(), DItems.ChaosShard);
                    }
                }
            }
        }

    }

}
