/*
 * Second coin-flip step: it runs only if DustDropTask7 passed (chance 1/2). On a pass it drops a
 * dust item and queues DustDropTask9 after 10 ticks.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask8 implements Runnable {
    final DustDropTask7 outer;

    private final Location loc;

    DustDropTask8(DustDropTask7 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        // Both this check and the earlier one must pass, so this drop happens with chance 1/4. A
        // failure stops the chain.
        if (Math.random()<0.5){
            loc.getWorld().dropItem(loc, DItems.DraconiumDust);
            Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask9(this, loc), 10);
        }
    }

}
