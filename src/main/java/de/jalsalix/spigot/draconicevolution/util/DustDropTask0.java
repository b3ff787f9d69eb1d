/*
 * Drops one draconium dust item at the stored location, then schedules DustDropTask1 to run 15
 * ticks later, which starts a timed chain of drops at that same spot.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask0 implements Runnable {

    private final Location loc;

    DustDropTask0(Location loc) {
        this.loc = loc;
    }

    @Override
    public void run() {
        loc.getWorld().dropItem(loc, DItems.DraconiumDust);
        // At the normal 20 ticks per second, 15 ticks is three quarters of a second.
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask1(this,loc), 15);

    }

}
