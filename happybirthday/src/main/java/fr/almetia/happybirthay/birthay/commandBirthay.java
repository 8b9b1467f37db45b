/*
 * Handles /birthday for players. It runs when the commands.birthday config flag is on and the
 * sender holds the configured permission. A bare /birthday broadcasts a message naming the player
 * and sends them a private one. The first time only, it records today's date under their UUID in
 * the plugin config and saves it. Config text has & turned into § colour codes, and %player%
 * replaced by the name.
 */
package fr.almetia.happybirthay.birthay;

import fr.almetia.happybirthay.HappyBirthay;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandBirthay implements CommandExecutor {
	
	private HappyBirthay main;
	
	public commandBirthay(HappyBirthay happyBirthay) {
		this.main = happyBirthay;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args){
		if (main.getConfig().getBoolean("commands.birthday") && cmd.getName().equalsIgnoreCase("birthday")) {
			if (sender instanceof Player) {
		        Player player = (Player) sender;
		        if(player.hasPermission(main.getConfig().getString("permission-to-use-birthday"))) {
		        	// With any arguments the command does nothing past the permission check.
		        	if (args.length == 0) {
		        		Bukkit.broadcastMessage(main.getConfig().getString("messages.birthday-broadcast").replace("&", "§").replace("%player%", player.getName()));
		        		player.sendMessage(main.getConfig().getString("messages.birthday-private-message").replace("&", "§"));
		        		// Whether Players.<uuid> is set decides the first call; later calls only
		        		// get birthday-already-set, so the stored date is not changed here.
		        		if (main.getConfig().isSet("Players." + player.getUniqueId().toString()) == false) {
		        			main.getConfig().createSection("Players." + player.getUniqueId().toString());
		        			main.getConfig().set("Players." + player.getUniqueId().toString(), player.getName());
		        			
		        			Date now = new Date();
		        			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		        			// Stored as day-month-year text, such as 05-03- followed by the
		        			// four-digit year, under Players.<uuid>.<name>; the join listener
		        			// matches its day-month prefix.
		        			main.getConfig().set("Players." + player.getUniqueId().toString() + "." + player.getName(), format.format(now));
		        			
		        			// Writes the change to the config file so the record survives
		        			// restarts.
		        			main.saveConfig();
		        			
		        			player.sendMessage(this.main.getConfig().getString("messages.birthday-set").replace("&", "§"));
		        		}else {
		        			player.sendMessage(this.main.getConfig().getString("messages.birthday-already-set").replace("&", "§"));
		        		}
		        	}
		        }else {
		        	player.sendMessage(this.main.getConfig().getString("messages.no-permission").replace("&", "§"));
		        }
			}else {
				sender.sendMessage("You must be a player to use this command!");
	        }
		}
		return false;
	}

}
