/*
 * Plays one ender dragon growl to every player near a center point, then schedules EnderStep11 ten
 * ticks later. The center location, five falling blocks and four ender crystals come in through
 * the constructor. They are handed on unchanged, so each later step holds the same entity
 * references. Each run schedules the next step on the main server thread.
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

class EnderStep10 implements Runnable {

    /**
     * The step that scheduled this one.
     */
    final EnderStep9 outer;
    private final Location loc;
    /**
     * These falling blocks and crystals are not touched here. They are copied into the next step's
     * constructor in the same order.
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


    EnderStep10(EnderStep9 outer, Location loc, FallingBlock BL1, FallingBlock BL2, FallingBlock BL3, FallingBlock BL4, FallingBlock BL5, EnderCrystal enderCrystal1, EnderCrystal enderCrystal2, EnderCrystal enderCrystal3, EnderCrystal enderCrystal4) {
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
        // getNearbyEntities takes half-sizes, so 50, 50, 50 searches a 100-block box centered on
        // loc. Entities that are not players are skipped.
        for (Entity en : loc.getWorld().getNearbyEntities(loc, 50, 50, 50)) {
            if (en instanceof Player) {
                Player player = (Player) en;
                // The sound plays at each player's own position, so it is heard no matter how far
                // the player is from loc. A pitch of 0.1 is far below the normal 1.0.
                player.playSound(player.getLocation(), XSound.ENTITY_ENDER_DRAGON_GROWL.parseSound(), 100, (float) 0.1);
            }
        }

        // All nine references are forwarded in constructor order. Swapping any of them would hand
        // the wrong entity to later steps.
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new EnderStep11(this,loc, BL1, BL2, BL3, BL4, BL5, enderCrystal1, enderCrystal2, enderCrystal3, enderCrystal4), 10);
    }
}
