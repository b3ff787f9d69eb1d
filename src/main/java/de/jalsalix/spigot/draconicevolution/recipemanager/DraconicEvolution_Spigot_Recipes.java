/*
 * Runs custom crafting checks each time a crafting grid is prepared. One listener method calls
 * RecipeHandler.checkCraft fifteen times in a row. Each call passes a result item, the event's
 * crafting inventory, and a nine-entry map from keys 0 to 8 to the item needed at each key. All
 * fifteen calls run on every event, because nothing here returns early, so what a match does is
 * decided inside RecipeHandler. Several results are also ingredients of later recipes: BaseCircuit
 * goes into ControlUnit, both go into RedstoneFluxCapacitator, and that goes into the three Wyvern
 * armour pieces.
 */
package de.jalsalix.spigot.draconicevolution.recipemanager;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import java.util.HashMap;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class DraconicEvolution_Spigot_Recipes implements Listener {

    /**
     * Bukkit calls this on every crafting preparation, so all fifteen maps are built again each
     * time. Each map uses double-brace initialisation, which makes an anonymous HashMap subclass
     * holding a reference to this listener. Every recipe shares one key pattern: keys 0, 2, 6 and
     * 8 hold one item, keys 3 and 5 hold another, and keys 1, 4 and 7 are set one by one.
     */
    @EventHandler
    public void handleCraftingNoralInClass(PrepareItemCraftEvent e){
        // The chestplate, leggings and boots recipes match at every key but 4, where the matching
        // diamond armour piece sits, so key 4 alone tells the three apart.
        RecipeHandler.checkCraft(DItems.WyvernChestplate, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.Diamond);
            put(1,DItems.RedstoneFluxCapacitator);
            put(2,DItems.Diamond);
            put(3,DItems.DraconiumDust);
            put(4,DItems.DiamondChestPlate);
            put(5,DItems.DraconiumDust);
            put(6,DItems.Diamond);
            put(7,DItems.WyvernCore);
            put(8,DItems.Diamond);
        }});

        RecipeHandler.checkCraft(DItems.WyvernLeggings, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.Diamond);
            put(1,DItems.RedstoneFluxCapacitator);
            put(2,DItems.Diamond);
            put(3,DItems.DraconiumDust);
            put(4,DItems.DiamondLeggings);
            put(5,DItems.DraconiumDust);
            put(6,DItems.Diamond);
            put(7,DItems.WyvernCore);
            put(8,DItems.Diamond);
        }});

        // Unlike the other results, the Chaos Eye comes from a method call, so createChaosEye runs
        // on every event. Its grid takes four ChaoticCore and four PowerCore. Each PowerCore
        // recipe below needs one more ChaoticCore at key 4, so one Chaos Eye costs eight
        // ChaoticCore in all.
        RecipeHandler.checkCraft(DItems.createChaosEye(), e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.ChaoticCore);
            put(1,DItems.PowerCore);
            put(2,DItems.ChaoticCore);
            put(3,DItems.PowerCore);
            put(4,DItems.SuperProcessor);
            put(5,DItems.PowerCore);
            put(6,DItems.ChaoticCore);
            put(7,DItems.PowerCore);
            put(8,DItems.ChaoticCore);
        }});

        // The centre item at key 4 is the Dragon Heart, which no recipe crafts, and ChaoticCore is
        // also an input of PowerCore below.
        RecipeHandler.checkCraft(DItems.ChaoticCore, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.ChaosShard);
            put(1,DItems.AwakenedCore);
            put(2,DItems.ChaosShard);
            put(3,DItems.AwakenedCore);
            put(4,DItems.DragonHeart);
            put(5,DItems.AwakenedCore);
            put(6,DItems.ChaosShard);
            put(7,DItems.AwakenedCore);
            put(8,DItems.ChaosShard);
        }});

        // PowerCore needs a ChaoticCore at key 4 and SuperProcessor at keys 1, 3, 5 and 7. No call
        // in this method produces SuperProcessor, ChaosShard or AwakenedCore.
        RecipeHandler.checkCraft(DItems.PowerCore, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.ChaosShard);
            put(1,DItems.SuperProcessor);
            put(2,DItems.ChaosShard);
            put(3,DItems.SuperProcessor);
            put(4,DItems.ChaoticCore);
            put(5,DItems.SuperProcessor);
            put(6,DItems.ChaosShard);
            put(7,DItems.SuperProcessor);
            put(8,DItems.ChaosShard);
        }});

        // FusionCrafter takes two Awakener, and each Awakener needs a WyvernCore at key 7. With
        // its own two WyvernCore at keys 4 and 7, one FusionCrafter uses four WyvernCore.
        RecipeHandler.checkCraft(DItems.FusionCrafter, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.IronIngot);
            put(1,DItems.Beacon);
            put(2,DItems.IronIngot);
            put(3,DItems.Awakener);
            put(4,DItems.WyvernCore);
            put(5,DItems.Awakener);
            put(6,DItems.IronIngot);
            put(7,DItems.WyvernCore);
            put(8,DItems.IronIngot);
        }});

        RecipeHandler.checkCraft(DItems.ChaosGuardianScroll, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.MagmaBlock);
            put(1,DItems.EndCrystal);
            put(2,DItems.MagmaBlock);
            put(3,DItems.AwakenedCore);
            put(4,DItems.EnderResonator);
            put(5,DItems.AwakenedCore);
            put(6,DItems.MagmaBlock);
            put(7,DItems.DragonEgg);
            put(8,DItems.MagmaBlock);
        }});

        RecipeHandler.checkCraft(DItems.WyvernBoots, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.Diamond);
            put(1,DItems.RedstoneFluxCapacitator);
            put(2,DItems.Diamond);
            put(3,DItems.DraconiumDust);
            put(4,DItems.DiamondBoots);
            put(5,DItems.DraconiumDust);
            put(6,DItems.Diamond);
            put(7,DItems.WyvernCore);
            put(8,DItems.Diamond);
        }});

        RecipeHandler.checkCraft(DItems.Discolator, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.DiamondBlock);
            put(1,DItems.EnderResonator);
            put(2,DItems.DiamondBlock);
            put(3,DItems.DraconiumDust);
            put(4,DItems.ChorusFlower);
            put(5,DItems.DraconiumDust);
            put(6,DItems.DiamondBlock);
            put(7,DItems.WyvernCore);
            put(8,DItems.DiamondBlock);
        }});

        // WyvernCore is an ingredient of six other results here: the three armour pieces,
        // Discolator, FusionCrafter and Awakener. Each of them holds it at key 7, and
        // FusionCrafter also holds it at key 4.
        RecipeHandler.checkCraft(DItems.WyvernCore, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.DiamondBlock);
            put(1,DItems.GoldBlock);
            put(2,DItems.DiamondBlock);
            put(3,DItems.DraconiumDust);
            put(4,DItems.NetherQuartzOre);
            put(5,DItems.DraconiumDust);
            put(6,DItems.DiamondBlock);
            put(7,DItems.NetherStar);
            put(8,DItems.DiamondBlock);
        }});

        RecipeHandler.checkCraft(DItems.EnderResonator, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.IronIngot);
            put(1,DItems.Diamond);
            put(2,DItems.IronIngot);
            put(3,DItems.GlassGreen);
            put(4,DItems.Enderium);
            put(5,DItems.GlassGreen);
            put(6,DItems.IronIngot);
            put(7,DItems.EnderPearl);
            put(8,DItems.IronIngot);
        }});

        // Keys 3, 4 and 5 all hold Enderium, so this recipe spends three Enderium along with a
        // Beacon and a WyvernCore.
        RecipeHandler.checkCraft(DItems.Awakener, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.IronIngot);
            put(1,DItems.Beacon);
            put(2,DItems.IronIngot);
            put(3,DItems.Enderium);
            put(4,DItems.Enderium);
            put(5,DItems.Enderium);
            put(6,DItems.IronIngot);
            put(7,DItems.WyvernCore);
            put(8,DItems.IronIngot);
        }});

        // The capacitor needs a BaseCircuit at key 1 and a ControlUnit at key 7, and ControlUnit
        // needs another BaseCircuit at key 4, so one capacitor uses two BaseCircuit.
        RecipeHandler.checkCraft(DItems.RedstoneFluxCapacitator, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.RedstoneBlock);
            put(1,DItems.BaseCircuit);
            put(2,DItems.RedstoneBlock);
            put(3,DItems.Repeater);
            put(4,DItems.Comparator);
            put(5,DItems.Repeater);
            put(6,DItems.RedstoneBlock);
            put(7,DItems.ControlUnit);
            put(8,DItems.RedstoneBlock);
        }});

        RecipeHandler.checkCraft(DItems.ControlUnit, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.Redstone);
            put(1,DItems.Gold);
            put(2,DItems.Redstone);
            put(3,DItems.Repeater);
            put(4,DItems.BaseCircuit);
            put(5,DItems.Repeater);
            put(6,DItems.Redstone);
            put(7,DItems.Diamond);
            put(8,DItems.Redstone);
        }});

        // BaseCircuit is built only from ingredients that no call in this method produces, so it
        // starts the redstone chain that ends in the Wyvern armour.
        RecipeHandler.checkCraft(DItems.BaseCircuit, e.getInventory(), new HashMap<Integer, ItemStack>(){{
            put(0,DItems.Redstone);
            put(1,DItems.Gold);
            put(2,DItems.Redstone);
            put(3,DItems.Diamond);
            put(4,DItems.LapisBlock);
            put(5,DItems.Diamond);
            put(6,DItems.Redstone);
            put(7,DItems.Comparator);
            put(8,DItems.Redstone);
        }});
    }

}
