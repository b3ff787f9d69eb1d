/*
 * An abstract chest dialog for choosing an integer, starting from the constructor's value held in
 * currentNumber. The glowstone dust and redstone buttons add or subtract 1, 10, 100 or 1000,
 * depending on the click type. Each change redraws the inventory so the confirm button's lore
 * shows the new value, and the emerald passes the value to run. The writable book hands input to a
 * UserInput chat prompt and reopens with the typed value; the sign calls onBackClick. Closing the
 * view ends the dialog.
 */
package de.jalsalix.spigot.draconicevolution.npl.dialog;

import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemFactory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public abstract class NumberInput implements Listener {

    /**
     * Holds only this dialog's player while the dialog is registered; the chat round trip removes
     * the entry and adds it again.
     */
    public List<Player> list = new ArrayList<>();

    private Player player;
    private String title;
    /**
     * The value that is shown and passed to run. Clicks and typed input change it, and no bound is
     * applied, so it can go negative.
     */
    private int currentNumber;
    private Plugin plugin;

    public NumberInput(Plugin plugin, Player player, String title, int currentNumber) {
        this.player = player;
        this.title = title;
        this.currentNumber = currentNumber;
        this.plugin = plugin;

        register();
        registerEvents();

        open(player);
    }

    public abstract void run(Player player, int number);
    public abstract void onBackClick(Player player);

    public void cancel() {
        unregisterEvents();
        unregister();
    }

    public void open(Player player) {
        player.openInventory(getInv());
    }

    /**
     * Built anew on each call from currentNumber, which is how clicks refresh the displayed value.
     */
    public Inventory getInv() {
        Inventory inv = ItemFactory.createInventory(title, 5);

        ItemFactory.createButton(inv, "§bBestätigen", XMaterial.EMERALD, 1, 22, "", "§7Eingabe : §e"+currentNumber, "§aKlicke §7zum bestätigen");

        ItemFactory.createButton(inv, "§aVergrößern", XMaterial.GLOWSTONE_DUST, 1, 23, "", "§eLinksklick §7+1", "§eRechtsklick §7+10",
                "§eShift-Linksklick §7+100", "§eShift-Rechtsklick §7+1000");

        ItemFactory.createButton(inv, "§cVerkleinern", XMaterial.REDSTONE, 1, 21, "", "§eLinksklick §7-1", "§eRechtsklick §7-10",
                "§eShift-Linksklick §7-100", "§eShift-Rechtsklick §7-1000");

        ItemFactory.createButton(inv, "§cZurück", XMaterial.OAK_SIGN, 1, 40, "", "§aKlicke §7um zurück", "§7zu gelangen");

        ItemFactory.createButton(inv, "§bZahl eingeben", XMaterial.WRITABLE_BOOK, 1, 31, "", "§aKlicke §7um die Zahl", "§7in den Chat einzugeben");

        return inv;
    }

    public void registerEvents() {
        Bukkit.getPluginManager().registerEvents(this, plugin);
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
        if (!event.getView().getTitle().equals(title)) {
            return;
        }

        if (!event.getWhoClicked().getUniqueId().equals(this.player.getUniqueId())) {
            return;
        }

        // Every click by this player in a view with this title is cancelled, including clicks in
        // the lower inventory, so items stay in place.
        event.setCancelled(true);
        // Only the dialog's own slots are buttons, not the player's inventory below them.
        if (event.getCurrentItem() == null || event.getClickedInventory() == event.getWhoClicked().getInventory()) {
            return;
        }

        Player player = (Player) event.getWhoClicked();

        if (event.getCurrentItem().getType() == XMaterial.EMERALD.parseMaterial()) {
            player.closeInventory();
            run(player, currentNumber);
            cancel();
        } else if (event.getCurrentItem().getType() == XMaterial.GLOWSTONE_DUST.parseMaterial()) {
            // Only plain and shift left or right clicks change the value. For example, a
            // shift-right click on 5 gives 1005, and any other click type does nothing.
            if (event.getClick() == ClickType.LEFT) {
                currentNumber++;
                // Copies the fresh contents into the open top inventory instead of reopening it,
                // so no close event fires and the dialog stays registered.
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            } else if (event.getClick() == ClickType.RIGHT) {
                currentNumber += 10;
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            } else if (event.getClick() == ClickType.SHIFT_LEFT) {
                currentNumber += 100;
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            } else if (event.getClick() == ClickType.SHIFT_RIGHT) {
                currentNumber += 1000;
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            }
        } else if (event.getCurrentItem().getType() == XMaterial.REDSTONE.parseMaterial()) {
            if (event.getClick() == ClickType.LEFT) {
                // Subtraction mirrors the increase: a right click on 5 gives -5.
                currentNumber--;
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            } else if (event.getClick() == ClickType.RIGHT) {
                currentNumber -= 10;
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            } else if (event.getClick() == ClickType.SHIFT_LEFT) {
                currentNumber -= 100;
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            } else if (event.getClick() == ClickType.SHIFT_RIGHT) {
                currentNumber -= 1000;
                player.getOpenInventory().getTopInventory().setContents(getInv().getContents());
            }
        } else if (event.getCurrentItem().getType() == XMaterial.WRITABLE_BOOK.parseMaterial()){
            // UserInput closes this inventory, which ends this dialog; the answer registers it
            // again with the reopened view.
            new UserInput(plugin, player, "§eGebe die neue", "§bNummer §7ein") {
                @Override
                public void run(Player player, String msg) {
                    try {
                        // Integer.valueOf throws NumberFormatException, a subclass of
                        // IllegalArgumentException, for text such as "12a" or a value beyond int
                        // range. currentNumber then keeps its old value and the dialog still
                        // reopens.
                        currentNumber = Integer.valueOf(msg);
                    } catch (IllegalArgumentException e) {
                        player.sendMessage("§7Thats not a valid Number");
                    }
                    // UserInput calls this on the main thread.
                    NumberInput.this.register();
                    NumberInput.this.registerEvents();
                    // Reopening goes through getInv, so the confirm button's lore shows the typed
                    // number.
                    player.openInventory(getInv());
                }
            };
        } else if (event.getCurrentItem().getType() == XMaterial.OAK_SIGN.parseMaterial()) {
            // cancel runs before onBackClick, so a screen opened by the callback is not handled by
            // this dialog.
            player.closeInventory();
            cancel();
            onBackClick(player);
        }
    }
}
