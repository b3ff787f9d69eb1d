// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import standin.ItemMetaImpl;

/**
 * Type, amount, durability and meta. getItemMeta gives a copy and setItemMeta keeps a copy, so a
 * change to a meta only shows once it is set back.
 */
public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	protected ItemStack() {
		this(Material.AIR);
	}

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		this.meta = stack.meta == null ? null : stack.meta.clone();
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		// Drops the meta here; Bukkit instead converts it to the new type, keeping what still
		// applies, such as name and lore.
		this.meta = null;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		ItemMeta itemMeta = getItemMeta();
		itemMeta.addEnchant(ench, level, true);
		setItemMeta(itemMeta);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		return meta != null ? meta.clone() : ItemMetaImpl.forMaterial(type);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta == null ? null : itemMeta.clone();
		// Always true here and keeps any meta; Bukkit returns false for a meta that does not fit
		// the type.
		return true;
	}

	public boolean isSimilar(ItemStack stack) {
		if (stack == null) return false;
		if (stack == this) return true;
		return type == stack.type && durability == stack.durability && Objects.equals(comparableMeta(), stack.comparableMeta());
	}

	private ItemMeta comparableMeta() {
		return meta == null || meta.equals(ItemMetaImpl.forMaterial(type)) ? null : meta;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && ((ItemStack) other).amount == amount && isSimilar((ItemStack) other);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, comparableMeta());
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + " x " + amount + (comparableMeta() == null ? "" : ", " + meta) + "}";
	}
}
