/*
 * Declares a public class that has no fields or methods.
 */
package de.jalsalix.spigot.draconicevolution.itemhandler;

/**
 * Instances hold no state; only Java's implicit no-argument constructor exists.
 */
public class DefaultItems {
}
