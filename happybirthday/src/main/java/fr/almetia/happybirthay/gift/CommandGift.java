/*
 * Handles /gift. A player gives the item in their hand to another online player, who sees it in a
 * nine-slot inventory titled with the giver's name. The config string commands.gift is compared as
 * text to 'false' and 'true'. Then the sender must be a player with the configured permission,
 * name one online target and hold a non-air item. The giver's hand is cleared after the item is
 * placed in the new inventory.
 */
package fr.almetia.happybirthay.gift;

import fr.almetia.happybirthay.HappyBirthay;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CommandGift implements CommandExecutor{

	private HappyBirthay main;

	public CommandGift(HappyBirthay pl) {
		main=pl;
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(main.getConfig().getString("commands.gift").equalsIgnoreCase("false")) {
			sender.sendMessage("§cCommand disable!");
	
		return false;
	}
		// A commands.gift value other than true or false falls through to return false with no
		// message.
		if(main.getConfig().getString("commands.gift").equalsIgnoreCase("true")) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("gift")) {
			if (!player.hasPermission(main.getConfig().getString("permission-to-use-gift"))) {
				player.sendMessage(main.getConfig().getString("messages.no-permission").replace("&", "§"));
				    } else {
				    	
	if(args.length == 0) {
		player.sendMessage(ChatColor.RED + "Command: /gift <player>");
				} else {
	String targetname = args[0];
					
	// The target is looked up before the argument count is checked, so '/gift Steve extra' with
	// Steve offline reports not found rather than usage.
	if(Bukkit.getPlayer(targetname) == null) {
				player.sendMessage(ChatColor.RED + "Player §f" + args[0] + " §cnot found!");
				} else {
				if(args.length == 1) {
					
				if(sender instanceof Player) {
					// An empty hand reads as an AIR stack, which the next check rejects.
					ItemStack Gift = player.getInventory().getItemInHand();						
			if(Gift.getType() != Material.AIR) {
			Player player2 = Bukkit.getPlayer(args[0]);
			// The gift is shown to the receiver in a one-row inventory
			Inventory inv = Bukkit.createInventory(player2, 9, "§cGift from §6§l" + player.getName());
			player2.sendMessage(ChatColor.GOLD + "You have received a gift from " + player.getName());
							
			inv.addItem(Gift);

			// The hand is emptied only after the item has been added to the gift inventory.
			player.getInventory().setItemInHand(null);
							
			player2.openInventory(inv);
												
			// Only a delivered gift returns true; every other path ends in false.
			return true;
				} else {
			player.sendMessage(ChatColor.RED + "You must have an item in your hand!");
				}	
				}
				}else if(args.length >= 2) {
			sender.sendMessage(ChatColor.RED + "Command: /gift <player>\"");
				}
				}
					}
						}}
							} else {

		
			sender.sendMessage("You must be a player to use this command!");
		
							}
						}
	
	return false;
	}
}
