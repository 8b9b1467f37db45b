// Stand-in for the Bukkit API.
package org.bukkit.entity;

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
	private Inventory open;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		open = inventory = new Inventory(36, name);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Ignores the name and checks operator status; Bukkit checks the named permission.
		return UUID.nameUUIDFromBytes(name.getBytes());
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
		open = inventory;
	}

	/**
	 * Returns what was open, unlike Bukkit's void method.
	 */
	public Inventory closeInventory() {
		Inventory closed = open;
		open = inventory;
		return closed;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}
}
