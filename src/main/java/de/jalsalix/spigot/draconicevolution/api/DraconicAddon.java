/*
 * Describes an addon by its owning plugin, name, version, author and description lines. The
 * arguments are checked before any field is set, so a rejected addon is never built. Only two
 * things are rejected: a DraconicEvolution plugin and a null name.
 */
package de.jalsalix.spigot.draconicevolution.api;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.plugin.Plugin;

public class DraconicAddon {

    private Plugin pl;
    private String name;
    private String version;
    private String author;
    private String[] description;

    public DraconicAddon(Plugin pl, String name, String version, String author, String... description) {
        checkArguments(pl, name, version, author, description);
        this.pl = pl;
        this.name = name;
        this.version = version;
        this.author = author;
        this.description = description;

    }

    /**
     * Returns true whenever it returns at all. A failed check throws instead,
     * IllegalArgumentException for a DraconicEvolution plugin or NullPointerException for a null
     * name.
     */
    public boolean checkArguments(Plugin pl, String name, String version, String author, String[] desc) {
        boolean check = true;
        if(pl instanceof DraconicEvolution) {
            check = false;
            throw new IllegalArgumentException("The plugin of the Addon can not be an instance of Draconic Evolution ");
        }

        if(name == null) {
            check = false;
            throw new NullPointerException("Name cannot be null");
        }

        return check;
    }

    public Plugin getPlugin() {
        return pl;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Returns the same array given to the constructor, so changes to it show in this addon.
     */
    public String[] getDescription() {
        return description;
    }

}
