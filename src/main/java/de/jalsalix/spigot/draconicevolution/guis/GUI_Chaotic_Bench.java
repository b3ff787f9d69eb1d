package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class GUI_Chaotic_Bench {

	public static void openChaoticWorkBench(Player player) {
		Inventory inv = DraconicItem.createInventory("§6Chaotic Workbench", 6);
		
		ItemStack BACK = DraconicItem.createItemGui("§6",
				XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
		
		// The loop runs for i = 0, 2, ..., 106, which is 54 passes, so slots 0 to 53 are written:
		// all the slots of 6 rows.
		int i = 0;
		int count = 0;
		
		while(i <= 107){
			inv.setItem(count, BACK);
			i += 2;
			count += 1;
		}
		
		player.openInventory(inv);
		
		// The per-tick task does nothing yet, but its id is what the watcher below cancels.
		int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(
				DraconicEvolution.getPlugin(), new Runnable() {
					@Override
					public void run() {
					}
				}, 1L, 1L);

		new BukkitRunnable() {
					@Override
					public void run() {
						// This compares by reference, so the watcher sees the menu as closed as
						// soon as the player's top inventory is any other object. The watcher
						// then cancels itself too.
						if (!player.isOnline() || player.getOpenInventory().getTopInventory() != inv) {
							Bukkit.getScheduler().cancelTask(id);
							cancel();
						}
					}
				}.runTaskTimer(DraconicEvolution.getPlugin(), 1L, 1L);
	}
}
