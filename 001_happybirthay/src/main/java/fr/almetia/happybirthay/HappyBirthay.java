package fr.almetia.happybirthay;

import fr.almetia.happybirthay.birthay.commandBirthay;
import fr.almetia.happybirthay.commands.CommandHB;
import fr.almetia.happybirthay.gift.CommandGift;

import org.bukkit.plugin.java.JavaPlugin;

public class HappyBirthay extends JavaPlugin{
	
	public void onEnable() {
		saveDefaultConfig();
		System.out.println("[HappyBirthday] Plugin Enabled.");
		getCommand("happybirthday").setExecutor(new CommandHB(this));
		getCommand("gift").setExecutor(new CommandGift(this));
		getCommand("birthday").setExecutor(new commandBirthay(this));
		
	}
	public void onDisable() {
		System.out.println("[HappyBirthday] Plugin disabled.");
	}

}
