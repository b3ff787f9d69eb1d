/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package de.jalsalix.spigot.draconicevolution.entities;

public class DraconicEntity {
}
