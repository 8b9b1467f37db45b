package fr.almetia.happybirthay.birthay;

import fr.almetia.happybirthay.HappyBirthay;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandBirthay implements CommandExecutor{

	private HappyBirthay main;

	 public commandBirthay(HappyBirthay pl) {
		main=pl;
		
	}

	 public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		 if(main.getConfig().getBoolean("commands.birthday") == true) {
			if(cmd.getName().equalsIgnoreCase("birthday")) {
				if(sender instanceof Player) {	
					Player player = (Player) sender;
					if (!player.hasPermission(main.getConfig().getString("permission-to-use-birthday"))) {
						player.sendMessage(main.getConfig().getString("messages.no-permission").replace("&", "§"));
						    } else {
							Bukkit.broadcastMessage(main.getConfig().getString("messages.birthday-broadcast").replace("&", "§").replace("%player%", player.getName()));
							player.sendMessage(main.getConfig().getString("messages.birthday-private-message").replace("&", "§"));	
						}
						} else {
					sender.sendMessage("You must be a player to use this command!");
					}
			}

		}
		 return false;
	 }
}
