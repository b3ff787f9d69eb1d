package de.jalsalix.spigot.draconicevolution.api.proxy;

import de.jalsalix.spigot.draconicevolution.api.proxy.lib.primitive.Client;

/**
 * The plug-in's proxy client; it does nothing yet.
 */
public class DraconicClient extends Client {

    /**
     * The address is not kept, and nothing connects here.
     */
    public DraconicClient(String address) {
    }
}
