/*
 * Writes the eye's per-player defaults into the player save config when a player joins: an empty
 * friend list, pig cooking on, chaos guardian settings with Attack on, and ender dragon Attack on.
 * Each block writes only when its lookup returns null, so settings a player already has are kept,
 * and it saves right after writing. Keys use the player's name, matching the paths Eye reads for
 * that owner.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FriendListCreator implements Listener {

    @EventHandler
    public void handleCreateFriendListEye(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();


        if (config.getString("ChaosEye.Friends." + player.getName()) != null) {

        } else {
            // Storing an empty list means a later read of the friend list finds an empty list and
            // every non-owner player in range can be hit.
            ArrayList<Player> list = new ArrayList<>();

            config.set("ChaosEye.Friends." + player.getName(),list);

            // Each block saves on its own, so a first join saves up to four times.
            DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
        }

        if (config.getString("ChaosEye.TargetSettings." + player.getName() + ".Pig.Cook") != null) {

        } else {
            config.set("ChaosEye.TargetSettings." + player.getName() + ".Pig.Cook", true);
            DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
        }

        // The check is on the whole ChaosGuardian path, so its four keys are written together or
        // not at all.
        if (config.getString("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian") != null) {

        } else {
            config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.NegateVortex", true);
            config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.Attack", true);
            config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.DefenseCoreInstalled", false);
            config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.CoreType","None");
            DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
        }

        if (config.getString("ChaosEye.TargetSettings." + player.getName() + ".EnderDragon") != null) {

        } else {
            config.set("ChaosEye.TargetSettings." + player.getName() + ".EnderDragon.Attack", true);
            DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
        }


    }

}
