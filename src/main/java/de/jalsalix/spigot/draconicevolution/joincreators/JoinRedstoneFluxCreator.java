package de.jalsalix.spigot.draconicevolution.joincreators;

import org.bukkit.event.Listener;

/**
 * Registered as a listener, but it has no handlers, so it reacts to no event.
 */
public class JoinRedstoneFluxCreator implements Listener{
}
