// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA, DARK_RED, GOLD, GREEN;

	@Override
	public String toString() { return "\u00a7" + "346a".charAt(ordinal()); }
}
