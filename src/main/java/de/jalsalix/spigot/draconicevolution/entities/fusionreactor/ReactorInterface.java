/*
 * Provides the reactor's inventory GUI on top of AnimatedGUI. Each frame is rebuilt from the
 * reactor's current values, and clicks are matched by item type to activate, deactivate, add one
 * unit of mass or explode the reactor.
 */
package de.jalsalix.spigot.draconicevolution.entities.fusionreactor;

import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.gui.AnimatedGUI;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemFactory;

import java.text.DecimalFormat;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class ReactorInterface extends AnimatedGUI {

    private FusionReactor reactor;

    public ReactorInterface(FusionReactor reactor, int frameSpeed) {
        super(frameSpeed);
        this.reactor = reactor;
    }

    @Override
    public String getTitle() {
        return "§6Fusion Reactor";
    }

    @Override
    public Inventory getInventory() {
        return ItemFactory.createInventory(getTitle(), 5);
    }

    @Override
    public void onClick(InventoryClickEvent event) {
        // Cancelling first keeps items from being taken out, even when the click hits an empty
        // slot.
        event.setCancelled(true);
        Player player = (Player) event.getWhoClicked();
        if (event.getCurrentItem() == null) return;
        // Buttons are told apart by material only, so the slot does not matter. The gray dye shows
        // while the reactor is off and so switches it on; the green dye does the reverse.
        if (event.getCurrentItem().getType() == XMaterial.GRAY_DYE.parseMaterial()) {
            reactor.setActivated(true);
        } else if (event.getCurrentItem().getType() == XMaterial.GREEN_DYE.parseMaterial()) {
            reactor.setActivated(false);
        } else if (event.getCurrentItem().getType() == XMaterial.EMERALD.parseMaterial()) {
            reactor.setCurrentMass(reactor.getCurrentMass() + 1);
        } else if (event.getCurrentItem().getType() == XMaterial.REDSTONE.parseMaterial()) {
            reactor.explode();
        }
    }

    @Override
    public void onTick(Integer frame, Player player) {
        // Frame 1 is sent back to 0 for the viewing player, so the display keeps cycling on a
        // single frame.
        if (frame == 1) {
            setFrame(0, player);
        }

    }

    @Override
    public Inventory getInventoryByFrame(Integer frame) {
        Inventory inv = ItemFactory.createInventory(getTitle(), 5);
        DecimalFormat df = new DecimalFormat("#.##");
        final String currentMass = df.format(reactor.getCurrentMass());
        final String energyPerTick = df.format(reactor.getEnergyPerTick());
        final String shieldStrengh = df.format(reactor.getShieldStrengh());
        final String temperature = df.format(reactor.getTemperature());
        final String energySaved = df.format(reactor.getEnergySaved());
        ItemFactory.createButton(inv, "§cInfo", XMaterial.OAK_SIGN, 1, 22, "",
                "§7Temperature : §a" + temperature,
                "§7Fuel Mass : " + currentMass + " m3",
                "§7Production Rate : §a" + energyPerTick,
                "§7Shield Strengh : §e" + shieldStrengh,
                "§7Energy Saturation : §e" + energySaved);
        ItemFactory.createButton(inv, "§cBOOm", XMaterial.REDSTONE, 1, 24, "", "");
        ItemFactory.createButton(inv, "§aAdd mass", XMaterial.EMERALD, 1, 20, "");
        // Exactly one of the two dye buttons fills slot 40, depending on whether the reactor is
        // activated.
        if (!reactor.isActivated()) {
            ItemFactory.createButton(inv, "§aActivate Reactor", XMaterial.GRAY_DYE, 1, 40, "",
                    "§aClick §7to activate the", "§7Reactor");
        }
        if (reactor.isActivated()) {
            ItemFactory.createButton(inv, "§cDeactivate Reactor", XMaterial.GREEN_DYE, 1, 40, "",
                    "§aClick §7to deactivate the", "§7Reactor");
        }
        return inv;
    }
}
