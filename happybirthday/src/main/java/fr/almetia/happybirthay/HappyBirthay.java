/*
 * Bukkit plugin entry point. On enable it writes the bundled default config if none exists and
 * registers the join and inventory-close listener. It then binds the happybirthday, gift and
 * birthday commands to their executors, each given this plugin for config access.
 */
package fr.almetia.happybirthay;

import fr.almetia.happybirthay.birthay.commandBirthay;
import fr.almetia.happybirthay.commands.CommandHB;
import fr.almetia.happybirthay.gift.CommandGift;
import fr.almetia.happybirthay.listeners.HappyBirthdayListeners;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HappyBirthay extends JavaPlugin{
	
	public void onEnable() {
		
		PluginManager pm = this.getServer().getPluginManager();
		
		saveDefaultConfig();
		
		System.out.println("[HappyBirthday] Plugin Enabled.");
		
		pm.registerEvents(new HappyBirthdayListeners(this), this);
		
		// getCommand returns null for a command not declared in plugin.yml, so all three names
		// must be declared there.
		getCommand("happybirthday").setExecutor(new CommandHB(this));
		getCommand("gift").setExecutor(new CommandGift(this));
		getCommand("birthday").setExecutor(new commandBirthay(this));

		
	}
	
	public void onDisable() {
		
		System.out.println("[HappyBirthday] Plugin disabled.");
	}

}
