// Stand-in for a block of the world.
package org.bukkit.block;

import java.util.Map;
import lombok.Data;
import org.bukkit.Location;
import org.bukkit.Material;

@Data
public class Block {
	final Map<Location, Material> world;
	final Location location;

	public Material getType() { return world.getOrDefault(location, Material.AIR); }

	public void setType(Material type) {
		world.put(location, type);
		// Also prints the change, unlike Bukkit.
		System.out.println(location + " is now " + type);
	}
}
