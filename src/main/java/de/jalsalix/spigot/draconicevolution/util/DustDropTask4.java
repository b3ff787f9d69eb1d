/*
 * Fifth link of the dust-drop chain: always drops one draconium dust item and queues DustDropTask5
 * after 15 ticks. It runs 60 ticks, or three seconds, after the first drop.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask4 implements Runnable {
    final DustDropTask3 outer;

    private final Location loc;

    DustDropTask4(DustDropTask3 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        loc.getWorld().dropItem(loc, DItems.DraconiumDust);
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask5(this, loc), 15);

    }

}
