package fr.ralmetra.freezeplugin.commands;

import fr.ralmetra.freezeplugin.Freeze;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFreeze implements CommandExecutor {

	//anotation = intérmediaire pour atteindre une variable privé de la classe java freeze appeler "freeze"
	private Freeze freeze;
	//anotation = on envoi le code dans le vide ou l'espace code et on le récupère avec l'intérmediaire( la variable prive ) pour être capable de l'utiliser
	public CommandFreeze(Freeze freeze) {
		this.freeze = freeze;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§4Seul un joueur peux executer cette commande");

		}
		if(sender instanceof Player) {
			//anotation = récupérer le joueur depuis l'expediteur
			Player player = (Player) sender;
			//anotation = si la commande comporte freeze
			if(label.equalsIgnoreCase("freeze")) {
				//anotation = permission d'utiliser la commande
				if(player.hasPermission("freeze.player")) {
					//anotation = usage correcte
					if(args.length == 0) {
						player.sendMessage("§cErreur§r: §cUsage correcte§7 - §e-/freeze <joueur>");
					}
					if(args.length == 1) {
						//recupere le nom du joueur
						String ciblename = args[0];
						//génère le code de la cible du freeze
						Player cible = Bukkit.getPlayer(ciblename);
						//anotation = si cible n'exite pas ou deco
						if(cible == null) {
							player.sendMessage("§cErreur§r: §cLe joueur est inexistant ou non connecté§r.");
						}
						//anotation = si l'on met freeze sur soi même
						if(cible == player) {
							player.sendMessage("§cErreur§r: §cVous ne pouvez pas vous freeze vous même§r.");
						}
						// Toggle: a player not in the list gets frozen, one already in it gets
						// released, so the same command does both.
						if(!freeze.freezed.contains(cible) ) {
							//anotation = si la cible existe et n'est pas le joueur
							if(cible != null && cible != player) {
								//anotation = freeze sur cible
								freeze.freezed.add(cible);
								//anotation = message freezed a player
								player.sendMessage("§aVous venez de freeze <( §c"+cible.getName()+" §a)> avec succès§r.");
								//anotation = message player is freezed
								cible.sendMessage("§cVous êtes désormais soumis à une vérification§r.");
								cible.sendMessage("§cVérification par§r: §a"+player.getName());
							}
						} else if(freeze.freezed.contains(cible) && cible != null && cible != player) {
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
					}
					//anotation = si l'utilisateur ne possède as la permission freeze.player
				} else if(!player.hasPermission("freeze.player")) {
					player.sendMessage("§cVous n'avez pas la permission <( freeze.player )> §r.");
				}
			}
		}
		// Returning false makes the server also print the command's usage text after every run,
		// even after success.
		return false;
	}

}
