/*
 * Second link of the dust-drop chain: always drops one draconium dust item at the location, then
 * queues DustDropTask2 on the main server thread after 15 ticks.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask1 implements Runnable {
    /**
     * The task that scheduled this one; DustDropTask0 passes itself in.
     */
    final DustDropTask0 outer;

    private final Location loc;

    DustDropTask1(DustDropTask0 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        loc.getWorld().dropItem(loc, DItems.DraconiumDust);
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask2(this,loc), 15);

    }

}
