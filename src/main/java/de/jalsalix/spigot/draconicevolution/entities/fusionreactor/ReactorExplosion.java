package de.jalsalix.spigot.draconicevolution.entities.fusionreactor;

import org.bukkit.Location;

/**
 * The explosion of a failing reactor, set off at its location as soon as it is built.
 */
public class ReactorExplosion {

    public ReactorExplosion(int power, Location loc) {
        // A location without a world fails here with an exception.
        loc.getWorld().createExplosion(loc, power);
    }
}
