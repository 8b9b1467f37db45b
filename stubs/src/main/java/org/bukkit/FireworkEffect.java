// Stand-in for the Bukkit API.
package org.bukkit;

public class FireworkEffect {

	public enum Type {
		BALL
	}

	private String description = "";

	/**
	 * Builder and effect are one object; Bukkit's builder builds a separate effect.
	 */
	public static FireworkEffect builder() {
		return new FireworkEffect();
	}

	public FireworkEffect flicker(boolean flicker) {
		return add("flicker " + flicker);
	}

	public FireworkEffect trail(boolean trail) {
		return add("trail " + trail);
	}

	public FireworkEffect withColor(Color color) {
		return add("colour " + color);
	}

	public FireworkEffect withFade(Color fade) {
		return add("fade " + fade);
	}

	public FireworkEffect with(Type type) {
		return add(type.toString());
	}

	public FireworkEffect build() {
		return this;
	}

	private FireworkEffect add(String part) {
		description += part + "; ";
		return this;
	}

	public String toString() {
		return description;
	}
}
