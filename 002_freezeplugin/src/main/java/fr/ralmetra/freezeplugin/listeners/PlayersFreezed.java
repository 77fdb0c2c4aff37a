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

	private Freeze freeze;
	
	public PlayersFreezed(Freeze freeze)
	{
		this.freeze = freeze;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player player = e.getPlayer();
		
		if (freeze.freezed.contains(player))
		{
			e.setCancelled(true);
			// Setting from to the destination keeps the cancelled move from snapping the player
			// back.
			e.setFrom(e.getTo());
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player player = e.getPlayer();
		freeze.history.put(player, 0);
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e)
	{
		Entity entite = e.getEntity();
		
		// contains takes any Object, so non-player entities simply fail the check before the
		// instanceof test.
		if (freeze.freezed.contains(entite))
		{
			if (entite instanceof Player)
			{
				e.setCancelled(true);
			}
		}
	}
}
