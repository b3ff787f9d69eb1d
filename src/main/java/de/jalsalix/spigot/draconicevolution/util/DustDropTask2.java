/*
 * Third link of the dust-drop chain: always drops one draconium dust item and queues DustDropTask3
 * after 15 ticks. This drop lands 30 ticks after the first one, because it comes after two 15-tick
 * gaps.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask2 implements Runnable {
    final DustDropTask1 outer;

    private final Location loc;

    DustDropTask2(DustDropTask1 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        loc.getWorld().dropItem(loc, DItems.DraconiumDust);
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask3(this, loc), 15);

    }

}
