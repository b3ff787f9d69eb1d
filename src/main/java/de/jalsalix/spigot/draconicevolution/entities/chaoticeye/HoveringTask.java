/*
 * Runs every tick for an eye, and each run schedules a HoveringTaskStep 30 ticks later, handing it
 * the owner's location from that tick. About 30 steps are pending at any time, and they are not in
 * EyeTasks, so cancelling this task leaves the ones already scheduled to run.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

class HoveringTask implements Runnable {

    private final Player player;

    private final Entity entity;

    ArmorStand stand;


    /**
     * The entity must be an ArmorStand, or the cast throws ClassCastException.
     */
    HoveringTask(Entity entity, Player player) {
        this.entity = entity;
        this.player = player;
        this.stand = (ArmorStand) entity;
    }

    @Override
    public void run() {

        // The location is captured now, so the step gets a position that is 30 ticks old by the
        // time it runs.
        Location loc = player.getLocation();

        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new HoveringTaskStep(this, entity, loc), 30);

    }
}
