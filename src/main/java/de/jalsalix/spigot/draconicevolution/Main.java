/*
 * Acts as the Bukkit plugin entry class for the Draconic Evolution Spigot edition. It wires up
 * commands and listeners, gates startup on the server version and runs cleanup on shutdown. The
 * static data-file handles are built when the class is first loaded, so they exist before onEnable
 * runs. onEnable stores the running instance, binds two command executors and registers every
 * listener. It then tests the server's version text and disables the plugin when no supported
 * version matches. onDisable runs the DraconicChecks cleanup with one retry and kicks every online
 * player. getPlugin returns the instance stored at the start of onEnable.
 */
package de.jalsalix.spigot.draconicevolution;

import de.jalsalix.spigot.draconicevolution.blockdrops.EndstoneDrops;
import de.jalsalix.spigot.draconicevolution.chatmanager.CreateDiscolatorLocation;
import de.jalsalix.spigot.draconicevolution.checks.AdminSwordChecks;
import de.jalsalix.spigot.draconicevolution.checks.ArmorSettingsChecks;
import de.jalsalix.spigot.draconicevolution.checks.AwakenerAccessChecks;
import de.jalsalix.spigot.draconicevolution.checks.AwakenerCloseChecks;
import de.jalsalix.spigot.draconicevolution.checks.AwakenerPlaceChecks;
import de.jalsalix.spigot.draconicevolution.checks.BlockInteractions;
import de.jalsalix.spigot.draconicevolution.checks.BlockPlaceInteractons;
import de.jalsalix.spigot.draconicevolution.checks.ChaosGuardianScrollChecks;
import de.jalsalix.spigot.draconicevolution.checks.DiscolatorCheck;
import de.jalsalix.spigot.draconicevolution.checks.DraconicArmorSaver;
import de.jalsalix.spigot.draconicevolution.checks.DraconiumBootsChecks;
import de.jalsalix.spigot.draconicevolution.checks.DraconiumChestplateChecks;
import de.jalsalix.spigot.draconicevolution.checks.DraconiumHelmetChecks;
import de.jalsalix.spigot.draconicevolution.checks.DraconiumLeggingsChecks;
import de.jalsalix.spigot.draconicevolution.checks.FusionCrafterCloseChecks;
import de.jalsalix.spigot.draconicevolution.checks.FusionCrafterDeathChecks;
import de.jalsalix.spigot.draconicevolution.checks.FusionCrafterOpenChecks;
import de.jalsalix.spigot.draconicevolution.checks.FusionCrafterPlace;
import de.jalsalix.spigot.draconicevolution.checks.FusionCrafterRemoveChecks;
import de.jalsalix.spigot.draconicevolution.checks.InteractManager;
import de.jalsalix.spigot.draconicevolution.checks.RecipeBookChecks;
import de.jalsalix.spigot.draconicevolution.checks.RecipeBookFastOpen;
import de.jalsalix.spigot.draconicevolution.checks.RecipeBookGainingChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernBootsChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernChestplateChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernHelmetChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernLeggingsChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernListCleaner;
import de.jalsalix.spigot.draconicevolution.commands.CMD_Main;
import de.jalsalix.spigot.draconicevolution.commands.CMD_Recipes;
import de.jalsalix.spigot.draconicevolution.entities.chaosguardian.ChaosGuardianDrops;
import de.jalsalix.spigot.draconicevolution.entities.chaosguardian.ChaosGuardianPlayerDeath;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaosEyeAccess;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaosEyeBreak;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaosEyeChatEditor;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaosEyeDeath;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaosEyeGuiClick;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaoticEyeJoin;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaoticEyeLeave;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.ChaoticEyePlace;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.FriendListCreator;
import de.jalsalix.spigot.draconicevolution.guiclicks.GUI_Awakener_Click;
import de.jalsalix.spigot.draconicevolution.guiclicks.GUI_Discolator_Click;
import de.jalsalix.spigot.draconicevolution.guiclicks.GUI_Fusion_Crafter_Click;
import de.jalsalix.spigot.draconicevolution.guiclicks.GUI_General_Click_Recipes_Ressource;
import de.jalsalix.spigot.draconicevolution.guiclicks.GUI_Recipes_Click;
import de.jalsalix.spigot.draconicevolution.guiclicks.GUI_Recipes_WyvernHelmet_Click;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Armor_Settings;
import de.jalsalix.spigot.draconicevolution.messages.MSG;
import de.jalsalix.spigot.draconicevolution.mobdrops.EnderDragonDeath_Drop;
import de.jalsalix.spigot.draconicevolution.mobdrops.EndermanDeath_Drop_EnderResonator;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafolder;
import de.jalsalix.spigot.draconicevolution.recipemanager.DraconicEvolution_Spigot_Recipes;
import de.jalsalix.spigot.draconicevolution.recipemanager.RecipeHandler;
import de.jalsalix.spigot.draconicevolution.recipemanager.Recipe_Blocker;
import de.jalsalix.spigot.draconicevolution.shieldmanager.AntiFire;
import de.jalsalix.spigot.draconicevolution.shieldmanager.AntiNegativeCheck;
import de.jalsalix.spigot.draconicevolution.shieldmanager.CombatMode;
import de.jalsalix.spigot.draconicevolution.shieldmanager.DamageHolo;
import de.jalsalix.spigot.draconicevolution.shieldmanager.JoinAplicators;
import de.jalsalix.spigot.draconicevolution.shieldmanager.ShieldGenericDamage;
import de.jalsalix.spigot.draconicevolution.shieldmanager.ShieldTriggerDamageByEntity;
import de.jalsalix.spigot.draconicevolution.util.DraconicChecks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates the one instance of this class and calls onEnable and onDisable on it. All shared
 * data lives in static fields, so other classes can reach the same handles without holding a
 * reference to this object.
 */
