/*
 * First effect of the scan chain, run 20 ticks after IdleTask's "Scanning" message. It shows totem
 * particles at the eye and plays a low pling for the owner, then schedules ScanPulse. The steps
 * follow at 20-tick gaps, so ScanResult reports 80 ticks after the message.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

class ScanStep implements Runnable {
    private final Entity entity;
    private final Player player;
    final IdleTask outer;


    ScanStep(IdleTask outer, Entity entity, Player player) {
        this.outer = outer;
        this.entity = entity;
        this.player = player;
    }


    @Override
    public void run() {
        // 100 particles spread with offsets of 1 on each axis around the eye's current location.
        entity.getLocation().getWorld().spawnParticle(Particle.TOTEM, entity.getLocation(), 100, 1, 1, 1);
        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 100, 0.1F);
        // Like every scan step, it is scheduled as a plain delayed task, so removeChaosEye does
        // not cancel it.
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new ScanPulse(this, entity, player), 20);
    }
}
