// Stand-in for Bukkit's materials.
package org.bukkit;

public enum Material {
	AIR, BEDROCK, STONE, DIAMOND_PICKAXE;

	public static Material matchMaterial(String name) { return valueOf(name.toUpperCase()); }
}
