// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * A player acted by the console. What the plug-in sends it is printed with its name in brackets.
 * With nothing open its view is titled "Crafting" and shows its own inventory.
 */
public class PlayerImpl extends LivingEntityImpl implements Player {

	private final String name;
	private final boolean op;
	private final PlayerInventoryImpl inventory;
	private ViewImpl view;
	private ItemStack cursor;
	boolean online = true;
	private boolean sneaking;
	private boolean allowFlight;

	PlayerImpl(StandinServer server, String name, boolean op, Location location) {
		super(server, EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
		this.inventory = new PlayerInventoryImpl(name);
		this.view = ownView();
	}

	private ViewImpl ownView() {
		return new ViewImpl(this, inventory, "Crafting");
	}

	@Override
	void die() {
		PlayerDeathEvent event = new PlayerDeathEvent(this, new ArrayList<>(), name + " died");
		server.getPluginManager().callEvent(event);
		if (event.getDeathMessage() != null) {
			server.log(event.getDeathMessage());
		}
		for (ItemStack drop : event.getDrops()) {
			getWorld().dropItem(getLocation(), drop);
		}
		// Health returns at once where the player died, with no respawn event; the host leaves it
		// dead until it respawns and fires PlayerRespawnEvent.
		setHealth(getMaxHealth());
	}

	/**
	 * A click on a slot of the open view, numbered as the host does: the top inventory first, then
	 * the player's 27 storage slots and the hotbar. With nothing open the slot is the player's own.
	 * Unless the event is cancelled, a left click swaps cursor and slot and a right click puts one
	 * of the cursor down; taking a workbench result uses one of each matrix stack.
	 */
	void click(int rawSlot, ClickType type) {
		ViewImpl clickedView = view;
		Inventory top = view.getTopInventory();
		Inventory clicked = top == inventory || rawSlot < top.getSize() ? top : inventory;
		int slot = clicked == top ? rawSlot : rawSlot - top.getSize() < 27 ? rawSlot - top.getSize() + 9 : rawSlot - top.getSize() - 27;
		InventoryClickEvent event = new InventoryClickEvent(view, clicked, slot, type);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || view != clickedView) return;
		ItemStack item = clicked.getItem(slot);
		if (clicked instanceof CraftingInventory && slot == 0) {
			if (item == null || cursor != null) return;
			cursor = item;
			clicked.setItem(0, null);
			for (int i = 1; i < 10; i++) {
				ItemStack ingredient = clicked.getItem(i);
				if (ingredient != null) ingredient.setAmount(ingredient.getAmount() - 1);
			}
		} else if (type == ClickType.RIGHT && cursor != null && (item == null || item.isSimilar(cursor))) {
			ItemStack one = cursor.clone();
			one.setAmount(item == null ? 1 : item.getAmount() + 1);
			clicked.setItem(slot, one);
			cursor.setAmount(cursor.getAmount() - 1);
			if (cursor.getAmount() == 0) cursor = null;
		} else if (type == ClickType.LEFT || type == ClickType.RIGHT) {
			clicked.setItem(slot, cursor);
			cursor = item;
		} else {
			return;
		}
		if (clicked instanceof CraftingInventory) {
			// The host sets its own recipe's result before the event; the stand-in knows none.
			((CraftingInventory) clicked).setResult(null);
			server.getPluginManager().callEvent(new PrepareItemCraftEvent(view));
		}
	}

	/**
	 * Chat as the host runs it: a line with a slash is a command, the rest is chat that is
	 * broadcast unless a chat event cancels it.
	 */
	void chat(String message) {
		if (message.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) server.dispatchCommand(this, event.getMessage().substring(1));
			return;
		}
		// Fired on the console's thread with async false; the host fires player chat off the main
		// thread.
		AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(false, this, message);
		server.getPluginManager().callEvent(async);
		if (async.isCancelled()) return;
		PlayerChatEvent event = new PlayerChatEvent(this, async.getMessage());
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) return;
		server.log("<" + name + "> " + event.getMessage());
	}

	void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/**
	 * The same for every join of a name, as on a host in offline mode.
	 */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.log("[" + name + "] " + message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/**
	 * An op has every permission; others get the default plugin.yml gives the permission, and
	 * none for one it does not declare.
	 */
	@Override
	public boolean hasPermission(String permission) {
		String def = server.permissionDefault(permission);
		if (op) return !"false".equals(def);
		return "true".equals(def) || "not op".equals(def);
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		this.allowFlight = flight;
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public PlayerInventoryImpl getInventory() {
		return inventory;
	}

	public ViewImpl getOpenInventory() {
		return view;
	}

	/**
	 * Closes what is open first, with its close event, as the host does.
	 */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		view = new ViewImpl(this, inventory, ((InventoryImpl) inventory).getTitle());
		return view;
	}

	/**
	 * Location and force are ignored and a workbench always opens, where the host returns null if
	 * that block is no workbench and force is false.
	 */
	public InventoryView openWorkbench(Location location, boolean force) {
		return openInventory(new CraftingInventoryImpl());
	}

	/**
	 * Fires the close event; what is on the cursor, and what lies in a workbench, goes back to
	 * the player's inventory.
	 */
	public void closeInventory() {
		if (view.getTopInventory() == inventory) return;
		ViewImpl closing = view;
		view = ownView();
		server.getPluginManager().callEvent(new InventoryCloseEvent(closing));
		if (closing.getTopInventory() instanceof CraftingInventory) {
			for (ItemStack ingredient : ((CraftingInventory) closing.getTopInventory()).getMatrix()) {
				if (ingredient != null) inventory.addItem(ingredient);
			}
		}
		if (cursor != null) inventory.addItem(cursor);
		cursor = null;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	public ItemStack getItemOnCursor() {
		return cursor != null ? cursor : new ItemStack(Material.AIR, 0);
	}

	public void kickPlayer(String message) {
		if (!online) return;
		server.log("[" + name + "] kicked: " + message);
		online = false;
		server.quit(this);
	}

	public void sendTitle(String title, String subtitle) {
		server.log("[" + name + " title] " + title + " | " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.log("[" + name + " sound] " + sound);
	}

	public void spawnParticle(Particle particle, double x, double y, double z, int count) {
		server.log("[" + name + " particle] " + particle + " x" + count);
	}

	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(ChatMessageType position, BaseComponent... components) {
				server.log("[" + name + " " + position.name().toLowerCase().replace('_', ' ') + "] " + TextComponent.toLegacyText(components));
			}
		};
	}

	@Override
	String describe() {
		StringBuilder line = new StringBuilder(super.describe()).append(' ').append(name).append(allowFlight ? " can fly" : "");
		for (PotionEffect effect : getEffects()) {
			line.append(' ').append(effect);
		}
		return line.toString();
	}
}
