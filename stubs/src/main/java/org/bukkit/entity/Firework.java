// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {

	private final Location location;
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		this.location = location;
	}

	public void detonate() {
		Bukkit.getServer().nextTick.add(() -> Bukkit.getServer().print("FIREWORK detonated at " + location + ": " + meta));
	}

	/**
	 * Returns the live meta; Bukkit returns a copy.
	 */
	public FireworkMeta getFireworkMeta() {
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
	}
}