public class Main extends JavaPlugin {

	/**
	 * Folder handle for the plugin's root directory. The constructor runs during static
	 * initialization, before onEnable, so whatever it does happens even if the version check later
	 * disables the plugin.
	 */
	public static Datafolder pluginFolder = new Datafolder("DraconicEvolution");
	/**
	 * Cache file held under the root folder. Like the other handles, it is created once per class
	 * load and shared by every class that reads Main.cache.
	 */
	public static Datafile cache = new Datafile("DraconicEvolution/Cache.yml");

	/**
	 * Two subfolders split the files: per-world and per-player data go under Datafolder, settings
	 * go under Configfolder. The file paths below repeat these folder strings, so renaming a
	 * folder here means editing each matching file path too.
	 */
	public static Datafolder dataFolder = new Datafolder("DraconicEvolution/Datafolder");
	public static Datafolder configFolder = new Datafolder("DraconicEvolution/Configfolder");
	/**
	 * Item and armor settings files. Both sit inside configFolder's path, so they depend on that
	 * folder's string staying the same.
	 */
	public static Datafile itemConfig = new Datafile("DraconicEvolution/Configfolder/ItemConfig.yml");
	public static Datafile armorConfig = new Datafile("DraconicEvolution/Configfolder/ArmorConfig.yml");

	/**
	 * Fusion data file. It shares the Datafolder path with the save files below.
	 */
	public static Datafile fusionData = new Datafile("DraconicEvolution/Datafolder/Fusiondata.yml");

	/**
	 * Save files for dislocator entries and per-player data. Both are kept under the same
	 * Datafolder path as the fusion data.
	 */
	public static Datafile dislocatorSave = new Datafile("DraconicEvolution/Datafolder/DislocatorSaves.yml");
	public static Datafile playerSave = new Datafile("DraconicEvolution/Datafolder/PlayerSaves.yml");

