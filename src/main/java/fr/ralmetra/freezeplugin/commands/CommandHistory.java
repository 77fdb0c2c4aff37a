package fr.ralmetra.freezeplugin.commands;

import fr.ralmetra.freezeplugin.Freeze;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHistory implements CommandExecutor {

	//anotation = intérmediaire pour atteindre une variable privé de la classe java freeze appeler "freeze"
	private Freeze freeze;

	//anotation = on envoi le code dans le vide ou l'espace code et on le récupère avec l'intérmediaire( la variable prive ) pour être capable de l'utiliser
	public CommandHistory(Freeze freeze) {
		this.freeze = freeze;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§4Seul un joueur peut executer cette commande");
		}
		if(sender instanceof Player) {
			//anotation = récupérer le joueur depuis l'expediteur
			Player player = (Player) sender;
			//permission player
			if(player.hasPermission("history.player")) {
				//récupérer le nom de la commande
				if(label.equalsIgnoreCase("historique")) {
					// With no argument only the two usage lines are shown.
					if(args.length == 0) {
						player.sendMessage("§7 - §e/historique <joueur>");
						player.sendMessage("§7 - §e/historique <delete> <joueur>");

					}
					if(args.length == 1) {
						// A lone "delete" is treated as a malformed delete, so a player literally
						// named delete cannot be looked up this way.
						if(args[0].equalsIgnoreCase("delete")) {
							player.sendMessage("§cErreur§r: §cUsage correcte §7- §e/historique <delete> <joueur>");
						} else {
							//recupere le nom du joueur
							String ciblename = args[0];
							//génère le code de la cible du freeze
							Player cible = Bukkit.getPlayer(ciblename);
							//anotation = si cible n'exite pas ou deco
							if(cible == null) {
								player.sendMessage("§cErreur§r: §cCe joueur n'est pas connecté ou inexistant§r.");
							}

							// A null target never matches here, so the null check only guards
							// getName below.
							if(freeze.history.containsKey(cible) && cible != null) {
								player.sendMessage("§7Joueur§r: §a"+cible.getName());
								player.sendMessage("§7Nombre de freeze§r: §a"+freeze.history.get(cible));
								player.sendMessage("§7UUID§r: §a"+cible.getUniqueId());
							}
							if(cible != null && !freeze.history.containsKey(cible)) {
								player.sendMessage("§cErreur: §cle joueur <( "+ciblename+" )> n'as pas été freeze une fois ou n'est pas connecté§r.");
							}
						}
					}
					// Only the form delete <joueur> deletes.
					if(args.length == 2 && args[0].equalsIgnoreCase("delete")) {
						//recupere le nom du joueur
						String ciblename = args[1];
						//génère le code de la cible du freeze
						Player cible = Bukkit.getPlayer(ciblename);
						//anotation = si cible n'exite pas ou deco
						if(cible == null) {
							player.sendMessage("§cErreur§r: §cCe joueur n'est pas connecté ou inexistant§r.");
						}
						// With an offline target this message is sent as well as the one above,
						// since null is never a key.
						if(!freeze.history.containsKey(cible)) {
							player.sendMessage("§cErreur: §cle joueur <( "+ciblename+" )> n'as pas été freeze une fois ou n'est pas connecté§r.");
						}
						if(freeze.history.containsKey(cible)) {
							freeze.history.remove(cible);
							player.sendMessage("§aVous avez supprimé l'historique de §7"+cible.getName()+" §aavec succès§r.");
						}
					}
				}
			}
		}
		// Returning true stops the server from printing usage text, as in the freeze command.
		return true;
	}

}
