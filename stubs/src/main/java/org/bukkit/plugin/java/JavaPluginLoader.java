// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads plug-in jars the way the host does: reads plugin.yml, creates the main class in a class
 * loader of the jar's own (its classes before the server's, so each start gets fresh ones), hands
 * it its description and its data folder plugins/<name>, and enables or disables it.
 */
public final class JavaPluginLoader {

	private final Server server;
	private final List<URLClassLoader> loaders = new ArrayList<>();

	public JavaPluginLoader(Server server) {
		this.server = server;
	}

	public JavaPlugin loadPlugin(File jar) throws Exception {
		PluginDescriptionFile description;
		try (JarFile file = new JarFile(jar)) {
			JarEntry entry = file.getJarEntry("plugin.yml");
			if (entry == null) throw new IllegalArgumentException(jar + " holds no plugin.yml");
			try (InputStream stream = file.getInputStream(entry)) {
				description = new PluginDescriptionFile(stream);
			}
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPluginLoader.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded == null) {
						try {
							loaded = findClass(name);
						} catch (ClassNotFoundException notInJar) {
							loaded = otherPlugin(name, this);
							if (loaded == null) return super.loadClass(name, resolve);
						}
					}
					return loaded;
				}
			}
		};
		loaders.add((URLClassLoader) loader);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(server, description, new File(jar.getParentFile(), description.getName()));
		return plugin;
	}

	/**
	 * A class that an earlier loaded plug-in's jar holds: plug-ins use each other's classes, as on
	 * the host (an addon calls the plug-in it depends on).
	 */
	private Class<?> otherPlugin(String name, ClassLoader asking) throws ClassNotFoundException {
		for (URLClassLoader other : loaders) {
			if (other != asking && other.findResource(name.replace('.', '/') + ".class") != null) return other.loadClass(name);
		}
		return null;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}

	public PluginCommand getCommand(JavaPlugin plugin, String name) {
		return plugin.getCommands().get(name.toLowerCase());
	}
}
