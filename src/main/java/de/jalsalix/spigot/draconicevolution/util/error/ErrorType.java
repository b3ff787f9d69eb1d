/*
 * Two-value enum classifying errors, with no fields or behaviour beyond its constants.
 */
package de.jalsalix.spigot.draconicevolution.util.error;

public enum ErrorType {
	LOCATION_BASED,
	CONSOLE_BASED;
}
