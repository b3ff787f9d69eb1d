/*
 * Declares an instance method that takes a player; its body runs no statements.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import org.bukkit.entity.Player;

public class GUI_DraconicArmor_Settings{

    public void openMainInventory(Player player) {
    }
}
