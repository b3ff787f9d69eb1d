package de.jalsalix.spigot.draconicevolution.api.items;

/**
 * Handed to an item type on construction; it holds nothing.
 */
public class Default {
}
