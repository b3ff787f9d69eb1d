package de.jalsalix.spigot.draconicevolution.joincreators;

import org.bukkit.event.Listener;

/**
 * Nothing registers this listener, and it has no handlers, so it reacts to no event.
 */
public class JoinRedstoneFluxCreator implements Listener{
}
