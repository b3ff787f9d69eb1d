package de.jalsalix.spigot.draconicevolution.api.proxy;

import de.jalsalix.spigot.draconicevolution.api.proxy.lib.primitive.Client;

/**
 * The connection to a proxy through a client; it does nothing yet.
 */
public class ProxyConnection {

    /**
     * The client is not kept, and no connection is opened.
     */
    public ProxyConnection(Client client) {
    }
}
