package de.jalsalix.spigot.draconicevolution;

import de.jalsalix.spigot.draconicevolution.api.DraconicAPI;
import de.jalsalix.spigot.draconicevolution.blockdrops.EndstoneDrops;
import de.jalsalix.spigot.draconicevolution.chatmanager.CreateDiscolatorLocation;
import de.jalsalix.spigot.draconicevolution.checks.AdminJoinChecks;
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
import de.jalsalix.spigot.draconicevolution.checks.RegionSelectorCheck;
import de.jalsalix.spigot.draconicevolution.checks.WyvernBootsChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernChestplateChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernHelmetChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernLeggingsChecks;
import de.jalsalix.spigot.draconicevolution.checks.WyvernListCleaner;
import de.jalsalix.spigot.draconicevolution.commands.CMD_Main;
import de.jalsalix.spigot.draconicevolution.commands.CMD_Recipes;
import de.jalsalix.spigot.draconicevolution.entities.chaosguardian.ChaosGuardian;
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
import de.jalsalix.spigot.draconicevolution.mobdrops.EnderDragonDeath_Drop;
import de.jalsalix.spigot.draconicevolution.mobdrops.EndermanDeath_Drop_EnderResonator;
import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.gui.CallGUIClick;
import de.jalsalix.spigot.draconicevolution.npl.gui.PageableGUI;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;
import de.jalsalix.spigot.draconicevolution.npl.pluginhandler.Updater;
import de.jalsalix.spigot.draconicevolution.recipemanager.DraconicEvolution_Spigot_Recipes;
import de.jalsalix.spigot.draconicevolution.recipemanager.RecipeHandler;
import de.jalsalix.spigot.draconicevolution.recipemanager.Recipe_Blocker;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;
import de.jalsalix.spigot.draconicevolution.shieldmanager.AntiFire;
import de.jalsalix.spigot.draconicevolution.shieldmanager.AntiNegativeCheck;
import de.jalsalix.spigot.draconicevolution.shieldmanager.CombatMode;
import de.jalsalix.spigot.draconicevolution.shieldmanager.DamageHolo;
import de.jalsalix.spigot.draconicevolution.shieldmanager.JoinAplicators;
import de.jalsalix.spigot.draconicevolution.shieldmanager.ShieldGenericDamage;
import de.jalsalix.spigot.draconicevolution.shieldmanager.ShieldTriggerDamageByEntity;
import de.jalsalix.spigot.draconicevolution.shieldmanager.holograms.DamageHologram;
import de.jalsalix.spigot.draconicevolution.util.DraconicChecks;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DraconicEvolution extends JavaPlugin {

	private static DraconicEvolution plugin;

	
	public static DraconicAPI API = new DraconicAPI();

	/**
	 * The chaos guardian summoned last, null until a scroll summons one.
	 */
	public static ChaosGuardian ChaosGuardian;

	@Override
	public void onEnable() {
		plugin = this;
		{
			API.load();		
		}

		
		PluginManager pm = Bukkit.getPluginManager();

		{
			Region.selector = ItemUtil.createEditableItemStack("§cRegion Selector", XMaterial.STICK, 1, API.getConfigManager().getAdminItemConfig(), "", "§aLeftclick §7to select pos1", "", "§aRightclick §7to select pos2");
		}
		{
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Starting up System");
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading commands ...");
		}
		
		
		
		{
			getCommand("recipes").setExecutor(new CMD_Recipes());
			getCommand("dr").setExecutor(new CMD_Main());
		}
		Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Succesfully loaded commands");
		
		
		
		//--------------------------------------------------------EVENTS------------------------------------------------------------------
		{
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Registering events ...");

			//Regionmanager
			pm.registerEvents(new RegionSelectorCheck(), this);
			
			//-----------------------------------------------------------------------------------------------------------------------------
			
			//Chaos Guardian Managers
			pm.registerEvents(new ChaosGuardianPlayerDeath(), this);
			pm.registerEvents(new ChaosGuardianScrollChecks(), this);
			pm.registerEvents(new ChaosGuardianDrops(), this);
			//-----------------------------------------------------------------------------------------------------------------------------
			//Chaotic Eye Stuff
			pm.registerEvents(new FriendListCreator(), this);
			pm.registerEvents(new ChaosEyeChatEditor(), this);
			
			pm.registerEvents(new ChaosEyeGuiClick(), this);
			pm.registerEvents(new ChaosEyeAccess(), this);
			
			pm.registerEvents(new ChaoticEyeJoin(), this);
			pm.registerEvents(new ChaoticEyeLeave(), this);
			
			pm.registerEvents(new ChaosEyeDeath(), this);
			pm.registerEvents(new ChaosEyeBreak(), this);
			pm.registerEvents(new ChaoticEyePlace(), this);
			//-----------------------------------------------------------------------------------------------------------------------------

			//Discolator
			pm.registerEvents(new CreateDiscolatorLocation(), this);
			//-----------------------------------------------------------------------------------------------------------------------------
			
			//Armor Stuff
			pm.registerEvents(new ArmorSettingsChecks(), this);
			
			pm.registerEvents(new AdminSwordChecks(), this);
			pm.registerEvents(new AdminJoinChecks(), this);
			
			pm.registerEvents(new AntiNegativeCheck(), this);
			pm.registerEvents(new AntiFire(), this);
			
			pm.registerEvents(new AwakenerCloseChecks(), this);
			pm.registerEvents(new AwakenerAccessChecks(), this);
			pm.registerEvents(new AwakenerPlaceChecks(), this);
			
			pm.registerEvents(new WyvernHelmetChecks(), this);
			pm.registerEvents(new WyvernChestplateChecks(), this);
			pm.registerEvents(new WyvernLeggingsChecks(), this);
			pm.registerEvents(new WyvernBootsChecks(), this);
			
			pm.registerEvents(new DraconiumHelmetChecks(), this);
			pm.registerEvents(new DraconiumChestplateChecks(), this);
			pm.registerEvents(new DraconiumLeggingsChecks(), this);
			pm.registerEvents(new DraconiumBootsChecks(), this);
			
			pm.registerEvents(new DraconicArmorSaver(), this);
			
			pm.registerEvents(new DiscolatorCheck(), this);
			
			//-----------------------------------------------------------------------------------------------------------------------------
			//Recipe Book
			pm.registerEvents(new RecipeBookChecks(), this);
			pm.registerEvents(new RecipeBookGainingChecks(), this);
			
			pm.registerEvents(new RecipeBookFastOpen(), this);
			
			//-----------------------------------------------------------------------------------------------------------------------------
			//Fusion Crafter
			
			pm.registerEvents(new FusionCrafterDeathChecks(), this);
			pm.registerEvents(new FusionCrafterOpenChecks(), this);
			pm.registerEvents(new FusionCrafterCloseChecks(), this);
			pm.registerEvents(new FusionCrafterRemoveChecks(), this);
			
			pm.registerEvents(new WyvernListCleaner(), this);
			pm.registerEvents(new FusionCrafterPlace(), this);
			//-----------------------------------------------------------------------------------------------------------------------------
			
			//Interacttion Manager
			pm.registerEvents(new InteractManager(), this);
			pm.registerEvents(new BlockInteractions(), this);
			pm.registerEvents(new BlockPlaceInteractons(), this);
			//-----------------------------------------------------------------------------------------------------------------------------
			
			//Shieldsystem
			pm.registerEvents(new ShieldTriggerDamageByEntity(), this);
			pm.registerEvents(new ShieldGenericDamage(), this);
			pm.registerEvents(new CombatMode(), this);
			
			pm.registerEvents(new JoinAplicators(), this);
			pm.registerEvents(new DamageHolo(), this);
			
			
			
			//GUI clicks
			pm.registerEvents(new GUI_Fusion_Crafter_Click(), this);
			pm.registerEvents(new GUI_Awakener_Click(), this);
			
			pm.registerEvents(new GUI_Recipes_Click(), this);
			pm.registerEvents(new GUI_Discolator_Click(), this);
			pm.registerEvents(new GUI_Recipes_WyvernHelmet_Click(), this);
						
			pm.registerEvents(new GUI_General_Click_Recipes_Ressource(), this);
			
			pm.registerEvents(new GUI_Armor_Settings(), this);
			
			//Main GUi for each Player
			pm.registerEvents(new CallGUIClick(), this);
			
			
			
			
			//-----------------------------------------------------------------------------------------------------------------------------
			
			
			
			//Drops
			
			//Blocks
			pm.registerEvents(new EndstoneDrops(), this);
			
			//Mobs
			pm.registerEvents(new EnderDragonDeath_Drop(), this);
			pm.registerEvents(new EndermanDeath_Drop_EnderResonator(), this);
			
			//Recipes
			pm.registerEvents(new RecipeHandler(), this);
			
			pm.registerEvents(new Recipe_Blocker(), this);
			pm.registerEvents(new DraconicEvolution_Spigot_Recipes(), this);
			
		}
		Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Succesfully registered events");
		//-----------------------------------------------------------------------------------------------------------------------------
		
		{
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading Regions ...");
			Region.loadRegions(API.getConfigManager().getRegionData(), "Regions");
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loaded " + Region.regions.size() + " region(s)");
		}
		
		
		{
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Checking version ...");
			if(Bukkit.getVersion().contains("1.14.4")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.4");
				
				
			}else if(Bukkit.getVersion().contains("1.14.3")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.3");
				
				
			}else if(Bukkit.getVersion().contains("1.14.2")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.2");
				
				
			}else if(Bukkit.getVersion().contains("1.14.1")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.1");
				
				
			}else if(Bukkit.getVersion().contains("1.14")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.14.0");
				
				
			}else if(Bukkit.getVersion().contains("1.13.2")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.13.2");
				
				
			}else if(Bukkit.getVersion().contains("1.13.1")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.13.1");
				
				
			}else if(Bukkit.getVersion().contains("1.13")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.13.0");
				
				
			}else if(Bukkit.getVersion().contains("1.15.1")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.15.1");
				
				
			}else if(Bukkit.getVersion().contains("1.15.2")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.15.2");
				
				
			}else if(Bukkit.getVersion().contains("1.15")) {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading 1.15.0");
				
				
			}else {
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Error while Loading: Wrong version. Upgrade your server to 1.13 - 1.15.2");
				Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §c Disloading Draconic Evolution Spigot Edition  ...");
				pm.disablePlugin(this);
				return;
				
			}
			
		}
		{
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Loading items");
			for (PageableGUI gui : PageableGUI.guis) {
			}
		}
		
		
		//-----------------------------------------------------------------------------------------------------------------------------
		
		
		{
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Checking for updates ...");
			int status = Updater.checkVersion(71374, this.getDescription().getVersion());
			String version = Updater.getNewestVersion(71374);
			String currentVersion = this.getDescription().getVersion();
			if(status == 2) Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Update available (" + currentVersion + " -> " + version + ")");
			if(status == 1) Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7No update found");
		}
		
		{
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Succesfully loaded and enabled Draconic Evolution!");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
		}
		
		
	}
	
	@Override
	public void onDisable() {
		{
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
		}
		Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Disabling systems ...");
		Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Checking for Awakeners ...");
		
		{
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Checking for Damage Holograms ...");
			try {
				DraconicChecks.checkForAwakeners();
				DraconicChecks.checkForChaosEye();
				DraconicChecks.checkForChaosGuardian();
				
				DraconicChecks.removeDamageHolograms();
				
			}catch (Exception e) {
				Bukkit.getConsoleSender().sendMessage("§c[Draconic Evolution§c] §7PluginModifiedException (§7This is a warning, do not edit the plugin without permission");
				
			}
			
			
			Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Removed " + DamageHologram.holos.size() + " holograms");
			
		}
		Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Disabling last modules");
		Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Kicking players");
		Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7System disabled");
		{
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("");
		}
		
		
		for (Player player : Bukkit.getOnlinePlayers()) {
			player.kickPlayer(API.getConfigManager().getMessageConfig().getKickMessage());
		}
		
	}

	public static DraconicEvolution getPlugin() {
		return plugin;
	}

	public static int randomInt(int bound) {
		return new Random().nextInt(bound);
	}

	/**
	 * Whether crafting an Awakened Piece succeeds: one time in two.
	 */
	public static boolean AwakenedPice() {
		return Math.random() < 0.5;
	}
	
	
}
