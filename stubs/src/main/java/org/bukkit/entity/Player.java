// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private final Inventory inventory;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		inventory = new Inventory(36, name);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		return Bukkit.getServer().ops.contains(name.toLowerCase());
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		Bukkit.getServer().print(name + " opens " + inventory);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}
}