	/**
	 * Startup order is: store the instance, bind commands, register listeners, then check the
	 * version. The version check comes last, so on an unsupported server everything is registered
	 * first and then torn down by disablePlugin.
	 */
	@Override
	public void onEnable() {
		// Assigned first, so any code run from this point on that calls getPlugin() receives this
		// instance rather than null.
		plugin = this;
		PluginManager pluginManager = Bukkit.getPluginManager();

		// Empty console lines that visually separate the startup banner from other plugins'
		// output. The same five-line padding closes the banner at the end of the method.
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Starting Spigot Edition ...");
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Loading commands ...");

		// Both "recipes" and "dr" must be declared in the plugin description. Otherwise getCommand
		// returns null and setExecutor throws, which aborts the rest of onEnable.
		getCommand("recipes").setExecutor(new CMD_Recipes());
		getCommand("dr").setExecutor(new CMD_Main());
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Succesfully loaded commands");

		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Starting ingame Listeners ...");
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Building Events into Listeners ...");

		// Each listener is a fresh instance bound to this plugin. Bukkit drops all of them
		// automatically when this plugin is disabled, including on the wrong-version path below.
		// Each class is registered exactly once, so adding a second registration of the same class
		// would make its handlers fire twice per event.
		pluginManager.registerEvents(new ChaosGuardianPlayerDeath(), this);
		pluginManager.registerEvents(new ChaosGuardianScrollChecks(), this);
		pluginManager.registerEvents(new ChaosGuardianDrops(), this);
		pluginManager.registerEvents(new FriendListCreator(), this);
		pluginManager.registerEvents(new ChaosEyeChatEditor(), this);
		pluginManager.registerEvents(new ChaosEyeGuiClick(), this);
		pluginManager.registerEvents(new ChaosEyeAccess(), this);
		pluginManager.registerEvents(new ChaoticEyeJoin(), this);
		pluginManager.registerEvents(new ChaoticEyeLeave(), this);
		pluginManager.registerEvents(new ChaosEyeDeath(), this);
		pluginManager.registerEvents(new ChaosEyeBreak(), this);
		pluginManager.registerEvents(new ChaoticEyePlace(), this);
		pluginManager.registerEvents(new CreateDiscolatorLocation(), this);
		pluginManager.registerEvents(new ArmorSettingsChecks(), this);
		pluginManager.registerEvents(new AdminSwordChecks(), this);
		pluginManager.registerEvents(new AntiNegativeCheck(), this);
		pluginManager.registerEvents(new AntiFire(), this);
		pluginManager.registerEvents(new AwakenerCloseChecks(), this);
		pluginManager.registerEvents(new AwakenerAccessChecks(), this);
		pluginManager.registerEvents(new AwakenerPlaceChecks(), this);
		pluginManager.registerEvents(new WyvernHelmetChecks(), this);
		pluginManager.registerEvents(new WyvernChestplateChecks(), this);
		pluginManager.registerEvents(new WyvernLeggingsChecks(), this);
		pluginManager.registerEvents(new WyvernBootsChecks(), this);
		pluginManager.registerEvents(new DraconiumHelmetChecks(), this);
		pluginManager.registerEvents(new DraconiumChestplateChecks(), this);
		pluginManager.registerEvents(new DraconiumLeggingsChecks(), this);
		pluginManager.registerEvents(new DraconiumBootsChecks(), this);
		pluginManager.registerEvents(new DraconicArmorSaver(), this);
		pluginManager.registerEvents(new DiscolatorCheck(), this);
		pluginManager.registerEvents(new RecipeBookChecks(), this);
		pluginManager.registerEvents(new RecipeBookGainingChecks(), this);
		pluginManager.registerEvents(new RecipeBookFastOpen(), this);
		pluginManager.registerEvents(new FusionCrafterDeathChecks(), this);
		pluginManager.registerEvents(new FusionCrafterOpenChecks(), this);
		pluginManager.registerEvents(new FusionCrafterCloseChecks(), this);
		pluginManager.registerEvents(new FusionCrafterRemoveChecks(), this);
		pluginManager.registerEvents(new WyvernListCleaner(), this);
		pluginManager.registerEvents(new FusionCrafterPlace(), this);
		pluginManager.registerEvents(new InteractManager(), this);
		pluginManager.registerEvents(new BlockInteractions(), this);
		pluginManager.registerEvents(new BlockPlaceInteractons(), this);
		pluginManager.registerEvents(new ShieldTriggerDamageByEntity(), this);
		pluginManager.registerEvents(new ShieldGenericDamage(), this);
		pluginManager.registerEvents(new CombatMode(), this);
		pluginManager.registerEvents(new JoinAplicators(), this);
		pluginManager.registerEvents(new DamageHolo(), this);
		pluginManager.registerEvents(new GUI_Fusion_Crafter_Click(), this);
		pluginManager.registerEvents(new GUI_Awakener_Click(), this);
		pluginManager.registerEvents(new GUI_Recipes_Click(), this);
		pluginManager.registerEvents(new GUI_Discolator_Click(), this);
		pluginManager.registerEvents(new GUI_Recipes_WyvernHelmet_Click(), this);
		pluginManager.registerEvents(new GUI_General_Click_Recipes_Ressource(), this);
		pluginManager.registerEvents(new GUI_Armor_Settings(), this);
		pluginManager.registerEvents(new EndstoneDrops(), this);
		pluginManager.registerEvents(new EnderDragonDeath_Drop(), this);
		pluginManager.registerEvents(new EndermanDeath_Drop_EnderResonator(), this);
		pluginManager.registerEvents(new RecipeHandler(), this);
		pluginManager.registerEvents(new Recipe_Blocker(), this);
		pluginManager.registerEvents(new DraconicEvolution_Spigot_Recipes(), this);

		Bukkit.getConsoleSender().sendMessage(
				"§c[§7Draconic Evolution§c] §7Succesfully loaded Events and Listening builders ...");

		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Loading Data / Config");
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Checking version ...");
		// These are substring tests on the server's version text, so the order matters. Specific
		// patch numbers must come before the bare minor version. For example, text containing
		// "1.14.2" fails the "1.14.4" and "1.14.3" tests and matches the third branch. If "1.14"
		// were tested first, it would swallow every 1.14.x server. Each matched branch only logs a
		// message; no branch loads anything different.
		if (Bukkit.getVersion().contains("1.14.4")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.4");
		} else if (Bukkit.getVersion().contains("1.14.3")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.3");
		} else if (Bukkit.getVersion().contains("1.14.2")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.2");
		} else if (Bukkit.getVersion().contains("1.14.1")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.1");
		} else if (Bukkit.getVersion().contains("1.14")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.0");
		} else if (Bukkit.getVersion().contains("1.13.2")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.13.2");
		} else if (Bukkit.getVersion().contains("1.13.1")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.13.1");
		} else if (Bukkit.getVersion().contains("1.13")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.13.0");
		} else if (Bukkit.getVersion().contains("1.15.1")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.15.1");
		} else if (Bukkit.getVersion().contains("1.15.2")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.15.2");
		} else if (Bukkit.getVersion().contains("1.15")) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.15.0");
		} else {
			Bukkit.getConsoleSender().sendMessage(
					"§c[§7Draconic Evolution§c] §7Error while Loading: Wrong version. Upgrade your server to 1.13 - 1.15.1");
			Bukkit.getConsoleSender()
					.sendMessage("§c[§7Draconic Evolution§c] §c Disloading Draconic Evolution Spigot Edition  ...");
			// disablePlugin calls this plugin's onDisable, so shutdown cleanup and the player kick
			// run even on this path. The return then skips the success banner, because the plugin
			// is already disabled.
			pluginManager.disablePlugin(this);
			return;
		}

