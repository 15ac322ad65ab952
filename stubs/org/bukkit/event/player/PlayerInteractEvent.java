// Stand-in for Bukkit's click event.
package org.bukkit.event.player;

import lombok.Data;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Lacks block face and cancelling.
 */
@Data
public class PlayerInteractEvent {
	final Player player;
	final Action action;
	final Block clickedBlock;
	final ItemStack item;
}
