/*
 * Fourth and final coin-flip step: drops one more draconium dust item and queues DustDropTask11
 * after 10 ticks, or does nothing and ends the chain.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask10 implements Runnable {
    final DustDropTask9 outer;

    private final Location loc;

    DustDropTask10(DustDropTask9 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        // Math.random() returns a value in [0, 1), so this passes half the time. Reaching this
        // task already took three passes (chance 1/8), so this drop happens with chance 1/16.
        if (Math.random()<0.5){
            loc.getWorld().dropItem(loc, DItems.DraconiumDust);
            Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask11(this, loc), 10);
        }
    }

}
