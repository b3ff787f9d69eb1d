/*
 * Catches the next chat message of a player flagged in GUI_Discolator_Click.isInLocCreation and
 * turns it into a new dislocator location. It then reopens the dislocator menu and clears the
 * flag, so later messages chat normally.
 */
package de.jalsalix.spigot.draconicevolution.chatmanager;

import de.jalsalix.spigot.draconicevolution.guiclicks.GUI_Discolator_Click;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Discolator_Main;
import de.jalsalix.spigot.draconicevolution.util.DraconicDislocator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class CreateDiscolatorLocation implements Listener {

    @EventHandler
    public void handlePlayerinCreateLocationEvent(PlayerChatEvent event){

        Player player = event.getPlayer();
        if(GUI_Discolator_Click.isInLocCreation.containsKey(player)) {
            // Only a true entry triggers creation, and cancelling the event keeps the typed name
            // out of public chat.
            if (GUI_Discolator_Click.isInLocCreation.get(player)) {
                event.setCancelled(true);
                DraconicDislocator.createLocation(player, event.getMessage());
                GUI_Discolator_Main.openDiscolator(player);
                GUI_Discolator_Click.isInLocCreation.remove(player);
            }
        }
    }
}
