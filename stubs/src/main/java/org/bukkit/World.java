// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

public class World {

	/**
	 * Always returns a Firework.
	 */
	public Firework spawnEntity(Location location, EntityType type) {
		Bukkit.getServer().print(type + " spawned at " + location);
		return new Firework(location);
	}
}
