/*
 * Last unconditional link: drops one draconium dust item at tick 85 and queues DustDropTask7 after
 * 10 ticks. Tasks 0 through 6 together always produce seven drops.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask6 implements Runnable {
    final DustDropTask5 outer;

    private final Location loc;

    DustDropTask6(DustDropTask5 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        loc.getWorld().dropItem(loc, DItems.DraconiumDust);
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask7(this, loc), 10);

    }

}
