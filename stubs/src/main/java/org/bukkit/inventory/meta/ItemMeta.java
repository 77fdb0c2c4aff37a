// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
	private final Set<ItemFlag> flags = new HashSet<ItemFlag>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	/**
	 * Ignores ignoreLevelRestriction and returns false when only the level changes, where Bukkit
	 * enforces limits and returns true.
	 */
	public boolean addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchant, level) == null;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public String toString() {
		return displayName + (lore == null ? "" : " " + lore) + (enchants.isEmpty() ? "" : " " + enchants) + (flags.isEmpty() ? "" : " " + flags);
	}
}
