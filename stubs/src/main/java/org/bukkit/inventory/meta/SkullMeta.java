// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() {
		return "head of " + owner + ", " + super.toString();
	}
}
