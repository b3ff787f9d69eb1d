/*
 * Sixth link of the dust-drop chain: always drops one draconium dust item, 75 ticks after the
 * first drop. From here on, the gap before the next task shortens from 15 to 10 ticks.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.Bukkit;
import org.bukkit.Location;

class DustDropTask5 implements Runnable {
    final DustDropTask4 outer;

    private final Location loc;

    DustDropTask5(DustDropTask4 outer, Location loc) {
        this.outer = outer;
        this.loc = loc;
    }

    @Override
    public void run() {
        loc.getWorld().dropItem(loc, DItems.DraconiumDust);
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DustDropTask6(this, loc), 10);

    }

}
