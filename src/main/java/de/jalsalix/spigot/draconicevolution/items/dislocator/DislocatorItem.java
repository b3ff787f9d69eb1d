/*
 * Defines the dislocator as a DraconicBaseItem keyed "DISLOCATOR_ITEM" in the item config, with a
 * chorus-fruit default item. Any interaction while holding a matching item opens the dislocator
 * main GUI.
 */
package de.jalsalix.spigot.draconicevolution.items.dislocator;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.api.items.Default;
import de.jalsalix.spigot.draconicevolution.api.items.itemtypes.DraconicBaseItem;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Discolator_Main;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class DislocatorItem extends DraconicBaseItem{

	public DislocatorItem() {
		super("DISLOCATOR_ITEM", DraconicEvolution.API.getConfigManager().getItemConfig(), new Default());
	}

	@Override
	public ItemStack getDefaultItem() {
		// The single empty string gives the item one blank lore line.
		return ItemUtil.createItemStack("§5Dislocator", XMaterial.POPPED_CHORUS_FRUIT, 1, "");
	}
	
	@EventHandler
    public void onClick(PlayerInteractEvent event) {
        // isSimilar compares type and meta but ignores amount, and returns false when the hand is
        // empty and getItem() is null.
        if (getItem().isSimilar(event.getItem())) {
        	GUI_Discolator_Main.openDiscolator(event.getPlayer());
        }
    }
}
