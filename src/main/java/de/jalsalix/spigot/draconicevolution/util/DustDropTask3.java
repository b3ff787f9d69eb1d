/*
 * Fourth link of the dust-drop chain: always drops one draconium dust item and queues
 * DustDropTask4 after 15 ticks. It runs 45 ticks after the chain began (three 15-tick gaps).
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask3 implements Runnable {
    final DustDropTask2 outer;

    private final Location loc;

    DustDropTask3(DustDropTask2 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        loc.getWorld().dropItem(loc, DItems.DraconiumDust);
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask4(this, loc), 15);

    }

}
