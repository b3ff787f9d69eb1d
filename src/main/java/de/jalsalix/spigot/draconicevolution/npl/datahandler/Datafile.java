/*
 * Backs a YAML file at the given path with a Bukkit FileConfiguration. The constructor creates the
 * file if it is missing, loads it, and adds the instance to a static list. Callers edit
 * getConfig() in memory, and saveData writes those edits back to the same file. reloadConfig
 * replaces the in-memory copy with what is on disk, dropping any unsaved edits.
 */
package de.jalsalix.spigot.draconicevolution.npl.datahandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Datafile {

    /**
     * The constructor appends each new instance here, after it has been loaded.
     */
    public static List<Datafile> datafiles = new ArrayList<>();
    private FileConfiguration config;
    private String file;
    private File yamlFile;

    public Datafile(String file) {
        this.file = file;
        create();
        datafiles.add(this);
    }

    public void create() {
        File datafile = new File(file);
        if (!datafile.exists()) {
            try {
                datafile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        config = YamlConfiguration.loadConfiguration(datafile);
        // Despite its name, getDatafolder returns this YAML file itself, not a folder; save and
        // reload both use it.
        this.yamlFile = datafile;
    }

    public File getDatafolder() {
        return yamlFile;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(getDatafolder());
    }

    public void saveData() {
        try {
            config.save(yamlFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
