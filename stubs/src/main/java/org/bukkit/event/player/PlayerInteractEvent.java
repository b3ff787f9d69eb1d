// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	private final Action action;
	private final ItemStack item;
	private final Block clickedBlock;
	private final EquipmentSlot hand;

	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * The clicked face is dropped and no getBlockFace exists here, unlike the server API.
	 */
	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace, EquipmentSlot hand) {
		super(who);
		this.action = action;
		this.item = item;
		this.clickedBlock = clickedBlock;
		this.hand = hand;
	}

	public Action getAction() {
		return action;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public EquipmentSlot getHand() {
		return hand;
	}
}
