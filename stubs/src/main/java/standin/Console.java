// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * The console verbs, one line each, by which a person acts as players. Blocks and positions are
 * given as x y z in the player's world (or the named one).
 */
public class Console {

	static final String VERBS = "join <name> [op] | quit <name> | chat <name> <text or /command> | click <name> <slot> [LEFT|RIGHT|SHIFT_LEFT|...] | close <name>"
			+ " | give <name> <material> [amount] | hold <name> <slot> | wear <name> <slot> [head|chest|legs|feet] | swap <name> | sneak <name> on|off"
			+ " | place <name> <x y z> [material] | break <name> <x y z> | use <name> left|right [x y z] | interact <name> <entity id>"
			+ " | attack <name> <entity id> [damage] | hurt <name|entity id> <cause> <amount> | spawn <type> <x y z> [world] | setblock <x y z> <material> [world]"
			+ " | tp <name> <x y z> [world] | wait <ticks> | inv <name> [slot] | entities | tasks | tab <name> </line> | stop";

	private final StandinServer server;

	public Console(StandinServer server) {
		this.server = server;
	}

	/**
	 * Runs one line; false once the line was stop and the server has stopped.
	 */
	public boolean execute(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) return true;
		server.log("> " + line.trim());
		try {
			switch (words[0]) {
				case "stop":
					server.stop();
					return false;
				case "join":
					server.join(words[1], words.length > 2 && words[2].equals("op"));
					break;
				case "quit":
					server.quit(player(words[1]));
					break;
				case "chat":
					player(words[1]).chat(rest(line, 2));
					break;
				case "click":
					player(words[1]).click(Integer.parseInt(words[2]), words.length > 3 ? ClickType.valueOf(words[3].toUpperCase()) : ClickType.LEFT);
					break;
				case "close":
					player(words[1]).closeInventory();
					break;
				case "give":
					give(player(words[1]), Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1);
					break;
				case "hold":
					moveSlot(player(words[1]), Integer.parseInt(words[2]), 0);
					break;
				case "wear":
					wear(player(words[1]), Integer.parseInt(words[2]), words.length > 3 ? words[3] : null);
					break;
				case "swap":
					swap(player(words[1]));
					break;
				case "sneak":
					player(words[1]).setSneaking(!"off".equals(words.length > 2 ? words[2] : "on"));
					break;
				case "place":
					place(player(words[1]), (BlockImpl) block(player(words[1]).getWorld(), words, 2), words.length > 5 ? Material.valueOf(words[5].toUpperCase()) : null);
					break;
				case "break":
					breakBlock(player(words[1]), (BlockImpl) block(player(words[1]).getWorld(), words, 2));
					break;
				case "use":
					use(player(words[1]), words[2].equals("left"), words.length > 5 ? block(player(words[1]).getWorld(), words, 3) : null);
					break;
				case "interact":
					// The clicked point is always 0,0,0 here; a server passes the point hit on the
					// entity.
					server.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player(words[1]), entity(words[2]), new Vector(0, 0, 0)));
					break;
				case "attack":
					((LivingEntityImpl) entity(words[2])).damage(words.length > 3 ? Double.parseDouble(words[3]) : 1, player(words[1]));
					break;
				case "hurt":
					LivingEntityImpl hurt = (LivingEntityImpl) entity(words[1]);
					hurt.hurt(new EntityDamageEvent(hurt, DamageCause.valueOf(words[2].toUpperCase()), Double.parseDouble(words[3])));
					break;
				case "spawn":
					Entity spawned = world(words, 5).spawnEntity(location(world(words, 5), words, 2), EntityType.valueOf(words[1].toUpperCase()));
					server.log("Spawned " + ((EntityImpl) spawned).describe());
					break;
				case "setblock":
					block(world(words, 5), words, 1).setType(Material.valueOf(words[4].toUpperCase()));
					break;
				case "tp":
					player(words[1]).teleport(location(world(words, 5), words, 2));
					break;
				case "wait":
					for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
						server.tick();
					}
					break;
				case "inv":
					if (words.length > 2) {
						slot(player(words[1]), Integer.parseInt(words[2]));
					} else {
						inv(player(words[1]));
					}
					break;
				case "entities":
					for (World world : server.getWorlds()) {
						for (Entity entity : world.getEntities()) {
							server.log(((EntityImpl) entity).describe());
						}
					}
					break;
				case "tasks":
					server.log(server.getScheduler().pending() + " tasks");
					break;
				case "tab":
					server.log("[" + words[1] + " tab] " + String.join(", ", server.tabComplete(player(words[1]), rest(line, 2).substring(1))));
					break;
				default:
					server.log("Unknown verb " + words[0] + ". Verbs: " + VERBS);
			}
		} catch (RuntimeException e) {
			server.log("Cannot run '" + line.trim() + "': " + e + ". Verbs: " + VERBS);
		}
		return true;
	}

	/**
	 * The line after its first words, with its spaces kept (a trailing one matters to tab).
	 */
	private static String rest(String line, int words) {
		return line.replaceFirst("^\\s+", "").split("\\s+", words + 1)[words];
	}

	private PlayerImpl player(String name) {
		PlayerImpl player = server.getPlayer(name);
		if (player == null) throw new IllegalArgumentException("no player " + name + " online");
		return player;
	}

	private EntityImpl entity(String nameOrId) {
		if (server.getPlayer(nameOrId) != null) return server.getPlayer(nameOrId);
		EntityImpl entity = server.getEntity(Integer.parseInt(nameOrId.replace("#", "")));
		if (entity == null) throw new IllegalArgumentException("no entity " + nameOrId);
		return entity;
	}

	private WorldImpl world(String[] words, int index) {
		return words.length > index ? server.getWorld(words[index]) : server.getWorld("world");
	}

	private static Location location(World world, String[] words, int index) {
		return new Location(world, Double.parseDouble(words[index]), Double.parseDouble(words[index + 1]), Double.parseDouble(words[index + 2]));
	}

	private static Block block(World world, String[] words, int index) {
		return location(world, words, index).getBlock();
	}

	private void give(PlayerImpl player, Material material, int amount) {
		for (ItemStack left : player.getInventory().addItem(new ItemStack(material, amount)).values()) {
			player.getWorld().dropItem(player.getLocation(), left);
		}
	}

	private static void moveSlot(PlayerImpl player, int from, int to) {
		ItemStack moved = player.getInventory().getItem(from);
		player.getInventory().setItem(from, player.getInventory().getItem(to));
		player.getInventory().setItem(to, moved);
	}

	/**
	 * Swaps a slot with an armour slot: the one the item is made for, or the part named.
	 */
	private static void wear(PlayerImpl player, int slot, String part) {
		ItemStack item = player.getInventory().getItem(slot);
		String kind = part != null ? part : item == null ? "" : item.getType().name();
		int armour = kind.matches("head|.*HELMET|.*HEAD") ? PlayerInventoryImpl.HELMET : kind.matches("chest|.*CHESTPLATE") ? PlayerInventoryImpl.CHESTPLATE
				: kind.matches("legs|.*LEGGINGS") ? PlayerInventoryImpl.LEGGINGS : kind.matches("feet|.*BOOTS") ? PlayerInventoryImpl.BOOTS : -1;
		if (armour < 0) throw new IllegalArgumentException("name the armour part: head, chest, legs or feet");
		moveSlot(player, slot, armour);
	}

	private void swap(PlayerImpl player) {
		PlayerInventoryImpl inventory = player.getInventory();
		PlayerSwapHandItemsEvent event = new PlayerSwapHandItemsEvent(player, inventory.getItem(PlayerInventoryImpl.OFF_HAND), inventory.getItem(0));
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) moveSlot(player, 0, PlayerInventoryImpl.OFF_HAND);
	}

	/**
	 * The block takes the material named, or that of the item in hand, before the event fires; a
	 * cancelled place puts back what was there, a kept one uses the item.
	 */
	private void place(PlayerImpl player, BlockImpl block, Material material) {
		ItemStack hand = player.getInventory().getItemInMainHand();
		Material before = block.getType();
		block.setType(material != null ? material : hand.getType());
		BlockPlaceEvent event = new BlockPlaceEvent(block, hand, player);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			block.setType(before);
			server.log("Place cancelled");
		} else {
			hand.setAmount(hand.getAmount() - 1);
			server.log("Placed " + block);
		}
	}

	private void breakBlock(PlayerImpl player, BlockImpl block) {
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			server.log("Break cancelled");
		} else {
			// Only turns the block to air; no items drop, as they would on a server for a player
			// in survival mode.
			block.setType(Material.AIR);
			server.log("Broke " + block);
		}
	}

	private void use(PlayerImpl player, boolean left, Block block) {
		Action action = left ? block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK : block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
		ItemStack hand = player.getInventory().getItem(0);
		// The face is always UP here, while a server passes the face actually clicked.
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, hand, block, block == null ? null : BlockFace.UP, EquipmentSlot.HAND);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) server.log("Use cancelled");
	}

	private void inv(PlayerImpl player) {
		Inventory top = player.getOpenInventory().getTopInventory();
		server.log("[" + player.getName() + " inv] \"" + ChatColor.stripColor(player.getOpenInventory().getTitle()) + "\" " + top.getSize() + " slots");
		if (top != player.getInventory()) list("  ", top);
		server.log("  own inventory:");
		list("    ", player.getInventory());
		if (player.getItemOnCursor().getType() != Material.AIR) server.log("  cursor: " + describe(player.getItemOnCursor()));
	}

	/**
	 * One slot of the open view's top inventory, with the lore lines of its item.
	 */
	private void slot(PlayerImpl player, int slot) {
		ItemStack item = player.getOpenInventory().getTopInventory().getItem(slot);
		server.log("[" + player.getName() + " inv] " + slot + ": " + (item == null ? "empty" : describe(item)));
		if (item != null && item.getItemMeta() != null && item.getItemMeta().hasLore()) {
			for (String line : item.getItemMeta().getLore()) server.log("    " + ChatColor.stripColor(line));
		}
	}

	private void list(String indent, Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) server.log(indent + slot + ": " + describe(inventory.getItem(slot)));
		}
	}

	static String describe(ItemStack item) {
		String name = item.getItemMeta() == null ? "" : item.getItemMeta().getDisplayName();
		return item.getType() + " x" + item.getAmount() + (name.isEmpty() ? "" : " \"" + ChatColor.stripColor(name) + "\"");
	}
}
