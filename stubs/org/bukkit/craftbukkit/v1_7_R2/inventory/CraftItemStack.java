// Stand-in for CraftBukkit's item stack bridge.
package org.bukkit.craftbukkit.v1_7_R2.inventory;

import net.minecraft.server.v1_7_R2.ItemStack;

public class CraftItemStack {
	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) { return new ItemStack(item); }

	/**
	 * Returns its argument, unwrapped.
	 */
	public static ItemStack asCraftMirror(ItemStack stack) { return stack; }
}
