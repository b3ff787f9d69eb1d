/*
 * Sends clicks inside the plugin's menus to the screen that matches the clicked item. A menu is
 * recognised by a title that contains the message prefix. Each such click is cancelled so menu
 * items stay in place. One if-else chain then compares the clicked item's display name with DItems
 * display names or with fixed coloured labels. The first match opens a recipe or info screen from
 * GUI_Recipes_Recipes, a page of GUI_Recipes, or a workbench, and nothing is kept between clicks.
 */
package de.jalsalix.spigot.draconicevolution.guiclicks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes_Recipes;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUI_General_Click_Recipes_Ressource implements Listener {
    /**
     * Runs for every inventory click on the server, so the guards below filter out clicks that do
     * not belong to the plugin's menus.
     */
    @EventHandler
    public void handleRecipeGeneralFurtherInformationClick(InventoryClickEvent e) {
        // Clicks by entities that are not players are ignored and left uncancelled.
        if (e.getWhoClicked() instanceof Player) {
            Player p = (Player) e.getWhoClicked();
            // An empty slot has no current item, and returning here leaves the click uncancelled
            // because the cancel comes only after these checks.
            if (e.getCurrentItem() == null)
                return;
            // Items without meta, such as air, have no display name to compare, so they are
            // dropped before the name checks.
            if (e.getCurrentItem().getItemMeta() == null)
                return;
            // This is a substring check, so any view whose title includes the prefix qualifies,
            // including the exact titles handled by GUI_Recipes_Click and
            // GUI_Recipes_WyvernHelmet_Click, and one click there reaches both listeners.
            if (e.getView().getTitle().contains(Message.PREFIX)) {
                // Cancelling before the dispatch stops the player taking or moving menu items,
                // even when the name matches no branch.
                e.setCancelled(true);
                // Matching is by display name alone, so any item with the same name as a DItems
                // entry opens that entry's screen, and if two names were equal the earlier branch
                // would win.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.DraconiumDust.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openDraconiumDustInfo(p);
                } else if (e.getCurrentItem().getType() == Material.ARROW) {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBack")) {
                        GUI_Recipes.openRecipes(p);
                    }
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cWorkbench")) {
                    // The true flag forces the crafting grid open without a real workbench block
                    // at the player's location.
                    p.openWorkbench(p.getLocation(), true);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.Discolator.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openDiscolatorRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.WyvernCore.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openWyvernCoreRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.WyvernHelmet.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openWyvernHelmetRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.WyvernChestplate.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openWyvernChestPlateRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.WyvernLeggings.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openWyvernLeggingsRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.WyvernBoots.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openWyvernBootsRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.EnderResonator.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openEnderResonatorRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.Enderium.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openEnderiumInfo(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.DragonHeart.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openDragonHeartInfo(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.Awakener.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openAwakenerRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.AwakenedDraconium.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openAwakenedDraconiumInfo(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.FusionCrafter.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openFusionCrafterRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.RedstoneFluxCapacitator.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openRedstoneCapacitatorRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.ControlUnit.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openControlUnitRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.BaseCircuit.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openBasicControlCircuitRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.RecipeBook.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openRecipeBookInfo(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.AwakenedPice.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openAwakenedPieceRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.AwakenedCore.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openAwakenedCoreRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.DraconicHelmet.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openDraconicHelmetRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.DraconicChestplate.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openDraconicChestplateRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.DraconicLeggings.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openDraconicLeggingsRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.DraconicBoots.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openDraconicBootsRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Draconic Shield Info")) {
                    GUI_Recipes_Recipes.openDraconicShieldInfo(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.ChaosGuardianScroll.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openChaosGuardianScrollRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Chaotic Eye")) {
                    GUI_Recipes_Recipes.openChaoticEyeRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.ChaosShard.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openChaosShardInfo(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.ChaoticCore.getItemMeta().getDisplayName())) {
                    GUI_Recipes_Recipes.openChaoticCoreRecipe(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cNext Page")) {
                    GUI_Recipes.openRecipes2(p);
                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPrevious Page")) {
                    GUI_Recipes.openRecipes(p);
                } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.SuperProcessor.getItemMeta().getDisplayName())){
                    GUI_Recipes_Recipes.openSuperProcessorRecipe(p);
                }else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(DItems.PowerCore.getItemMeta().getDisplayName())){
                    GUI_Recipes_Recipes.openCoreOfPowerRecipe(p);
                }
            }
        }
    }
}
