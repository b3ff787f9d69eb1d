/*
 * Opens a recipe view for players with dr.player. Those not yet marked as having crafted in the
 * player save get the recipe book's start recipe, and the others get the main recipe GUI.
 * Non-players and players without the permission get nothing.
 */
package de.jalsalix.spigot.draconicevolution.commands;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes_Recipes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CMD_Recipes implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("dr.player")) {

				FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
				// The flag is read from "RecipeBook.<player name>.Crafted"; a missing entry reads
				// as false, so new players see the start recipe.
				if(!config.getBoolean("RecipeBook."+player.getName() + ".Crafted")) {
					GUI_Recipes_Recipes.openRecipeBookStartRecipe(player);
				}else {
					GUI_Recipes.openRecipes(player);
				}
			}
		}
		
		return true;
	}

}
