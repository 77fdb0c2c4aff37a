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

/**
 * Plugin entry point; the three lists and counters below live only in memory and are shared by
 * reference with every command and listener.
 */
public class Freeze extends JavaPlugin {

	//variable
	/**
	 * Shared by the command and both listeners; holds Player objects, so membership follows that
	 * object rather than the name, and nothing here removes a player on quit.
	 */
	public ArrayList<Player> freezed = new ArrayList<Player>();
	/**
	 * Keyed by Player object, so a count only matches while that same object is in use; entries
	 * are never cleared except by the delete subcommand.
	 * Reset to 0 on every join.
	 */
	public Map<Player, Integer> history = new HashMap<Player, Integer>();
	/**
	 * Counts completed unfreezes, incremented in InventoryClick only when a player is released.
	 */
	public int nombre = 0;


	/*
	 * variable : freezed sert a enregistrer les joueurs actuellement freeze, en mémoire seulement
	 * variable : nombre sert a compter le nombre total de freeze terminés sur le serveur
	 * variable : history sert a enregistrer le nombre de fois qu'un joueur a été freeze (clé valeur)
	 */


	//active l'ensemble du plugin
	@Override
	public void onEnable() {
		// getCommand returns null if the name is not declared in the plugin descriptor, so these
		// names must match it.
		this.getCommand("freeze").setExecutor(new CommandFreeze(this));
		this.getCommand("historique").setExecutor(new CommandHistory(this));
		this.getServer().getPluginManager().registerEvents(new PlayersFreezed(this), this);
		this.getServer().getPluginManager().registerEvents(new InventoryClick(this), this);
	}

	//désactive l'ensemble du plugin
	@Override
	public void onDisable() {

	}

}
