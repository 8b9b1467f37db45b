/*
 * Reacts to two player events using the plugin config. On join, when the birthday feature is on
 * and the player has a record, it compares the stored dd-MM-yyyy text with today's dd-MM and sends
 * the birthday message on a match. When an inventory titled with the gift prefix closes, each
 * non-null item in it is added to the closing player's inventory.
 */
package fr.almetia.happybirthay.listeners;

import fr.almetia.happybirthay.HappyBirthay;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class HappyBirthdayListeners implements Listener {

	private HappyBirthay main;

	public HappyBirthdayListeners(HappyBirthay main) {
		this.main = main;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (main.getConfig().getBoolean("commands.birthday")) {
			if (main.getConfig().isSet("Players." + p.getUniqueId().toString()) == true) {
				Date now = new Date();
				SimpleDateFormat format = new SimpleDateFormat("dd-MM");
				// String.valueOf turns a missing value into the text null, which never starts with
				// a dd-MM string, so no message is sent.
				if(String.valueOf(main.getConfig().get("Players." + p.getUniqueId().toString() + "." + p.getName())).startsWith(format.format(now))) {
					p.sendMessage(this.main.getConfig().getString("messages.today-is-my-birthday").replace("&", "§"));	
				}
			}
		}
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		// The title prefix, including its § colour code, is the only test for a gift inventory.
		if (e.getInventory().getTitle().startsWith("§cGift from")) {
			for (ItemStack item : e.getInventory().getContents()) {
				if (item != null) {
					e.getPlayer().getInventory().addItem(item);
				}
			}
		}
	}
	
}
