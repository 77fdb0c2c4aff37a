// Stand-in for the Bukkit Server and for the Minecraft server itself, which are not rebuilt here.
// It loads the plugin that plugin.yml names, keeps the players online, and turns typed lines into
// logins, commands and events, printing what the players receive and what became of each event.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Player> players = new ArrayList<Player>();
	private final CommandSender console;

	public Server(PrintStream out) {
		this.out = out;
		console = message -> out.println("console <- " + message);
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Exact name regardless of case first, else the first online name that starts with it. */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		for (Player player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	/** Reads plugin.yml from the class path, makes its main class, gives it its commands and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** One typed line: join, quit, move, hit, click, or a sender's name followed by a /command. */
	public void line(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], words.length > 2 && words[2].equals("op"), out);
			players.add(player);
			out.println(player.getName() + " joined");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("quit")) {
			// Fires no quit event here, unlike a server.
			players.remove(online(words[1]));
			out.println(words[1] + " left");
		} else if (words[0].equals("move")) {
			Player player = online(words[1]);
			Location start = player.getLocation();
			PlayerMoveEvent event = new PlayerMoveEvent(player, start, start.add(1, 0, 0));
			pluginManager.callEvent(event);
			// As on a server, a cancelled move sends the player back to the event's from.
			player.teleport(event.isCancelled() ? event.getFrom() : event.getTo());
			out.println(player.getName() + (player.getLocation() == start ? " did not move, at " : " moved to ") + player.getLocation());
		} else if (words[0].equals("hit")) {
			Player player = online(words[1]);
			EntityDamageEvent event = new EntityDamageEvent(player);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				player.damage(1);
			}
			out.println(player.getName() + (event.isCancelled() ? " is unhurt, health " : " is hurt, health ") + player.getHealth());
		} else if (words[0].equals("click")) {
			Player player = online(words[1]);
			Inventory inventory = player.getOpenInventory();
			if (inventory == null) {
				throw new IllegalArgumentException(player.getName() + " has no inventory open");
			}
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				// An uncancelled click just empties the slot here; on a server the item goes to
				// the cursor.
				inventory.setItem(slot, null);
			}
			out.println(player.getName() + (event.isCancelled() ? "'s click is cancelled" : " took the item in slot " + slot));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : online(words[0]);
			PluginCommand command = commands.get(words[1].substring(1).toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (!words[0].isEmpty()) {
			throw new IllegalArgumentException("unknown line: " + line);
		}
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Starts the server with the plugin and reads lines until the end of the input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		JavaPlugin plugin = server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.line(line);
			} catch (RuntimeException e) {
				server.out.println(e);
			}
		}
		plugin.onDisable();
	}
}
