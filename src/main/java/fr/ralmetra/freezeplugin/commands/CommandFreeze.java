/*
 * Handles the freeze command: a player holding the freeze.player permission names an online target
 * and gets a one-row menu whose centre skull shows whether that target is in the plugin's shared
 * freezed collection. This command only builds and opens that menu and does not change anyone's
 * freeze state. Non-player senders get a message and nothing more.
 */
package fr.ralmetra.freezeplugin.commands;

import fr.ralmetra.freezeplugin.Freeze;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CommandFreeze implements CommandExecutor {

	private final List<String> loreisfreeze = Arrays.asList(new String[] {
	   		"",
	   		"§aEtat§r: §cFreeze",
	   		"",
	   		"§cCliquez pour unfreeze ce joueur§r."
	   		});
	
	private final List<String> loreisunfreeze = Arrays.asList(new String[] {
	   		"",
	   		"§aEtat§r: §cPas freeze",
	   		"",
	   		"§cCliquez pour freeze ce joueur§r."
	   		});
	
	private final String ciblenull = "§cErreur§r: §cLe joueur est inexistant ou non connecté§r.";
	private final String betavitre = "§4Bêta 1.4.0";
	private final String erreursyntax = "§cErreur§r: §cUsage correcte§7 - §e-/freeze <joueur>";
	private final String senderdosentplayer = "§4Seul un joueur peux executer cette commande";
	/**
	 * Plugin instance whose freezed collection decides which lore the skull gets.
	 */
	private Freeze freeze;
	
	public CommandFreeze(Freeze freeze)
	{
		this.freeze = freeze;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// These two checks are separate ifs, so a non-player gets the message and then falls
		// through to return true.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(senderdosentplayer);
		}
		
		if (sender instanceof Player)
		{
			Player player = (Player) sender;
			
			// Any other label reaching this executor does nothing and gets no reply.
			if (label.equalsIgnoreCase("freeze"))
			{
				if (player.hasPermission("freeze.player"))
				{
					if (args.length == 0)
					{
						player.sendMessage(erreursyntax);
					}
					
					// With more than one argument nothing happens and no message is sent; only
					// exactly one argument reaches the menu.
					if (args.length == 1)
					{
						String ciblename = args[0];
						Player cible = Bukkit.getPlayer(ciblename);
						
						if (cible == null)
						{
							player.sendMessage(ciblenull);
						}
						
						//anotation = si l'on met freeze sur soi même
						if (cible == player)
						{
							player.sendMessage("§cErreur§r: §cVous ne pouvez pas vous freeze vous même§r.");
						}
						
						if (cible !=null && cible != player)
						{
							Inventory menu = Bukkit.createInventory(null, 9, "§cFreeze §7> §e" + cible.getName());
							// Damage value 3 selects the player-head variant of the legacy
							// SKULL_ITEM material.
							ItemStack freezed = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta custfreeze = (SkullMeta) freezed.getItemMeta();
							custfreeze.setDisplayName("§cFreeze");
							
							// These two checks are complementary, so exactly one lore list is set.
							if (freeze.freezed.contains(cible))
							{
								custfreeze.setLore(loreisfreeze);
							}
							if (!freeze.freezed.contains(cible))
							{
								custfreeze.setLore(loreisunfreeze);
							}
							
							// The resolved name, as in the title, not the typed argument.
							custfreeze.setOwner(cible.getName());
							// The true flag lets the level go past the normal maximum, and
							// HIDE_ENCHANTS keeps the enchantment glint without showing its text.
							custfreeze.addEnchant(Enchantment.DURABILITY, 5, true);
							custfreeze.addItemFlags(ItemFlag.HIDE_ENCHANTS);
							freezed.setItemMeta(custfreeze);
							
							ItemStack vitre = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
							ItemMeta custvitre = vitre.getItemMeta();
							custvitre.setDisplayName(betavitre);
							vitre.setItemMeta(custvitre);
							
							// Slots 0 to 8 fill the single nine-slot row: the same pane stack goes
							// in every slot but 4, which holds the head in the centre.
							menu.setItem(0, vitre);
							menu.setItem(1, vitre);
							menu.setItem(2, vitre);
							menu.setItem(3, vitre);
							menu.setItem(4, freezed);
							menu.setItem(5, vitre);
							menu.setItem(6, vitre);
							menu.setItem(7, vitre);
							menu.setItem(8, vitre);
							
							player.openInventory(menu);
						}
					}
				}
				//anotation = si l'utilisateur ne possède as la permission freeze.player
				else
				{
					player.sendMessage("§cVous n'avez pas la permission <( freeze.player )> §r.");
				}
			}
		}
		// Returning true stops Bukkit from printing the command's usage text from plugin.yml.
		return true;
	}
}
