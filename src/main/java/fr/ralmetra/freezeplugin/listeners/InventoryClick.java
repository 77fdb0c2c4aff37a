package fr.ralmetra.freezeplugin.listeners;

import fr.ralmetra.freezeplugin.Freeze;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {

	/**
	 * Must match the title prefix that CommandFreeze builds; what follows it in the title is read
	 * back as the target's name.
	 */
	private final String menu = "§cFreeze §7> §e";
	private final String ciblenull = "§cErreur§r: §cLe joueur est inexistant ou non connecté§r.";
	private Freeze freeze;
	
	public InventoryClick(Freeze freeze)
	{
		this.freeze = freeze;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		String title = e.getInventory().getTitle();
		
		// Only the /freeze menu, whose title ends with the target's exact name.
		if (title.startsWith(menu))
		{
			// Nothing can be taken out of the menu.
			e.setCancelled(true);
			ItemStack item = e.getCurrentItem();
			
			// The head is recognised by its display name alone; item is null for an empty slot.
			if (item != null && item.hasItemMeta() && "§cFreeze".equals(item.getItemMeta().getDisplayName()))
			{
				Player player = (Player) e.getWhoClicked();
				// Resolved again at click time, so a target who left after the menu opened gives
				// null and nothing is toggled.
				Player cible = Bukkit.getPlayer(title.substring(menu.length()));
				
				if (cible == null)
				{
					player.sendMessage(ciblenull);
				}
				// Toggle: a player not in the list gets frozen, one already in it gets
				// released, so the same click does both.
				else if (!freeze.freezed.contains(cible))
				{
					//anotation = freeze sur cible
					freeze.freezed.add(cible);
					//anotation = message freezed a player
					player.sendMessage("§aVous venez de freeze <( §c"+cible.getName()+" §a)> avec succès§r.");
					//anotation = message player is freezed
					cible.sendMessage("§cVous êtes désormais soumis à une vérification§r.");
					cible.sendMessage("§cVérification par§r: §a"+player.getName());
				}
				else
				{
					// Release happens before the counters below, so history counts
					// finished checks, not starts.
					freeze.freezed.remove(cible);
					
					//anotation = message unfreezed a player
					player.sendMessage("§aVous venez de unfreeze <( §c"+cible.getName()+" §a)> avec succès§r.");
					//anotation = message player is unfreezed
					cible.sendMessage("§aVous n'êtes plus soumis à une vérification");
					cible.sendMessage("§cVérification terminé par§r: §a"+player.getName());
					// Counted only on unfreeze; a player frozen and still frozen adds
					// nothing yet.
					freeze.nombre = freeze.nombre + 1;
					//anotation = compteur de freeze propre à la cible
					Integer precedent = freeze.history.get(cible);
					// First unfreeze stores 1; later ones add one, e.g. 2 becomes 3.
					freeze.history.put(cible, precedent == null ? 1 : precedent + 1);
				}
				// The menu's lore no longer tells the target's state.
				player.closeInventory();
			}
		}
	}
}
