// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {

	private final World world;
	private final String text;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		// Keeps coordinates only as text.
		text = "(" + x + ", " + y + ", " + z + ")";
	}

	public World getWorld() {
		return world;
	}

	public String toString() {
		return text;
	}
}
