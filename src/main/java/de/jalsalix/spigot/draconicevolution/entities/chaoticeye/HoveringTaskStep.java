package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * One step of the eye's hovering: moves the eye to two blocks above the player's position that
 * HoveringTask sampled.
 */
class HoveringTaskStep implements Runnable {
    private final Entity entity;
    private final Location loc;
    /**
     * Held for the chain link only; run never reads it.
     */
    final HoveringTask outer;


    HoveringTaskStep(HoveringTask outer, Entity entity, Location loc) {
        this.outer = outer;
        this.entity = entity;
        this.loc = loc;
    }


    @Override
    public void run() {
        // A dead eye is left where it is, so a step that was already queued does nothing.
        if (entity.isDead()) {
            return;
        }
        // The location is cloned, so the sampled one stays unchanged if this step runs again.
        entity.teleport(loc.clone().add(0, 2, 0));
    }
}
