// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.MemorySection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * YAML through snakeyaml. Colours, locations and item stacks, also inside lists and maps, are
 * written as maps tagged with "==" and read back as what they were.
 */
public class YamlConfiguration extends FileConfiguration {

	private static final String TAG = "==";

	/**
	 * Catches runtime errors as well as I/O ones and reports them to the console sender, returning
	 * whatever was loaded; the server API logs only I/O and invalid-configuration errors.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | RuntimeException e) {
			Bukkit.getConsoleSender().sendMessage("Cannot load " + file + ": " + e);
		}
		return config;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setIndent(2);
		Object tree = encode(this);
		return ((Map<?, ?>) tree).isEmpty() ? "" : new Yaml(options).dump(tree);
	}

	@Override
	public void loadFromString(String contents) {
		map.clear();
		Object loaded = new Yaml().load(contents);
		// A top level that is not a map is silently ignored, leaving the configuration empty,
		// where the server API throws InvalidConfigurationException.
		if (loaded instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
				set(String.valueOf(entry.getKey()), decode(entry.getValue()));
			}
		}
	}

	private static Object encode(Object value) {
		if (value instanceof MemorySection) {
			Map<String, Object> out = new LinkedHashMap<>();
			for (String key : ((MemorySection) value).getKeys(false)) {
				out.put(key, encode(((MemorySection) value).get(key)));
			}
			return out;
		}
		if (value instanceof Map) {
			Map<Object, Object> out = new LinkedHashMap<>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				out.put(encode(entry.getKey()), encode(entry.getValue()));
			}
			return out;
		}
		if (value instanceof List) {
			List<Object> out = new ArrayList<>();
			for (Object element : (List<?>) value) {
				out.add(encode(element));
			}
			return out;
		}
		Map<String, Object> out = new LinkedHashMap<>();
		if (value instanceof Color) {
			out.put(TAG, "Color");
			// Stored as one packed rgb integer, while the server API's Color writes separate RED,
			// GREEN and BLUE entries, so files differ between the two.
			out.put("rgb", ((Color) value).asRGB());
		} else if (value instanceof Location) {
			Location location = (Location) value;
			out.put(TAG, "org.bukkit.Location");
			out.put("world", location.getWorld() == null ? null : location.getWorld().getName());
			out.put("x", location.getX());
			out.put("y", location.getY());
			out.put("z", location.getZ());
			out.put("yaw", (double) location.getYaw());
			out.put("pitch", (double) location.getPitch());
		} else if (value instanceof ItemStack) {
			ItemStack item = (ItemStack) value;
			out.put(TAG, "org.bukkit.inventory.ItemStack");
			out.put("type", item.getType().name());
			out.put("amount", item.getAmount());
			out.put("damage", (int) item.getDurability());
			// Meta goes out as an untagged map, without the ItemMeta tag and meta-type the server
			// API writes.
			if (item.hasItemMeta()) out.put("meta", encodeMeta(item.getItemMeta()));
		} else {
			return value;
		}
		return out;
	}

	private static Map<String, Object> encodeMeta(ItemMeta meta) {
		Map<String, Object> out = new LinkedHashMap<>();
		if (meta.hasDisplayName()) out.put("display-name", meta.getDisplayName());
		if (meta.hasLore()) out.put("lore", meta.getLore());
		Map<String, Object> enchants = new LinkedHashMap<>();
		for (Map.Entry<Enchantment, Integer> entry : meta.getEnchants().entrySet()) {
			enchants.put(entry.getKey().getName(), entry.getValue());
		}
		if (!enchants.isEmpty()) out.put("enchants", enchants);
		if (meta.isUnbreakable()) out.put("Unbreakable", true);
		if (meta instanceof LeatherArmorMeta) out.put("color", ((LeatherArmorMeta) meta).getColor().asRGB());
		if (meta instanceof SkullMeta && ((SkullMeta) meta).getOwner() != null) out.put("skull-owner", ((SkullMeta) meta).getOwner());
		return out;
	}

	private static Object decode(Object value) {
		if (value instanceof List) {
			List<Object> out = new ArrayList<>();
			for (Object element : (List<?>) value) {
				out.add(decode(element));
			}
			return out;
		}
		if (!(value instanceof Map)) return value;
		Map<?, ?> map = (Map<?, ?>) value;
		Object tag = map.get(TAG);
		if ("Color".equals(tag)) return Color.fromRGB(((Number) map.get("rgb")).intValue());
		if ("org.bukkit.Location".equals(tag)) {
			World world = map.get("world") == null ? null : Bukkit.getWorld((String) map.get("world"));
			return new Location(world, number(map, "x"), number(map, "y"), number(map, "z"), (float) number(map, "yaw"), (float) number(map, "pitch"));
		}
		if ("org.bukkit.inventory.ItemStack".equals(tag)) {
			ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (int) number(map, "amount"), (short) number(map, "damage"));
			if (map.get("meta") instanceof Map) item.setItemMeta(decodeMeta(item, (Map<?, ?>) map.get("meta")));
			return item;
		}
		Map<Object, Object> out = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			out.put(decode(entry.getKey()), decode(entry.getValue()));
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private static ItemMeta decodeMeta(ItemStack item, Map<?, ?> map) {
		ItemMeta meta = item.getItemMeta();
		if (map.get("display-name") != null) meta.setDisplayName((String) map.get("display-name"));
		if (map.get("lore") != null) meta.setLore((List<String>) map.get("lore"));
		if (map.get("enchants") instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) map.get("enchants")).entrySet()) {
				meta.addEnchant(Enchantment.getByName((String) entry.getKey()), ((Number) entry.getValue()).intValue(), true);
			}
		}
		meta.setUnbreakable(Boolean.TRUE.equals(map.get("Unbreakable")));
		if (map.get("color") != null) ((LeatherArmorMeta) meta).setColor(Color.fromRGB(((Number) map.get("color")).intValue()));
		if (map.get("skull-owner") != null) ((SkullMeta) meta).setOwner((String) map.get("skull-owner"));
		return meta;
	}

	private static double number(Map<?, ?> map, String key) {
		Object value = map.get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
