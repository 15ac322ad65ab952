// Stand-in for Bukkit's location.
package org.bukkit;

import lombok.Data;

@Data
public class Location {
	/**
	 * Holds no world, yaw or pitch, unlike Bukkit.
	 */
	final double x, y, z;

	public double distance(Location o) { return Math.hypot(Math.hypot(x - o.x, y - o.y), z - o.z); }
}
