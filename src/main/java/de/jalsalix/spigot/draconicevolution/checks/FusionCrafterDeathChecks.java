/*
 * When a registered Fusion Crafter armor stand dies, an invisible, invulnerable, silent,
 * motionless stand with the same name is spawned at that spot, and its fusion-data record is moved
 * to the new stand's UUID with the owner name kept. Records are keyed by stand UUID, the same keys
 * the open and remove listeners look up.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class FusionCrafterDeathChecks implements Listener {

    @EventHandler
    public void handleFusionCrafterDeath(EntityDeathEvent e) {
        if (e.getEntity().getType() == EntityType.ARMOR_STAND) {
            ArmorStand stand = (ArmorStand) e.getEntity();
            // Unnamed armor stands are skipped before the name comparison.
            if (stand.getCustomName() == null) {
                return;
            }
            if (stand.getCustomName().equals("\u00a76Fusion Crafter")) {
                FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getFusionData().getConfig();
                // Only stands with a fusion-data record are respawned; a stand that merely carries
                // the name stays dead.
                if (cfg.contains(stand.getUniqueId() + "")) {
                    //Respawning the Armorstand locked to the Player
                    Location loc = e.getEntity().getLocation();
                    ArmorStand newStand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
                    newStand.setVisible(false);
                    newStand.setInvulnerable(true);
                    newStand.setSilent(true);
                    newStand.setAI(false);
                    newStand.setGravity(false);
                    newStand.setCustomNameVisible(true);
                    newStand.setCustomName("\u00a76Fusion Crafter");
                    // The owner is read from the old record before that record is deleted below.
                    String PlayerName = cfg.getString(stand.getUniqueId() + ".Player");
                    //Change Config
                    cfg.set(newStand.getUniqueId() + "", "true");
                    cfg.set(newStand.getUniqueId() + ".Player", PlayerName);
                    cfg.set(newStand.getUniqueId() + ".Stand", newStand.getUniqueId() + "");
                    cfg.set(stand.getUniqueId() + "", null);
                    DraconicEvolution.API.getConfigManager().getFusionData().saveData();

                }
            }
        }
    }

}
