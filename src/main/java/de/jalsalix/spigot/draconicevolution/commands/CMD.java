/*
 * Declares a public class with no fields, methods or constructors, so instances carry no state.
 */
package de.jalsalix.spigot.draconicevolution.commands;

public class CMD {

}