		Bukkit.getConsoleSender().sendMessage(
				"§c[§7Draconic Evolution§c] §7Succesfully loaded and enabled Draconic Evolution!");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
	}

	/**
	 * Runs on a normal server stop or reload, and also from the version-mismatch path in onEnable.
	 * It does not save through the static data handles here; it only runs the DraconicChecks
	 * cleanup and kicks players.
	 */
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §cDisloading Draconic Evolution Spigot Edition  ...");
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Checking for Awakeners ...");
		// The three checks run in a fixed order. If any of them throws NoClassDefFoundError, the
		// rest of that pass is skipped, the warning is printed, and all three are retried from the
		// first. A second NoClassDefFoundError is swallowed so shutdown continues. Other exception
		// types are not caught here and propagate out of onDisable.
		try {
			DraconicChecks.checkForAwakeners();
			DraconicChecks.checkForChaosEye();
			DraconicChecks.checkForChaosGuardian();
		} catch (NoClassDefFoundError e) {
			Bukkit.getConsoleSender()
					.sendMessage("§c[Draconic Evolution] §4Modified Error! §7Is the Plugin modified? If you are not allowed to modify this Plugin consider this as a warning.");
			try {
				DraconicChecks.checkForAwakeners();
				DraconicChecks.checkForChaosEye();
				DraconicChecks.checkForChaosGuardian();
			} catch (NoClassDefFoundError e1) {

			}

		}
		// Printed on every path, whether or not a check failed.
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Continue anyways ...");
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Disloading Data ...");

		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §7Bye bye! Have a great time ;c");
		// Every online player is kicked with the prefixed reload message on each disable. This
		// includes the case where the plugin refused to start on an unsupported version.
		for (Player player : Bukkit.getOnlinePlayers()) {
			player.kickPlayer(MSG.PREFIX + " §7The server has been reloaded");
		}
		// The closing banner mirrors the startup banner, including the five blank lines.
		Bukkit.getConsoleSender()
				.sendMessage("§c[§7Draconic Evolution§c] §cSuccessfully disabled all modules within DESE");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");

	}

	/*
	 * This method is to get the current instance of the main class
	 */
	private static Main plugin;

	/**
	 * Returns the instance stored at the start of onEnable. The result is null before the first
	 * onEnable, and since onDisable never clears the field, it still returns the old instance
	 * after the plugin has been disabled.
	 */
	public static Main getPlugin() {

		return plugin;

	}
}
