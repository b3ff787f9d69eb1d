/*
 * Turns a player's next chat line into input for the chaos eye menus while the player waits in
 * Eye.EntityAdder or Eye.FriendAdder. A mob entry is checked against the EntityType constant names
 * and appended to the player's ChaosEye.TargetList in the player save. A friend entry is appended
 * to ChaosEye.Friends. After an entry is handled, the save is written, the matching ChaosEyeGUI
 * menu is reopened and the player leaves the waiting set. Typing "cancel" leaves the set without
 * changes.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChaosEyeChatEditor implements Listener {

    @EventHandler
    public void handleChaosEyeMobAdderChat(PlayerChatEvent e){
        Player pl = e.getPlayer();
        // The mob check comes first, so the friend branch is reached only by players who are not
        // waiting to add a mob.
        if(Eye.EntityAdder.contains(pl.getUniqueId())){
            // The match is exact, so "Cancel" falls through to valueOf, throws and is reported as
            // a missing entity type.
            if(e.getMessage().equals("cancel")){
                pl.sendMessage(Message.PREFIX+ " §7Cancelled.");
                Eye.EntityAdder.remove(pl.getUniqueId());
                e.setCancelled(true);
            }
            else {
                FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
                // The list is keyed by player name, while the waiting sets use UUIDs. Bukkit
                // returns an empty list for a missing path, so the first entry starts a new list.
                ArrayList<String> list = (ArrayList<String>) cfg.getStringList("ChaosEye.TargetList." + pl.getName());
                try {
                    // valueOf needs the exact constant name: "IRON_GOLEM" passes, while
                    // "iron_golem" throws into the catch, and the player stays in adder mode to
                    // try again.
                    EntityType entityType = EntityType.valueOf(e.getMessage());
                    if(entityType != null){
                        e.setCancelled(true);
                        // A duplicate is not appended, but the list is still saved, the menu
                        // reopens and adder mode ends.
                        if(list.contains(e.getMessage())){
                            e.setCancelled(true);
                            pl.sendMessage(Message.PREFIX + " §c" + e.getMessage() + " §7already is a target!");
                        }
                        else {
                            list.add(e.getMessage());
                        }
                        // The list is saved before openTargetGui reads the config, so the new
                        // target shows in the menu.
                        cfg.set("ChaosEye.TargetList." + pl.getName(), list);
                        DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
                        ChaosEyeGUI.openTargetGui(pl);
                        Eye.EntityAdder.remove(pl.getUniqueId());
                    }
                    else {
                        e.setCancelled(true);
                        pl.sendMessage(Message.PREFIX + "§7The Entity Type "+e.getMessage()+" §7does not exist");
                    }
                }catch (IllegalArgumentException ae){
                    e.setCancelled(true);
                    pl.sendMessage(Message.PREFIX + "§7The Entity Type "+e.getMessage()+" §7does not exist");
                }

            }
        }
        else {
            if(Eye.FriendAdder.contains(pl.getUniqueId())){
                e.setCancelled(true);
                if(e.getMessage().equals("cancel")){
                    e.setCancelled(true);
                    Eye.FriendAdder.remove(pl.getUniqueId());
                    pl.sendMessage(Message.PREFIX+ " §7Cancelled.");
                }
                else {
                    FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
                    ArrayList<String> list = (ArrayList<String>) cfg.getStringList("ChaosEye.Friends." + pl.getName());
                    // The text is not checked, so any line, including a name already in the list,
                    // is appended as typed.
                    list.add(e.getMessage());
                    cfg.set("ChaosEye.Friends." + pl.getName(), list);
                    DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
                    ChaosEyeGUI.openPlayerSettings(pl);
                    pl.sendMessage(Message.PREFIX + " §a" + e.getMessage() +" §7added to your Chaos Eye friend list!");
                    Eye.FriendAdder.remove(pl.getUniqueId());
                }

            }
        }
    }
}
