// Stand-in for a player's inventory.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory extends ArrayList<ItemStack> {
	public void addItem(ItemStack... items) { Collections.addAll(this, items); }
}
