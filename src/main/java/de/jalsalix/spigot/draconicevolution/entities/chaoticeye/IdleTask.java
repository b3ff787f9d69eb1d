/*
 * Random chatter for an eye, run on the repeating schedule set up in Eye.applyIdle. A run does
 * nothing while the stand is dead; otherwise it may start the scan chain through ScanStep or the
 * calculate chain through CalculateStep, or send a single line. Chain steps are delayed tasks that
 * are not recorded in EyeTasks.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class IdleTask extends BukkitRunnable {
    private final Entity entity;

    private final Player player;


    IdleTask(Entity entity, Player player) {
        this.entity = entity;
        this.player = player;
    }


    public void run() {

        // The cast throws ClassCastException if the entity is not an ArmorStand.
        final ArmorStand stand = (ArmorStand) entity;

        if (stand.isDead()) {
            return;
        }

        // Each test draws a fresh random number, so per run the odds are: scan 0.05 × 0.5 = 2.5%,
        // the question 0.05 × 0.5 × 0.1 = 0.25%, calculate 0.05 × 0.5 × 0.9 × 0.9 ≈ 2.0%, and the
        // beef line at most 0.05 × 0.5 × 0.9 × 0.1 × 0.2 = 0.045%, sent only when the owner
        // carries cooked beef.
        if (Math.random() < 0.05) {
            if (Math.random() < 0.5) {
                player.sendMessage(Message.CHAOTICPREFIX + " §7Scanning ...");

                Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new ScanStep(this, entity, player), 20);

            } else {

                if (Math.random() < 0.1) {
                    player.sendMessage(Message.CHAOTICPREFIX + "§7Master? What are you thinking about?");
                } else {
                    if (Math.random() > 0.1) {
                        player.sendMessage(Message.CHAOTICPREFIX + " §7Calculate ... (0 : 0)");
                        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new CalculateStep(this, player), 20);
                    } else {
                        if (Math.random() < 0.2) {
                            if (player.getInventory().contains(Material.COOKED_BEEF)) {
                                player.sendMessage(Message.CHAOTICPREFIX + " §7I wonder what those are for ...");
                            }
                        }
                    }
                }
            }
        }


    }

}
