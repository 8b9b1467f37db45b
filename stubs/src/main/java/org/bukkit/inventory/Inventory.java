// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public void addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				Bukkit.getServer().print(title + " + " + item);
				return;
			}
		}
	}

	public String getTitle() {
		return title;
	}

	public ItemStack[] getContents() {
		return items;
	}

	public ItemStack getItemInHand() {
		// Slot 0 is always the hand; Bukkit uses the selected hotbar slot.
		return items[0] == null ? new ItemStack(Material.AIR, 1) : items[0];
	}

	public void setItemInHand(ItemStack item) {
		items[0] = item;
		Bukkit.getServer().print(title + " holds " + item);
	}

	public String toString() {
		return "'" + title + "' " + Arrays.stream(items).filter(Objects::nonNull).toList();
	}
}
