/*
 * First random step of the chain, at tick 95: with chance one half it drops a dust item and queues
 * DustDropTask8 after 10 ticks.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask7 implements Runnable {
    final DustDropTask6 outer;

    private final Location loc;

    DustDropTask7(DustDropTask6 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        // If the check fails, nothing is dropped and nothing is scheduled, so the chain ends here
        // and no later task runs.
        if (Math.random()<0.5){
            loc.getWorld().dropItem(loc, DItems.DraconiumDust);
            Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask8(this, loc), 10);
        }
    }

}
