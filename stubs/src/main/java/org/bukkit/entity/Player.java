// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
// One object per login, so two logins of one name are two different keys; an op has every permission.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity, CommandSender {

	private final String name;
	private final boolean op;
	private final PrintStream out;
	private Location location = new Location(0, 64, 0);
	private double health = 20;
	private Inventory openInventory;

	public Player(String name, boolean op, PrintStream out) {
		this.name = name;
		this.op = op;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		out.println(name + " <- " + message);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public double getHealth() {
		return health;
	}

	public void damage(double amount) {
		health -= amount;
	}

	/**
	 * Null when no menu is open, unlike Bukkit, which returns the player's own view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		out.println(name + " opens " + inventory);
	}

	@Override
	public void closeInventory() {
		openInventory = null;
		out.println(name + " closes the inventory");
	}
}
