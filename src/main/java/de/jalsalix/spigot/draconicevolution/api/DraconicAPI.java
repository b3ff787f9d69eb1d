/*
 * Builds one config manager, item manager, GUI manager and proxy connection, and hands them out
 * through getters. The config manager loads its general and message files as soon as this object
 * is created.
 */
package de.jalsalix.spigot.draconicevolution.api;

import de.jalsalix.spigot.draconicevolution.api.configs.ConfigManager;
import de.jalsalix.spigot.draconicevolution.api.guis.GUIManager;
import de.jalsalix.spigot.draconicevolution.api.items.ItemManager;
import de.jalsalix.spigot.draconicevolution.api.proxy.DraconicClient;
import de.jalsalix.spigot.draconicevolution.api.proxy.ProxyConnection;
import de.jalsalix.spigot.draconicevolution.api.proxy.lib.primitive.Client;

public class DraconicAPI {

    private Client client;
    private ConfigManager cman = new ConfigManager();
    private ProxyConnection con;
    private ItemManager iman;
    private GUIManager gman;

    public DraconicAPI() {
        client = new DraconicClient("");
        con = new ProxyConnection(client);
        iman = new ItemManager();
        gman = new GUIManager();

    }

    /**
     * GUIManager only creates its panels and browsers here, so its getters return null until this
     * has run.
     */
    public void load() {
        gman.load();
        iman.load();
    }

    public GUIManager getGuiManager() {
        return gman;
    }

    public ConfigManager getConfigManager() {
        return cman;
    }


    public ItemManager getItemManager() {
        return iman;
    }


    public ProxyConnection getProxyConnection() {
        return con;
    }





}
