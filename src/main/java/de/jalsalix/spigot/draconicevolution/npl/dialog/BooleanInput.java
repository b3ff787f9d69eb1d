/*
 * An abstract chest dialog asks a player to pick true or false. The constructor registers the
 * player and the listener and opens the inventory at once, so subclasses only supply run and
 * onBackClick. A click is matched by player and view title, then by the button's material. True or
 * false closes the inventory and calls run, the back sign calls onBackClick, and closing the view
 * ends the dialog.
 */
package de.jalsalix.spigot.draconicevolution.npl.dialog;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemFactory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public abstract class BooleanInput implements Listener {

    /**
     * A per-instance list that holds only this dialog's player while the dialog is open; register
     * and unregister add and remove that entry.
     */
    public List<Player> list = new ArrayList<>();

    private Player player;
    private String title;

    public BooleanInput(Player player, String title) {
        this.player = player;
        this.title = title;

        register();
        registerEvents();

        open(player);
    }

    /**
     * Called after the inventory is closed, which removes the listener.
     */
    public abstract void run(Player player, Boolean value);
    public abstract void onBackClick(Player player);

    /**
     * Calling it twice leaves the same state. The click handler does exactly that, since
     * closeInventory has already triggered onClose.
     */
    public void cancel() {
        unregisterEvents();
        unregister();
    }

    public void open(Player player) {
        player.openInventory(getInv());
    }

    public Inventory getInv() {
        Inventory inv = ItemFactory.createInventory(title, 5);

        // onClick recognises the buttons by these materials, so changing one here needs the same
        // change there.
        ItemFactory.createButton(inv, "§7Setze §atrue", XMaterial.GLOWSTONE_DUST, 1, 23, "", "§aKlicke §7zum setzen");
        ItemFactory.createButton(inv, "§7Setze §cfalse", XMaterial.REDSTONE, 1, 21, "", "§aKlicke §7zum setzen");
        ItemFactory.createButton(inv, "§cZurück", XMaterial.OAK_SIGN, 1, 40, "", "§aKlicke §7um zurück", "§7zu gelangen");

        return inv;
    }

    public void registerEvents() {
        Bukkit.getPluginManager().registerEvents(this, DraconicEvolution.getPlugin());
    }

    public void unregisterEvents() {
        HandlerList.unregisterAll(this);
    }

    public void register() {
        list.add(player);
    }

    public void unregister() {
        list.remove(player);
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // Closing the dialog in any way ends it; the host also closes it when the player leaves.
        if (event.getPlayer().getUniqueId().equals(this.player.getUniqueId()) && event.getView().getTitle().equals(title)) {
            cancel();
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (event.getWhoClicked().getUniqueId().equals(this.player.getUniqueId())) {
            if (!event.getView().getTitle().equals(title)) {
                return;
            }

            // Cancelled before the other checks, so no item can be moved while this view is open,
            // including items in the player's own inventory.
            event.setCancelled(true);
            // Only the dialog's own slots are buttons, not the player's inventory below them.
            if (event.getCurrentItem() == null || event.getClickedInventory() == event.getWhoClicked().getInventory()) {
                return;
            }

            Player player = (Player) event.getWhoClicked();

            // Buttons are told apart by material.
            if (event.getCurrentItem().getType() == XMaterial.GLOWSTONE_DUST.parseMaterial()) {
                player.closeInventory();
                run(player, true);
                cancel();
            } else if (event.getCurrentItem().getType() == XMaterial.REDSTONE.parseMaterial()) {
                player.closeInventory();
                run(player, false);
                cancel();
            } else if (event.getCurrentItem().getType() == XMaterial.OAK_SIGN.parseMaterial()) {
                player.closeInventory();
                // The listener is gone before onBackClick runs, so a screen the callback opens is
                // not handled by this dialog.
                cancel();
                onBackClick(player);
            }
        }
    }
}
