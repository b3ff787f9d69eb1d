// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class ViewImpl extends InventoryView {

	private final PlayerImpl player;
	private final Inventory top;
	private final String title;

	ViewImpl(PlayerImpl player, Inventory top, String title) {
		this.player = player;
		this.top = top;
		this.title = title;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public PlayerImpl getPlayer() {
		return player;
	}

	public String getTitle() {
		return title;
	}
}
