/*
 * Shows a five-row region menu with three buttons and routes clicks by the exact display name of
 * the clicked item. getInventory returns an empty titled inventory; the buttons appear only when
 * onTick sets frame 0 on the first tick, using the inventory that getInventoryByFrame builds. Any
 * frame other than 0 is left empty. The names checked in onClick must stay equal to those set in
 * getInventoryByFrame, colour codes included.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;
import de.jalsalix.spigot.draconicevolution.npl.gui.AnimatedGUI;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RegionPanel extends AnimatedGUI {

  public RegionPanel(Integer tickSpeed) {
    super(tickSpeed);
  }

  @Override
  public String getTitle() {
    return "§bDE §7- §cRegions";
  }

  @Override
  public Inventory getInventory() {
    return ItemUtil.createInventory(getTitle(), 5);
  }

  @Override
  public void onClick(InventoryClickEvent event) {
    event.setCancelled(true);
    // The meta check guards the getDisplayName calls below; a stack without meta, such as air,
    // stops here.
    if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) {
      return;
    }
    Player player = (Player) event.getWhoClicked();
    if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§cRegion Browser")){
      DraconicEvolution.API.getGuiManager().getRegionBrowser().open(player, 1);
    } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§cBack")){
      DraconicEvolution.API.getGuiManager().getAdminPanel().open(player);
    } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§cSelection Tool")){
      // Gives the player the selector stack held by Region.
      player.getInventory().addItem(Region.selector);
      player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 100.0F, 1);
    }
  }

  @Override
  public void onTick(Integer tickedTimes, Player player) {
    // Only the tick where tickedTimes is 1 does anything; later ticks leave the frame as it is.
    if (tickedTimes == 1) {
      setFrame(0, player);
    }
  }

  @Override
  public Inventory getInventoryByFrame(Integer frame) {
    Inventory inv =  ItemUtil.createInventory(getTitle(), 5);
    if (frame == 0) {
      // Slots 13, 31 and 40 all leave 4 when divided by 9, so the three buttons sit in the middle
      // column, in rows 1, 3 and 4 counting from zero.
      ItemUtil.createButton(inv, "§cBack", XMaterial.OAK_SIGN, 1, 40, "", "§aClick §7to go back", "§7to the §cAdmin Panel");
      ItemUtil.createButton(inv, "§cRegion Browser", XMaterial.WRITABLE_BOOK, 1, 13, "", "§aClick §7to go to", "§7to the §cRegion Browser");
      ItemUtil.createButton(inv, "§cSelection Tool", XMaterial.STICK, 1, 31, "", "§aClick §7to obtain the", "§7selection tool");
    }
    return inv;
  }
}
