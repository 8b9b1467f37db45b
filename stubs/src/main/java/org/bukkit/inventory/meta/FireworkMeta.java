// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {

	private int power;
	private final List<FireworkEffect> effects = new ArrayList<>();

	/**
	 * No range check, unlike Bukkit's setPower.
	 */
	public void setPower(int power) {
		this.power = power;
	}

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public String toString() {
		return "power " + power + ", effects " + effects;
	}
}
