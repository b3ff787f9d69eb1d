/*
 * Second step of the scan chain, run 40 ticks after the "Scanning" message. It repeats ScanStep's
 * totem particles at the eye and the low pling for the owner, then schedules ScanReveal 20 ticks
 * later. The eye's location is read when this step runs, so the effects follow where the eye is
 * now.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

class ScanPulse implements Runnable {
    private final Entity entity;
    private final Player player;
    final ScanStep outer;



    ScanPulse(ScanStep step, Entity entity, Player player) {
        this.outer = step;
        this.entity = entity;
        this.player = player;
    }


    @Override
    public void run() {
        entity.getLocation().getWorld().spawnParticle(Particle.TOTEM, entity.getLocation(), 100, 1, 1, 1);
        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 100, 0.1F);
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new ScanReveal(this, entity, player), 20);
    }
}
