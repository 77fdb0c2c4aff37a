package fr.ralmetra.freezeplugin;

import fr.ralmetra.freezeplugin.commands.CommandFreeze;
import fr.ralmetra.freezeplugin.commands.CommandHistory;
import fr.ralmetra.freezeplugin.listeners.InventoryClick;
import fr.ralmetra.freezeplugin.listeners.PlayersFreezed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Freeze extends JavaPlugin {
	
	/**
	 * Shared by the command and both listeners; holds Player objects, so membership follows that
	 * object rather than the name, and nothing here removes a player on quit.
	 */
	public ArrayList<Player> freezed = new ArrayList<Player>();
	/**
	 * Reset to 0 on every join.
	 */
	public Map<Player, Integer> history = new HashMap<Player, Integer>();
	public int nombre = 0;
	
	@Override
	public void onEnable() {
		this.getCommand("freeze").setExecutor(new CommandFreeze(this));
		this.getCommand("historique").setExecutor(new CommandHistory(this));
		this.getServer().getPluginManager().registerEvents(new PlayersFreezed(this), this);
		this.getServer().getPluginManager().registerEvents(new InventoryClick(this), this);
	}
	
	@Override
	public void onDisable() {
		
	}
}
