/*
 * Lists regions in a five-row paged menu and opens a region's settings panel when its entry is
 * clicked. generateStack turns each Region into a clay ball named in red after the region, with
 * its world and volume in the lore. onClick reverses this by stripping the colour codes from the
 * name and looking the region up by what remains. The back button returns to the region panel.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.gui.PageableGUI;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemFactory;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class RegionBrowser extends PageableGUI<Region> {

  public RegionBrowser(List<Region> objectList, int maxObjectsPerPage, int updateDelay) {
    super(objectList, maxObjectsPerPage, updateDelay);
  }

  @Override
  public String getTitle() {
    return "§bDE §7- §cRegion Browser";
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
    return ItemUtil.createItemStack("§bBack", XMaterial.OAK_SIGN, 1, "", "§aClick §7to go back", "§7to the §cRegion Panel");
  }

  @Override
  public ItemStack getSearchButton() {
    return null;
  }

  @Override
  public void onClick(InventoryClickEvent event) {
    event.setCancelled(true);
    Player player = (Player) event.getWhoClicked();
    if (event.getCurrentItem() == null) {
      return;
    }
    if (event.getCurrentItem().equals(getGeneralBackButton())) {
      DraconicEvolution.API.getGuiManager().getRegionPanel().open(player);
    } else {
      // Only clay balls count as region entries, so paging arrows and other items do nothing here.
      if (event.getCurrentItem().getType() == XMaterial.CLAY_BALL.parseMaterial()) {
        // stripColor removes the §c prefix added in generateStack. For example, a region named
        // spawn is shown as §cspawn and looked up again as spawn.
        Region r = Region.getRegionByName(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()));
        DraconicEvolution.API.getGuiManager().getRegionSettingsPanel().open(player, r);
      }
    }
  }

  @Override
  public ItemStack generateStack(Object object) {
    Region r = (Region) object;
    // The lore shows the name of the region's world and the volume its cube reports, with blank
    // lines separating the details from the click hint.
    return ItemFactory.createItemStack("§c" + r.getName(), XMaterial.CLAY_BALL, 1,
      "", "§7World : §5" + r.getWorld().getName(), "§7Volume : §a" + r.getCube().getVolume(), "",
      "§aClick §7to get more", "§6Actions");
  }
}
