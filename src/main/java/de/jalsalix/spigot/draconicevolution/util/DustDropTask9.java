/*
 * Third coin-flip step: it runs only after two earlier passes (chance 1/4). On a pass it drops a
 * dust item and queues DustDropTask10 after 10 ticks.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask9 implements Runnable {
    final DustDropTask8 outer;

    private final Location loc;

    DustDropTask9(DustDropTask8 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        // Three passes in a row are needed for this drop, so its chance is 1/8. A failure ends the
        // chain.
        if (Math.random()<0.5){
            loc.getWorld().dropItem(loc, DItems.DraconiumDust);
            Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask10(this, loc), 10);
        }
    }

}
