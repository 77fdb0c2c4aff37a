// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
package org.bukkit.inventory;

/**
 * A class here; Bukkit's Inventory is an interface.
 */
public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + title + "\"");
		for (int i = 0; i < items.length; i++) {
			text.append("\n  ").append(i).append(": ").append(items[i] == null ? "empty" : items[i]);
		}
		return text.toString();
	}
}
