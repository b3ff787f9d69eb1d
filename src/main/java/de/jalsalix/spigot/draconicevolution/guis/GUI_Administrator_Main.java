/*
 * Creates an empty administrator panel inventory and opens it for a given player.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.messages.MSG;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUI_Administrator_Main  {
    public static void openMainAdministrator(final Player player) {
        // The 54 slots make six rows of nine, and the null holder ties it to no block or entity.
        Inventory inv = Bukkit.createInventory(null, 54, MSG.PREFIX + " §7Administrator Panel");

        player.openInventory(inv);
    }
}
