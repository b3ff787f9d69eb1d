package de.jalsalix.spigot.draconicevolution.api.configs.uniqueConfigs;

import de.jalsalix.spigot.draconicevolution.api.configs.CustomConfig;

/**
 * Holds plugin-wide switches in plugins/DraconicEvolution/Config.yml.
 */
public class GeneralConfig extends CustomConfig {

    public GeneralConfig() {
        super("plugins/DraconicEvolution/Config.yml");
    }

    @Override
    public void onLoad() {
        // Defaults are written only when "Config Version" is missing. A file that has the version
        // but lacks a switch reads that switch as false.
        if(getConfig().getString("Config Version") == null) {
            getConfig().set("Config Version", "1.0.0");
            getConfig().set("General.DamageHolograms", false);
            getConfig().set("General.ConnectToProxy", true);
            saveData();
        }
    }

    /**
     * Gets if the connection to the draconic proxy is allowed or not
     * @return boolean value if the connection is allowed
     */

    public Boolean isProxyConnectionAllowed() {
        // getBoolean returns false for a missing key, so an absent entry disables the proxy
        // connection.
        return getConfig().getBoolean("General.ConnectToProxy");
    }

    /**
     * Checks if the damage holograms are enabled
     * @return the boolean value if the damage holograms are enabled
     */

    public Boolean isDamageHologramEnabled() {
        return getConfig().getBoolean("General.DamageHolograms");
    }





}
