package de.jalsalix.spigot.draconicevolution.api.configs;

import de.jalsalix.spigot.draconicevolution.api.configs.uniqueConfigs.GeneralConfig;
import de.jalsalix.spigot.draconicevolution.api.configs.uniqueConfigs.MessageConfig;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafolder;

import java.util.HashMap;

/**
 * Holds the fixed plugin folders and data files plus custom configs registered by id. All paths
 * are relative to the server's working directory.
 */
public class ConfigManager {

    /**
     * Keyed by id; loading a second config under an id already in use replaces the earlier entry.
     */
    private HashMap<String, CustomConfig> customFiles = new HashMap<>();
    private Datafolder pluginFolder = new Datafolder("plugins/DraconicEvolution");
    private Datafolder dataFolder = new Datafolder("plugins/DraconicEvolution/Saves");
    private Datafolder languageFolder = new Datafolder("plugins/DraconicEvolution/Language");
    private Datafolder itemFolder = new Datafolder("plugins/DraconicEvolution/Items");
    private Datafile adminItemConfig = new Datafile("plugins/DraconicEvolution/Items/AdminItemConfig.yml");
    private Datafile itemConfig = new Datafile("plugins/DraconicEvolution/Items/ItemConfig.yml");
    private Datafile armorConfig = new Datafile("plugins/DraconicEvolution/Items/ArmorConfig.yml");
    /**
     * Points at the same Messages.yml path as the MessageConfig below, so two objects back one
     * file and whichever saves last decides its contents.
     */
    private Datafile languageConfig = new Datafile("plugins/DraconicEvolution/Language/Messages.yml");
    private Datafile fusionData = new Datafile("plugins/DraconicEvolution/Saves/Fusiondata.yml");
    private Datafile dislocatorSave = new Datafile("plugins/DraconicEvolution/Saves/DislocatorSaves.yml");
    private Datafile playerSave = new Datafile("plugins/DraconicEvolution/Saves/PlayerSaves.yml");
    private Datafile regionData = new Datafile("plugins/DraconicEvolution/Saves/Regiondata.yml");
    private Datafile cache = new Datafile("plugins/DraconicEvolution/Saves/Cache.yml");
    private GeneralConfig config = new GeneralConfig();
    private MessageConfig messages = new MessageConfig();

    /**
     * Writes default values into the general and message files the first time they have no "Config
     * Version" key.
     */
    public ConfigManager() {
        config.onLoad();
        messages.onLoad();
    }

    /**
     * Saves all registered datafiles
     */

    public void saveAll() {
        // Walks the global Datafile.datafiles list, so files created outside this manager are
        // saved too.
        for(Datafile file : Datafile.datafiles) {
            file.saveData();
        }
    }

    /**
     * Save a specific datafile
     * @param file the file that should be saved
     */

    public void save(Datafile file) {
        file.saveData();
    }

    /**
     * Load a custom file and register it under the given id.
     * @param id the id that the cfg will have inside the ConfigManager class
     * @param path path to the cfg: plugins example: plugins/CustomPlugin/Config.yml
     */

    public void loadConfig(String id, String path) {
        // The config is registered before onLoad runs, so it can already be looked up while it
        // loads.
        CustomConfig cfg = new CustomConfig(path);
        customFiles.put(id, cfg);
        cfg.onLoad();
    }


    /**
     * Get a specific custom file
     * @param id the registered id
     * @return the datafile of the custom cfg
     */

    public Datafile getCustomConfig(String id) {
        // Returns null for an id that was never registered.
        return customFiles.get(id);
    }

    /**
     * Get the general config of dr
     * @return general config of dr
     */

    public GeneralConfig getConfig() {
        return config;
    }

    /**
     * Get the message config of dr
     * @return message config of dr
     */

    public MessageConfig getMessageConfig() {
        return messages;
    }

    /**
     * Reloads all registered datafiles
     */

    public void reloadAll() {
        // Like saveAll, this covers every Datafile in the global list, not only the ones held
        // here.
        for(Datafile file : Datafile.datafiles) {
            file.reloadConfig();
        }
    }

    /**
     * Reloads a specific file
     * @param file the file that should be reloaded
     */

    public void reload(Datafile file) {
        file.reloadConfig();
    }

    /**
     * Get the folder of the dr plugin
     * @return plugin folder of dr
     */

    public Datafolder getPluginFolder() {
        return pluginFolder;
    }

    /**
     * Get dr's save-directory
     * @return save-directory
     */

    public Datafolder getDataFolder() {
        return dataFolder;
    }

    /**
     * Get language folder of dr
     * @return language folder
     */

    public Datafolder getLanguageFolder() {
        return languageFolder;
    }

    /**
     * Get the item folder
     * @return the item folder of dr
     */

    public Datafolder getItemFolder() {
        return itemFolder;
    }

    /**
     * Get the admin item config file
     * @return the admin config file
     */

    public Datafile getAdminItemConfig() {
        return adminItemConfig;
    }

    /**
     * Get the item config of dr
     * @return the item config file of dr
     */

    public Datafile getItemConfig() {
        return itemConfig;
    }

    /**
     * Get the armor config of dr
     * @return the armor config file of dr
     */

    public Datafile getArmorConfig() {
        return armorConfig;
    }

    /**
     * Get the language config of dr
     * @return the language config of dr
     */

    public Datafile getLanguageConfig() {
        return languageConfig;
    }

    /**
     * Get the fusion data of dr
     * @return the datafile of the fusion data
     */

    public Datafile getFusionData() {
        return fusionData;
    }

    /**
     * Get the dislocator data of dr
     * @return the file of the dislocator saves
     */

    public Datafile getDislocatorSave() {
        return dislocatorSave;
    }

    /**
     * Get the player save data of dr
     * @return the file of the player info file
     */

    public Datafile getPlayerSave() {
        return playerSave;
    }

    /**
     * Get the region data file
     * @return the region data file
     */

    public Datafile getRegionData() {
        return regionData;
    }

    /**
     * Get the cache for internal storage
     * @return the cache file
     */

    public Datafile getCache() {
        return cache;
    }

}
