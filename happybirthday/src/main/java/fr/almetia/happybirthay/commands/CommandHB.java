/*
 * Handles /happybirthday for players. It checks a config switch and a permission, then prints
 * help, reloads the config, or broadcasts a birthday message for the named player. Config keys are
 * read at each use, so a reload takes effect on the next call. Optional firework and cake rewards
 * follow the broadcast, each gated by its own config boolean. Console senders only get a notice,
 * and with the switch off the command returns false without a message.
 */
package fr.almetia.happybirthay.commands;

import fr.almetia.happybirthay.HappyBirthay;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandHB implements CommandExecutor{

	private HappyBirthay main;

	 public CommandHB(HappyBirthay pl) {
		main=pl;	
	}

	 public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		 // The whole command is off unless commands.happybirthday is true; Bukkit's getBoolean
		 // reads a missing key as false.
		 if(main.getConfig().getBoolean("commands.happybirthday") == true) {
			if(sender instanceof Player) {	
				Player player = (Player) sender;
			// The permission node comes from config, and '&' in the configured message is turned
			// into '§' color codes before sending.
			if (!player.hasPermission(main.getConfig().getString("permission-to-use-happybirthday"))) {
				player.sendMessage(main.getConfig().getString("messages.no-permission").replace("&", "§"));
				    } else {
			if(cmd.getName().equalsIgnoreCase("happybirthday")) {
				
				if(args.length == 0) {
					player.sendMessage(ChatColor.RED + "Bad command! Type /happybirthday help to see the list of commands");
				} else if(args.length == 1) {
					
				
				// Help returns true; every other branch ends in false, which Bukkit treats as a
				// failed command and answers with the command's usage text.
				if(args[0].equalsIgnoreCase("help")) {
					player.sendMessage(ChatColor.RED + "§lHappy Birthday help:");
					player.sendMessage(ChatColor.GREEN + "/happybirthday <player name>" + ChatColor.BLUE + " Wishing the player's birthday.");
					player.sendMessage(ChatColor.GREEN + "/gift <player name>" + ChatColor.BLUE + " Give the item you have in the hand to the player.");
					player.sendMessage(ChatColor.GREEN + "/happybirthday <reload|rl>" + ChatColor.BLUE + " Reload the plugin.");
					return true;
				}
				// reload and rl are checked before the name branch, so a player named reload, rl
				// or help cannot be wished with this command.
				if(args[0].equalsIgnoreCase("reload")) {
					main.reloadConfig();
					player.sendMessage(ChatColor.RED + "HappyBirthday reloaded!");
				} else
				if(args[0].equalsIgnoreCase("rl")) {
					main.reloadConfig();
					player.sendMessage(ChatColor.RED + "HappyBirthday reloaded!");
				} else
				if(cmd.getName().equalsIgnoreCase("happybirthday")) {
				if(args.length == 1){
				
					final StringBuilder bc = new StringBuilder();
					// args holds exactly one element here, so the template is appended once plus a
					// space, e.g. '&6Happy birthday %player%!' with args[0]=Steve becomes '§6Happy
					// birthday Steve! '.
					for(final String part : args){
						bc.append(main.getConfig().getString("messages.happybirthday").replace("&", "§") + " ");
					}
					Bukkit.broadcastMessage(bc.toString().replace("%player%", args[0]));
					if(main.getConfig().getBoolean("spawn-firework") == true) {
						// Only an online target gets a firework at their location; an offline name
						// still gets the broadcast.
						if(Bukkit.getPlayer(args[0]) != null) {
							Player p2 = Bukkit.getPlayer(args[0]);
							Firework f = (Firework) p2.getWorld().spawnEntity(p2.getLocation(), EntityType.FIREWORK);
							f.detonate();
							FireworkMeta fM = f.getFireworkMeta();
						    FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.BLACK).withFade(Color.WHITE).with(FireworkEffect.Type.BALL).trail(true).build();
						    fM.setPower(1);
						    fM.addEffect(effect);
						    f.setFireworkMeta(fM);
						}
					}
					if(main.getConfig().getBoolean("give-cake") == true) {
							// Every online player receives a cake named after the birthday player
							ItemStack is = new ItemStack(Material.CAKE, 1);
							// One ItemStack object is shared across the loop and renamed with the
							// same text on every pass before it is added to each online player's
							// inventory.
							for(Player pl : Bukkit.getOnlinePlayers()) {
								ItemMeta im = is.getItemMeta();
								im.setDisplayName(main.getConfig().getString("cake-name").replace("%player%", args[0]).replace("&", "§"));
								is.setItemMeta(im);
								pl.getInventory().addItem(is);
							}
							return false;
					}
					return false;
			}					
			}
		}
		}
		}
		} else {
		
				
	
			// Console and other non-player senders only reach this notice.
			sender.sendMessage("You must be a player to use this command!");
					
		}
	}
		return false;
}
}
