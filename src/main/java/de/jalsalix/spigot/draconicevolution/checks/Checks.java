/*
 * Tracks which players wear the Wyvern helmet in WyvernHelmetUsers and keeps their shield in step.
 * Putting the helmet on raises the maximum shield by 5. Taking it off or swapping it lowers both
 * the maximum and the current shield by 5. checkForWyvernArmor runs only the helmet check.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.shieldmanager.Shield;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Checks {

    /**
     * Membership makes each change apply once: a player is added only when the bonus is granted
     * and removed only when it is taken back.
     */
    public static List<UUID> WyvernHelmetUsers = new ArrayList<>();

    public static void checkForWyvernArmor(Player player){
            checkForWyvernHelmet(player);
    }

    public static void checkForWyvernHelmet(Player player){
        player.sendMessage(WyvernHelmetUsers.toString());
            if(player.getInventory().getHelmet() == null){
                if(WyvernHelmetUsers.contains(player.getUniqueId())){
                    WyvernHelmetUsers.remove(player.getUniqueId());
                    Shield.removeMaxShield(player, 5);
                    Shield.setCurrentShield(player, Shield.getCurrentShield(player)-5);
                }
            } else {
                // equals needs an exact match, amount and meta included, so an altered helmet
                // counts as a different item.
                if(player.getInventory().getHelmet().equals(DItems.WyvernHelmet)){
                    if(!WyvernHelmetUsers.contains(player.getUniqueId())){
                        WyvernHelmetUsers.add(player.getUniqueId());
                        Shield.addMaxShield(player, 5);
                    }
                } else {
                    if(WyvernHelmetUsers.contains(player.getUniqueId())){
                        WyvernHelmetUsers.remove(player.getUniqueId());
                        Shield.removeMaxShield(player, 5);
                        Shield.setCurrentShield(player, Shield.getCurrentShield(player)-5);
                    }
                }
            }

    }


}
