package de.jalsalix.spigot.draconicevolution.npl.pluginhandler;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the plug-in site's update endpoint for the newest version of a resource. The address is
 * the system property draconicevolution.updater.url (default the site's) followed by the
 * resource id.
 */
public class Updater {

    public static final String DEFAULT_URL = "https://api.spigotmc.org/legacy/update.php?resource=";

    /**
     * The newest version the last check found; the current version until a check succeeds.
     */
    public static String newestVersion = DraconicEvolution.getPlugin().getDescription().getVersion();

    /**
     * @return 2 when a newer version was found, 1 when the current one is the newest, 0 when the
     * check failed
     */
    public static int checkVersion(int resourceId, String currentVersion) {
        String version = getNewestVersion(resourceId);
        // A failed check leaves newestVersion as it was.
        if (version == null) {
            return 0;
        }
        newestVersion = version;
        // Plain string equality: "1.2" against "1.2.0" counts as a newer version found.
        return version.equals(currentVersion) ? 1 : 2;
    }

    /**
     * @return the newest version, or null when the site cannot be reached or answers nothing
     */
    public static String getNewestVersion(int resourceId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("draconicevolution.updater.url", DEFAULT_URL) + resourceId).openConnection();
            // Three seconds each for connecting and reading, so an unreachable site fails instead
            // of blocking the caller.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                // Only the first line of the answer is read, with surrounding whitespace trimmed.
                String version = in.readLine();
                return version == null || version.trim().isEmpty() ? null : version.trim();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
