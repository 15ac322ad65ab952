// Stand-in for Bukkit's item stack.
package org.bukkit.inventory;

import lombok.Data;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Data
public class ItemStack {
	Material type;
	int amount;
	short durability;
	ItemMeta itemMeta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/**
	 * Copies only the meta's display name.
	 */
	public ItemStack(ItemStack item) {
		this(item.type, item.amount);
		durability = item.durability;
		itemMeta.setDisplayName(item.itemMeta.getDisplayName());
	}
}
