/*
 * Declares a Listener method that takes a PrepareItemCraftEvent; its body is empty, so the event
 * is left untouched.
 */
package de.jalsalix.spigot.draconicevolution.recipemanager;

import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;

public class Recipe_Blocker implements Listener {


    public void handleBlockRecipeEvent(PrepareItemCraftEvent event){
    }

}
