/*
 * Pages through a list of item stacks in a five-row menu and gives a clicked item to the player.
 * Each list entry is shown as the stack itself. The paging and back buttons are rebuilt on every
 * call and recognised by ItemStack equality, so their name, material and lore must stay the same
 * from call to call. The back button leads to the admin panel.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;
import de.jalsalix.spigot.draconicevolution.npl.gui.PageableGUI;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ItemBrowser extends PageableGUI<ItemStack> {

  public ItemBrowser(List<ItemStack> objectList, int maxObjectsPerPage, int updateDelay) {
    super(objectList, maxObjectsPerPage, updateDelay);
  }

  @Override
  public String getTitle() {
    return "§bDE §7- §cItem Browser";
  }

  @Override
  public int getRows() {
    return 5;
  }

  @Override
  public ItemStack getForwardButton() {
    return ItemUtil.createItemStack("§cNext Page", XMaterial.ARROW, 1, "§aClick §7to go to the", "§7next §ePage");
  }

  @Override
  public ItemStack getBackwardButton() {
    return ItemUtil.createItemStack("§cPrevious Page", XMaterial.ARROW, 1, "§aClick §7to go to the", "§7previous §ePage");
  }

  @Override
  public ItemStack getGeneralBackButton() {
    return ItemUtil.createItemStack("§bBack", XMaterial.OAK_SIGN, 1, "", "§aClick §7to go back", "§7to the §cAdmin Panel");
  }

  @Override
  public ItemStack getSearchButton() {
    return null;
  }

  @Override
  public void onClick(InventoryClickEvent event) {
    // Cancelling first keeps the clicked stack in the menu for every click, including the early
    // return on an empty slot.
    event.setCancelled(true);
    Player player = (Player) event.getWhoClicked();
    if (event.getCurrentItem() == null) {
      return;
    }
    // equals compares type, amount and meta, so a freshly built back button matches the one shown
    // only while this method builds an identical stack each time.
    if (event.getCurrentItem().equals(getGeneralBackButton())) {
      DraconicEvolution.API.getGuiManager().getAdminPanel().open(player);
    } else {
      // Clicks on the paging arrows fall through without giving anything; paging is not handled in
      // this method.
      if (!(event.getCurrentItem().equals(getForwardButton()) || event.getCurrentItem().equals(getBackwardButton()))) {
        if (event.getClick() == ClickType.SHIFT_LEFT) {
          // Stackable items are handed out 64 times on shift-click
          if (event.getCurrentItem().getType().getMaxStackSize() != 1) {
            // i runs from 0 to 63, which is 64 passes. Each pass adds the clicked stack at its
            // shown amount and plays a pickup sound, so a stack of 1 gives 64 items and 64 sounds.
            for (int i = 0; i <= 63; i++) {
              player.getInventory().addItem(event.getCurrentItem());
              player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 100.0F, 1);
            }
          } else {
            // Items with a max stack size of 1 are given once, even on shift-click.
            player.getInventory().addItem(event.getCurrentItem());
            player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 100.0F, 1);
          }
        } else {
          player.getInventory().addItem(event.getCurrentItem());
          player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 100.0F, 1);
        }
      }
    }
  }

  @Override
  public ItemStack generateStack(Object object) {
    // Entries are already stacks and are shown unchanged; an object of any other type would fail
    // this cast.
    return (ItemStack) object;
  }
}
