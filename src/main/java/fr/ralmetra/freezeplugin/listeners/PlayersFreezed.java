package fr.ralmetra.freezeplugin.listeners;

import fr.ralmetra.freezeplugin.Freeze;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayersFreezed implements Listener {

	//anotation = intérmediaire pour atteindre une variable privé de la classe java freeze appeler "freeze"
	private Freeze freeze;

	//anotation = on envoi le code dans le vide ou l'espace code et on le récupère avec l'intérmediaire( la variable prive ) pour être capable de l'utiliser
	public PlayersFreezed(Freeze freeze) {
		this.freeze = freeze;
	}


	//on move freeze
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		// Only players in the freeze list are held; others move freely.
		if(freeze.freezed.contains(player)) {
			e.setCancelled(true);
			// Setting the destination back to the start as well as cancelling keeps the player
			// where the event started.
			e.setTo(e.getFrom());

		}
	}
	//si le joueur rejoint le serveur
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Lookup uses the new Player object of this login, so it only matches when the map holds
		// that same object.
		if(freeze.history.containsKey(player)) {
			player.sendMessage("§cVous avez §7"+freeze.history.get(player)+" §cfreeze à votre actuelle");
		}
		freeze.history.put(player, 0);
	}
	//si l entity fier cest un joueur et quil est freeze , il ne prend pas de degats
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		Entity entite = e.getEntity();
		// contains uses equals, so a non-player entity never matches; the instanceof test adds
		// nothing beyond that order.
		if(freeze.freezed.contains(entite) && entite instanceof Player) {
			e.setCancelled( true );
		}

	}

}
