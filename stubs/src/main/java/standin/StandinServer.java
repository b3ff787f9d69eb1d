// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * The server: worlds "world" and "world_the_end", players, entities, plug-ins loaded from
 * plugins/*.jar, the scheduler and the commands. It runs on the thread that calls tick() and the
 * console verbs; everything it and the plug-in print goes to one stream with colour codes removed.
 */
public class StandinServer implements Server {

	private final File directory;
	private final PrintStream out;
	private final Map<String, WorldImpl> worlds = new LinkedHashMap<>();
	private final Map<String, PlayerImpl> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Map<String, String> permissionDefaults = new HashMap<>();
	private final JavaPluginLoader loader = new JavaPluginLoader(this);
	private final PluginManagerImpl pluginManager = new PluginManagerImpl(this);
	private final SchedulerImpl scheduler = new SchedulerImpl(this);
	private int nextEntityId = 1;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			log(message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	public StandinServer(File directory, PrintStream out) {
		this.directory = directory;
		this.out = out;
		worlds.put("world", new WorldImpl(this, "world", World.Environment.NORMAL));
		worlds.put("world_the_end", new WorldImpl(this, "world_the_end", World.Environment.THE_END));
	}

	/**
	 * Loads and enables every jar in plugins/, in name order.
	 */
	public void start() {
		Bukkit.setServer(this);
		log("Starting stand-in server for " + getVersion());
		// Each jar is enabled as soon as it is loaded, in file-name order; Bukkit loads all
		// plug-ins first, orders them by their depend and softdepend entries, and only then
		// enables them.
		File[] jars = new File(directory, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) jars = new File[0];
		Arrays.sort(jars);
		for (File jar : jars) {
			try {
				JavaPlugin plugin = loader.loadPlugin(jar);
				plugins.add(plugin);
				for (String name : plugin.getDescription().getCommands().keySet()) {
					// Only each command's own name is registered, so aliases and the
					// plug-in-prefixed form, which Bukkit also accepts, get the unknown-command
					// answer.
					commands.put(name.toLowerCase(), loader.getCommand(plugin, name));
				}
				permissionDefaults.putAll(plugin.getDescription().getPermissionDefaults());
				log("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
				loader.enablePlugin(plugin);
			} catch (Throwable e) {
				log("Could not load " + jar.getName() + ": " + stackTrace(e));
			}
		}
		log("Done: " + plugins.size() + " plug-in(s)");
	}

	public void stop() {
		log("Stopping server");
		for (int i = plugins.size() - 1; i >= 0; i--) {
			getPluginManager().disablePlugin(plugins.get(i));
		}
		for (PlayerImpl player : new ArrayList<>(players.values())) {
			player.kickPlayer("Server closed");
		}
	}

	public void tick() {
		scheduler.tick();
		for (WorldImpl world : worlds.values()) {
			world.tick();
		}
	}

	public void log(String line) {
		out.println(ChatColor.stripColor(line));
	}

	static String stackTrace(Throwable e) {
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		return trace.toString().trim();
	}

	String permissionDefault(String permission) {
		return permissionDefaults.get(permission);
	}

	int nextEntityId() {
		return nextEntityId++;
	}

	public PlayerImpl join(String name, boolean op) {
		PlayerImpl player = new PlayerImpl(this, name, op, new Location(getWorld("world"), 0.5, 64, 0.5));
		players.put(name.toLowerCase(), player);
		player.spawnIn();
		// The join line is logged before the event and the event's join message is never read, so
		// a plug-in that changes or clears it changes nothing here, unlike Bukkit; quit works the
		// same way.
		log(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game"));
		return player;
	}

	void quit(PlayerImpl player) {
		pluginManager.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"));
		player.online = false;
		players.remove(player.getName().toLowerCase());
		player.despawn();
		log(player.getName() + " left the game");
	}

	/**
	 * Runs a command line (without its slash) as the host does: unknown commands get the host's
	 * answer, the rest go to the plug-in's executor.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ", -1);
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable e) {
			log("Unhandled exception executing command '" + commandLine + "': " + stackTrace(e));
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ", -1);
		PluginCommand command = commands.get(parts[0].toLowerCase());
		// A line with no space yet gives no completions here, where Bukkit completes the command
		// names.
		if (command == null || parts.length < 2) return new ArrayList<>();
		return command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	public String getVersion() {
		return "git-Standin (MC: 1.15.2)";
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public PlayerImpl getPlayer(String name) {
		// Only a whole name matches, in any case; Bukkit's getPlayer also falls back to an online
		// player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	public Entity getEntity(UUID uuid) {
		for (WorldImpl world : worlds.values()) {
			for (Entity entity : world.getEntities()) {
				if (entity.getUniqueId().equals(uuid)) return entity;
			}
		}
		return null;
	}

	public EntityImpl getEntity(int id) {
		for (WorldImpl world : worlds.values()) {
			for (Entity entity : world.getEntities()) {
				if (entity.getEntityId() == id) return (EntityImpl) entity;
			}
		}
		return null;
	}

	public WorldImpl getWorld(String name) {
		return worlds.get(name);
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	public PluginManagerImpl getPluginManager() {
		return pluginManager;
	}

	JavaPluginLoader getLoader() {
		return loader;
	}

	public SchedulerImpl getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0 || size < 9 || size > 54) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9, between 9 and 54 slots (" + size + ")");
		return new InventoryImpl(size, title);
	}
}
