package de.jalsalix.spigot.draconicevolution.npl.datahandler;

import java.io.File;

/**
 * A folder for data files, relative to the server's working directory; it is created with its
 * parents if absent.
 */
public class Datafolder {

    public Datafolder(String folder) {
        // The result is ignored. An existing folder is left as it is.
        new File(folder).mkdirs();
    }
}
