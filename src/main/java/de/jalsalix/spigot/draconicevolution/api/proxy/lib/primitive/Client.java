package de.jalsalix.spigot.draconicevolution.api.proxy.lib.primitive;

/**
 * A client of the proxy connection; it does nothing yet.
 */
public class Client {
}
