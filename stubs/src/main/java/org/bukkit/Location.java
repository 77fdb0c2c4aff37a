// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
package org.bukkit;

public class Location {

	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Returns a new Location; Bukkit's add changes this one.
	 */
	public Location add(double x, double y, double z) {
		return new Location(this.x + x, this.y + y, this.z + z);
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
