/*
 * Represents a reactor in the world: a beacon falling block at the block centre, a text hologram
 * whose stand the owner right-clicks to open the reactor's GUI, and a repeating wither sound. The
 * constructor spawns both entities, registers the instance as an event listener and starts the
 * sound task. remove takes the entities and the listener away, while the sound task runs until
 * existing is false.
 */
package de.jalsalix.spigot.draconicevolution.entities.fusionreactor;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;
import de.jalsalix.spigot.draconicevolution.shieldmanager.holograms.TextHologram;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ReactorBlock implements Listener {
    public static List<ReactorBlock> blocks = new ArrayList<>();
    private Location loc;
    private Player owner;
    private FallingBlock blockEntity;
    private TextHologram interactEntity;
    private boolean existing;
    private FusionReactor reactor;
    private ReactorInterface reactorInterface;
    private boolean plus = true;
    private double soundPitch = 0.1;

    public ReactorBlock(Location loc, Player owner, FusionReactor reactor) {
        setLoc(loc);
        setOwner(owner);
        // Location.add changes loc in place, so the stored loc, the hologram below and the
        // caller's Location all end up at the block centre.
        blockEntity = loc.getWorld().spawnFallingBlock(loc.add(0.5, 0, 0.5), XMaterial.BEACON.parseMaterial() , (byte) 0);
        existing = true;
        interactEntity = new TextHologram(loc, "§6Fusion Reactor");
        this.reactor = reactor;
        // Registering here lets onInteract receive clicks; remove is what unregisters it.
        registerEvents();
        playSound();
    }

    public void playSound() {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (existing) {
                    // Pitch climbs and falls in steps of 0.1 each tick. It rises from 0.1 to about
                    // 2.1, where plus turns false, then falls back to about 0.1, so one sweep
                    // takes roughly 40 ticks.
                    if (plus == true) {
                        soundPitch = soundPitch + 0.1;
                    }


                    if (plus == false) {
                        soundPitch = soundPitch - 0.1;
                    }

                    if (soundPitch > 2) {
                        plus = false;
                    }

                    if (soundPitch <= 0.1) {
                        plus = true;
                    }
                    // Every player within 20 blocks on each axis hears the sound played at their
                    // own position, so it reaches them at full volume regardless of distance.
                    for (Entity entity : loc.getWorld().getNearbyEntities(loc, 20, 20, 20)) {
                        if (entity instanceof Player) {
                            Player player = (Player) entity;
                            player.playSound(player.getLocation(), XSound.ENTITY_WITHER_SPAWN.parseSound(), 100, (float) soundPitch);
                        }
                    }
                }else{
                    cancel();
                }
            }
        }.runTaskTimer(DraconicEvolution.getPlugin(), 0, 1);
    }


    @EventHandler
    public void onInteract(PlayerInteractAtEntityEvent event) {
        Player player = event.getPlayer();
        // Each ReactorBlock gets every interact event on the server. It first checks that the
        // clicked entity is its own hologram stand, then that the clicker's UUID matches the
        // owner's.
        if (event.getRightClicked().equals(interactEntity.getStand())) {
            if (player.getUniqueId().equals(owner.getUniqueId())) {
                onClick(player);
            }
        }
    }

    public void remove() {
        blockEntity.remove();
        interactEntity.remove();
        HandlerList.unregisterAll(this);
    }

    /**
     * The first click creates the reactor's one interface (frame speed 0); later clicks reopen it.
     */
    public void onClick(Player player) {
        if (reactorInterface == null) {
            reactorInterface = new ReactorInterface(reactor, 0);
        }
        reactorInterface.open(player);
    }


    /*
     * Holds the falling block in place every tick
     */
    public void freeze() {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (existing) {
                    blockEntity.setVelocity(new Vector(0, 0, 0));
                    // Zero velocity and an age held at 1 keep the beacon entity from falling or
                    // ageing.
                    blockEntity.setTicksLived(1);
                } else {
                    cancel();
                }
            }
        }.runTaskTimer(DraconicEvolution.getPlugin(), 0, 1);
    }

    public void registerEvents() {
        Bukkit.getPluginManager().registerEvents(this, DraconicEvolution.getPlugin());
    }

    public Location getLoc() {
        return loc;
    }

    public void setLoc(Location loc) {
        this.loc = loc;
    }

    public Player getOwner() {
        return owner;
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }

    public boolean isExisting() {
        return existing;
    }

    /**
     * Takes a boxed Boolean; passing null throws when it is unboxed into the field.
     */
    public void setExisting(Boolean existing) {
        this.existing = existing;
    }
}
