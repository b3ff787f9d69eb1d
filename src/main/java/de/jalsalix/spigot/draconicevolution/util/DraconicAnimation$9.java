/*
 * One stage of a block animation, run once on the server thread: it renews four falling blocks,
 * plays a summoning sound to the player, spawns four brick falling blocks in their places that
 * drift outward while sinking, lifts cblock, and schedules the next stage with cblock, holo and
 * player.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

class DraconicAnimation$9 implements Runnable {
    private final FallingBlock block1;
    private final FallingBlock block2;
    private final FallingBlock block3;
    private final FallingBlock block4;
    private final Player player;
    /**
     * Only cblock, holo and player are passed on to the next stage; the four blocks are used only
     * here.
     */
    private final FallingBlock cblock;
    private final ArmorStand holo;

    DraconicAnimation$9(FallingBlock block1, FallingBlock block2, FallingBlock block3, FallingBlock block4, Player player, FallingBlock cblock, ArmorStand holo) {
        this.block1 = block1;
        this.block2 = block2;
        this.block3 = block3;
        this.block4 = block4;
        this.player = player;
        this.cblock = cblock;
        this.holo = holo;
    }

    @Override
    public void run() {
        Vector vector = new Vector(0, -10, 0);
        // Resetting each block's age to 1 restarts its lived-tick count, which keeps the server's
        // falling-block lifetime from removing them during the animation.
        this.block1.setTicksLived(1);
        this.block2.setTicksLived(1);
        this.block3.setTicksLived(1);
        this.block4.setTicksLived(1);

        this.player.playSound(this.player.getLocation(), XSound.ENTITY_EVOKER_PREPARE_SUMMON.parseSound(), 100.0F, 0.1F);
        // Bricks spawn in cblock's world at the current position of the matching block.
        FallingBlock brick1 = this.cblock.getLocation().getWorld().spawnFallingBlock(this.block1.getLocation(), XMaterial.BRICKS.parseMaterial(), (byte) 0);
        FallingBlock brick2 = this.cblock.getLocation().getWorld().spawnFallingBlock(this.block2.getLocation(), XMaterial.BRICKS.parseMaterial(), (byte) 0);
        FallingBlock brick3 = this.cblock.getLocation().getWorld().spawnFallingBlock(this.block3.getLocation(), XMaterial.BRICKS.parseMaterial(), (byte) 0);
        FallingBlock brick4 = this.cblock.getLocation().getWorld().spawnFallingBlock(this.block4.getLocation(), XMaterial.BRICKS.parseMaterial(), (byte) 0);
        // Each brick drops no item on landing, moves only by its set velocity without gravity,
        // cannot be damaged and does not hurt entities.
        brick1.setDropItem(false);
        brick1.setGravity(false);
        brick1.setInvulnerable(true);
        brick1.setHurtEntities(false);
        brick2.setDropItem(false);
        brick2.setGravity(false);
        brick2.setInvulnerable(true);
        brick2.setHurtEntities(false);
        brick3.setDropItem(false);
        brick3.setGravity(false);
        brick3.setInvulnerable(true);
        brick3.setHurtEntities(false);
        brick4.setDropItem(false);
        brick4.setGravity(false);
        brick4.setInvulnerable(true);
        brick4.setHurtEntities(false);

        // Bricks 1 and 2 move along +x and -x, bricks 4 and 3 along +z and -z, all sinking by 0.1,
        // while cblock rises by 0.2.
        brick1.setVelocity(new Vector(0.15, -0.1, 0.0));
        brick2.setVelocity(new Vector(-0.15, -0.1, 0.0));
        brick3.setVelocity(new Vector(0.0, -0.1, -0.15));
        brick4.setVelocity(new Vector(0.0, -0.1, 0.15));
        this.cblock.setVelocity(new Vector(0.0, 0.2, 0.0));

        // Next stage of the animation runs after 100 ticks
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new DraconicAnimation$9$1(this, this.cblock, this.holo, this.player), 100L);
    }
}
