/*
 * Third growl of the sequence: it plays the low ender dragon growl to every player near the
 * center, 20 ticks after EnderStep10 ran, then queues EnderStep13 after 10 more ticks. The center
 * location, the five falling blocks and the four crystals go straight through to the next step
 * without being changed.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;

class EnderStep12 implements Runnable {

    /**
     * The step that scheduled this one; EnderStep11 passes itself in.
     */
    final EnderStep11 outer;
    private final Location loc;
    /**
     * Not read in run except to forward them. Their order must match EnderStep13's constructor.
     */
    private final FallingBlock BL1;
    private final FallingBlock BL2;
    private final FallingBlock BL3;
    private final FallingBlock BL4;
    private final FallingBlock BL5;
    private final EnderCrystal enderCrystal1;
    private final EnderCrystal enderCrystal2;
    private final EnderCrystal enderCrystal3;
    private final EnderCrystal enderCrystal4;


    EnderStep12(EnderStep11 outer, Location loc, FallingBlock BL1, FallingBlock BL2, FallingBlock BL3, FallingBlock BL4, FallingBlock BL5, EnderCrystal enderCrystal1, EnderCrystal enderCrystal2, EnderCrystal enderCrystal3, EnderCrystal enderCrystal4) {
        this.outer = outer;
        this.loc = loc;
        this.BL1 = BL1;
        this.BL2 = BL2;
        this.BL3 = BL3;
        this.BL4 = BL4;
        this.BL5 = BL5;
        this.enderCrystal1 = enderCrystal1;
        this.enderCrystal2 = enderCrystal2;
        this.enderCrystal3 = enderCrystal3;
        this.enderCrystal4 = enderCrystal4;
    }

    @Override
    public void run() {
        // The scan runs again from loc each time, so the list of players can differ from step to
        // step. Only Player entities receive the sound.
        for (Entity en : loc.getWorld().getNearbyEntities(loc, 50, 50, 50)) {
            if (en instanceof Player) {
                Player player = (Player) en;
                // The sound plays at each player's own location, so each matched player hears it
                // at full level whatever their distance from loc.
                player.playSound(player.getLocation(), XSound.ENTITY_ENDER_DRAGON_GROWL.parseSound(), 100, (float) 0.1);
            }
        }

        // With this 10-tick delay, EnderStep13 growls at tick 30 counting from EnderStep10.
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new EnderStep13(this,loc, BL1, BL2, BL3, BL4, BL5, enderCrystal1, enderCrystal2, enderCrystal3, enderCrystal4), 10);
    }
}
