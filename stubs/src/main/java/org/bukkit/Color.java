// Stand-in for the Bukkit API.
package org.bukkit;

public enum Color {
	BLACK, WHITE
}
