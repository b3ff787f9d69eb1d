package de.jalsalix.spigot.draconicevolution.api.configs.uniqueConfigs;

import de.jalsalix.spigot.draconicevolution.api.configs.CustomConfig;

/**
 * Holds the user-facing texts in Language/Messages.yml, written with '&' colour codes.
 */
public class MessageConfig extends CustomConfig {

    public MessageConfig() {
        super("plugins/DraconicEvolution/Language/Messages.yml");
    }

    @Override
    public void onLoad() {
        // Defaults are written only when "Config Version" is absent. A file that has the version
        // but lacks a key makes its getter below call replace on null and throw.
        if(getConfig().getString("Config Version") == null) {
            getConfig().set("Config Version", "1.0.0");
            getConfig().set("Messages.Prefix", "&7[&6DraconicEvolution&7]&7");
            getConfig().set("Messages.EyePrefix", "&b[&cChaotic Eye&b]&7");
            getConfig().set("Messages.Kick", "&cServer has been reloaded");
            getConfig().set("Messages.Update", "&7The updater found a newer version! (&c&m%OLD_VERSION% &7-> &a%NEW_VERSION%&7)");
            // These defaults mix '&' codes with a literal '§'. Both render the same once the
            // getter swaps '&' for '§'.
            getConfig().set("Messages.SelectedPositon1", "&7Successfully selected §5Position 1");
            getConfig().set("Messages.SelectedPositon2", "&7Successfully selected §5Position 2");
            getConfig().set("Messages.Help", "&7Do &e/dr help &7to see the help");
            getConfig().set("Messages.NeedPearls", "&7You dont have enough &cEnderpearls &7to convert them into fuel");
            getConfig().set("Messages.NeedFuel", "&7You dont have enough &cfuel &7to teleport!");
            getConfig().set("Messages.NeedEnd", "&cYou need to be in the end to spawn this Boss!");
            getConfig().set("Messages.ClickFloor", "&7Rightclick on the floor to start the boss fight!");
            getConfig().set("Messages.RegionDisabled", "&cThis is not allowed in this Region!");
            getConfig().set("Interfaces.Dislocator.CreateLocation", "&7Create a Location");
            getConfig().set("Interfaces.Dislocator.LoadFuel", "&7Load fuel");
            saveData();
        }

    }

    /**
     * Returns the message if a region admin forbids an action
     * @return the message if a region admin forbids an action
     */

    public String getRegionDisallowedMessage() {
        // Every getter swaps each '&' for '§', the colour marker Minecraft reads, so a message
        // cannot show a literal '&'. Example: "&cThis" becomes "§cThis".
        return getConfig().getString("Messages.RegionDisabled").replace("&", "§");
    }

    /**
     * Returns the message if the spawn of a boss need a floor interaction
     * @return the message if the spawn of a boss need a floor interaction
     */

    public String getClickFloorMessage() {
        return getConfig().getString("Messages.ClickFloor").replace("&", "§");
    }

    /**
     * Returns the message if the spawn of a boss is from different dimension
     * @return the message if the spawn of a boss is from different dimension
     */

    public String getNeedEndMessage() {
        return getConfig().getString("Messages.NeedEnd").replace("&", "§");
    }

    /**
     * Returns the dislocator interface string "fuel"
     * @return the dislocator interface string "fuel"
     */

    public String getDislocatorLoadFuel() {
        return getConfig().getString("Interfaces.Dislocator.LoadFuel").replace("&", "§");
    }

    /**
     * Returns the dislocator interface string for the dislocator location item
     * @return the dislocator interface string for the dislocator location item
     */

    public String getDislocatorCreateLocation() {
        return getConfig().getString("Interfaces.Dislocator.CreateLocation").replace("&", "§");
    }

    /**
     * Get the long dr message prefix
     * @return the prefix for dr messages
     */

    public String getPrefix() {
        return getConfig().getString("Messages.Prefix").replace("&", "§");
    }

    /**
     * Get the dr eye prefix
     * @return the dr eye prefix
     */
    public String getEyePrefix() {
        return getConfig().getString("Messages.EyePrefix").replace("&", "§");
    }

    /**
     * Gets the kick message for when dr reloads
     * @return the kick message for when dr reloads
     */

    public String getKickMessage() {
        return getConfig().getString("Messages.Kick").replace("&", "§");
    }

    /**
     * Get message for when a player selects position 1 for a region
     * @return the position 1 message
     */

    public String getPosition1Message() {
        return getConfig().getString("Messages.SelectedPositon1").replace("&", "§");
    }

    /**
     *  Get the message for when a player selects position 2 for a region
     * @return the position 2 message
     */

    public String getPosition2Message() {
        return getConfig().getString("Messages.SelectedPositon2").replace("&", "§");
    }

    /**
     * Gets the dr message for using /dr help
     * @return the help message
     */

    public String getHelpMessage() {
        return getConfig().getString("Messages.Help").replace("&", "§");
    }

    /**
     * Returns the message if there are not enough ender pearls to convert into fuel
     * @return the message if there are not enough ender pearls to convert into fuel
     */

    public String getNeedPearlsMessage() {
        return getConfig().getString("Messages.NeedPearls").replace("&", "§");
    }

    /**
     * Returns tha dislocator message if there is not enough fuel to teleport
     * @return the dislocator message if there is not enough fuel to teleport
     */

    public String getNeedFuelMessage() {
        return getConfig().getString("Messages.NeedFuel").replace("&", "§");
    }

    /**
     * Get the message when there is a new update
     * @param oldVersion the old version number
     * @param newVersion the new version number
     * @return the formatted message
     */

    public String getUpdateMessage(String oldVersion, String newVersion) {
        // Colour codes are replaced first, then the placeholders, so '&' inside either version
        // string is left as it is. Example: with old "1.0" and new "1.1" the text shows "§c§m1.0
        // §7-> §a1.1".
        return getConfig().getString("Messages.Update").replace("&", "§").replace("%OLD_VERSION%", oldVersion).replace("%NEW_VERSION%", newVersion);
    }





}
