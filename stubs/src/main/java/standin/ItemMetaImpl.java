// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Name, lore, enchantments and the unbreakable flag; leather armour adds a colour and a player
 * head its owner.
 */
public class ItemMetaImpl implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private boolean unbreakable;

	public static ItemMeta forMaterial(Material type) {
		if (type.name().startsWith("LEATHER_")) return new LeatherImpl();
		if (type == Material.PLAYER_HEAD) return new SkullImpl();
		return new ItemMetaImpl();
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	/**
	 * An empty string where no name is set.
	 */
	public String getDisplayName() {
		return displayName == null ? "" : displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<>(enchants);
	}

	public int getEnchantLevel(Enchantment ench) {
		return enchants.getOrDefault(ench, 0);
	}

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// The flag is ignored and any level is kept, where the host stores a level outside the
		// enchantment's range only when the flag is set and otherwise returns false.
		return !Objects.equals(enchants.put(ench, level), level);
	}

	public boolean isUnbreakable() {
		return unbreakable;
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	@Override
	public ItemMetaImpl clone() {
		try {
			ItemMetaImpl copy = (ItemMetaImpl) super.clone();
			copy.lore = lore == null ? null : new ArrayList<>(lore);
			copy.enchants = new LinkedHashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	Object[] fields() {
		return new Object[] { getClass(), displayName, hasLore() ? lore : null, enchants, unbreakable };
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMetaImpl && Arrays.deepEquals(fields(), ((ItemMetaImpl) other).fields());
	}

	@Override
	public int hashCode() {
		return Arrays.deepHashCode(fields());
	}

	@Override
	public String toString() {
		return "META:{display-name=" + displayName + ", lore=" + lore + (enchants.isEmpty() ? "" : ", enchants=" + enchants) + (unbreakable ? ", Unbreakable=true" : "") + "}";
	}

	static class LeatherImpl extends ItemMetaImpl implements LeatherArmorMeta {
		private Color color = Color.fromRGB(0xA06540);

		public Color getColor() {
			return color;
		}

		public void setColor(Color color) {
			this.color = color == null ? Color.fromRGB(0xA06540) : color;
		}

		@Override
		public LeatherImpl clone() {
			return (LeatherImpl) super.clone();
		}

		@Override
		Object[] fields() {
			return new Object[] { super.fields(), color };
		}
	}

	static class SkullImpl extends ItemMetaImpl implements SkullMeta {
		private String owner;

		public String getOwner() {
			return owner;
		}

		public boolean setOwner(String owner) {
			this.owner = owner;
			// Always true here, where the host returns false for a name longer than 16 characters.
			return true;
		}

		@Override
		public SkullImpl clone() {
			return (SkullImpl) super.clone();
		}

		@Override
		Object[] fields() {
			return new Object[] { super.fields(), owner };
		}
	}
}
