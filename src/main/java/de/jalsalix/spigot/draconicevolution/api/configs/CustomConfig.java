/*
 * A Datafile at a caller-given path whose empty onLoad hook subclasses override.
 */
package de.jalsalix.spigot.draconicevolution.api.configs;

import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;

public class CustomConfig extends Datafile {


    public CustomConfig(String file) {
        super(file);
    }

    public void onLoad() {}


}
