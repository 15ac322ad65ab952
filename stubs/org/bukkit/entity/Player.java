// Stand-in for a player: it prints what it reads and hears.
package org.bukkit.entity;

import java.util.List;
import lombok.Data;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

@Data
public class Player implements CommandSender {
	final Server server;
	final String name;
	final List<String> permissions;
	final Location location;
	final PlayerInventory inventory = new PlayerInventory();

	public Server getWorld() { return server; }

	/**
	 * Reads the first slot, not Bukkit's held slot.
	 */
	public ItemStack getItemInHand() { return inventory.isEmpty() ? new ItemStack(Material.AIR) : inventory.get(0); }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	/**
	 * Prints instead of messaging.
	 */
	public void sendMessage(String message) { System.out.println(name + " reads " + message); }

	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
}
