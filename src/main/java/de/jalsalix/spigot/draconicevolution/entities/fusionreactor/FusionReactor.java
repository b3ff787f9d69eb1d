/*
 * Models one fusion reactor: each instance joins the static reactors list, spawns its ReactorBlock
 * and starts a per-tick task. While the reactor is activated, that task derives output,
 * temperature, saved energy and shield from the fuel mass and burns the mass down.
 * ReactorInterface drives it through the setters and explode. remove and explode clear existing,
 * which ends the tick task.
 */
package de.jalsalix.spigot.draconicevolution.entities.fusionreactor;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FusionReactor {


    //all reactors
    public static List<FusionReactor> reactors = new ArrayList<>();


    // basic state
    private boolean activated = false;
    private boolean existing;
    private Player owner;
    private Location loc;


    //runtime information
    private double rf;
    private double temperature;
    private double currentMass;
    private double shieldStrengh;
    private double energyPerTick;
    private double energySaved;

    //the fallingBlock stuff
    private ReactorBlock block;

    /**
     * Starts switched off with every runtime value at zero; the tick task idles until the reactor
     * is activated.
     */
    public FusionReactor(Player owner, Location location) {
        activated = false;
        existing = true;
        this.owner = owner;
        loc = location;
        rf = 0;
        temperature = 0;
        shieldStrengh = 0;
        energyPerTick = 0;
        energySaved = 0;
        currentMass = 0;
        // ReactorBlock shifts the given Location by 0.5 on x and z in place, so this reactor's loc
        // becomes the block centre too.
        setBlock(new ReactorBlock(location, owner, this));
        startCalculator();
        reactors.add(this);

    }

    /**
     * Restores a reactor from stored values, with inputMass as currentMass. It spawns a new block
     * and tick task, and the existing and activated flags decide whether that task calculates,
     * idles or cancels at once.
     */
    public FusionReactor(Player owner, Location location, boolean activated, boolean existing, double rf, double temperature,
                         double shieldStrengh, double energyPerTick, double energySaved, double inputMass) {
        this.activated = activated;
        this.existing = existing;
        this.owner = owner;
        loc = location;
        this.rf = rf;
        this.temperature = temperature;
        this.shieldStrengh = shieldStrengh;
        this.energyPerTick = energyPerTick;
        this.energySaved = energySaved;
        currentMass = inputMass;
        setBlock(new ReactorBlock(location, owner, this));
        startCalculator();
        reactors.add(this);
    }

    /**
     * Clearing existing makes the tick task cancel itself on its next run; the block's entities
     * and listener are then removed and the reactor leaves the shared list.
     */
    public void remove() {
        activated = false;
        existing = false;
        block.remove();
        reactors.remove(this);
    }

    public void explode() {
        remove();
        // The reactor is removed before the explosion is created at its block-centred location.
        new ReactorExplosion(100, loc);
    }

    /**
     * Runs every tick on the main thread, where the setters are called too, until existing
     * turns false. Each tick the steps feed each other, so their order matters: energyPerTick is
     * set from mass, temperature from
     * energyPerTick, the shield from energySaved and temperature, and last of all the mass goes
     * down.
     */
    public void startCalculator() {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (existing) {
                    if (activated) {
                        // This add uses the energyPerTick left from the previous tick, and the cap
                        // at 100 below means each active tick ends with energySaved at most 100.
                        if(!(energySaved > 100000)) {
                            setEnergySaved(energySaved + energyPerTick);
                        }
                        setEnergyPerTick(currentMass * 100);
                        // Temperature works out to 50 × mass² + 0.1, so it is at least 0.1 and the
                        // divisions below never divide by zero. For mass 1 this gives
                        // energyPerTick 100 and temperature 50.1, energySaved grows by about 2 per
                        // tick, and mass drops by 0.00001 + 50.1/300000000.
                        setTemperature(((energyPerTick * currentMass / 2) + 0.1));
                        if(!(energySaved > 100)) {
                            setEnergySaved(energySaved + energyPerTick / temperature);
                        }
                        if (energySaved > 100) {
                            setEnergySaved(100);
                        }
                        setShieldStrengh(energySaved / temperature);
                        setCurrentMass(currentMass - (0.00001 + (temperature / 300000000)));
                    }
                }else{
                    cancel();
                }
            }
        }.runTaskTimer(DraconicEvolution.getPlugin(), 0, 1);
    }



    public boolean isActivated() {
        return activated;
    }

    public boolean isExisting() {
        return existing;
    }

    public Player getOwner() {
        return owner;
    }

    public Location getLoc() {
        return loc;
    }

    public double getRf() {
        return rf;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getShieldStrengh() {
        return shieldStrengh;
    }

    public double getEnergyPerTick() {
        return energyPerTick;
    }

    public double getEnergySaved() {
        return energySaved;
    }

    public double getCurrentMass() {
        return currentMass;
    }



    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setExisting(boolean existing) {
        this.existing = existing;
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }

    public void setLoc(Location loc) {
        this.loc = loc;
    }


    public void setCurrentMass(double currentMass) {
        this.currentMass = currentMass;
    }

    public void setRf(double rf) {
        this.rf = rf;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setShieldStrengh(double shieldStrengh) {
        this.shieldStrengh = shieldStrengh;
    }

    public void setEnergyPerTick(double energyPerTick) {
        this.energyPerTick = energyPerTick;
    }

    public void setEnergySaved(double energySaved) {
        this.energySaved = energySaved;
    }

    public ReactorBlock getBlock() {
        return block;
    }

    public void setBlock(ReactorBlock block) {
        this.block = block;
    }
}
