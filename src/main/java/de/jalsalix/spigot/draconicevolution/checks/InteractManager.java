package de.jalsalix.spigot.draconicevolution.checks;

import org.bukkit.event.Listener;

/**
 * Registered as a listener, but it has no handlers, so it reacts to no event.
 */
public class InteractManager implements Listener {
}
