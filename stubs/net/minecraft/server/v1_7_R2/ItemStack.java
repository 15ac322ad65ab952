// Stand-in for the server item stack, with its NBT tag.
package net.minecraft.server.v1_7_R2;

import lombok.*;

@Getter
@Setter
@ToString(callSuper = true)
public class ItemStack extends org.bukkit.inventory.ItemStack {
	NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack item) {
		super(item);
		if (item instanceof ItemStack && ((ItemStack) item).hasTag())
			tag = (NBTTagCompound) ((ItemStack) item).tag.clone();
	}

	public boolean hasTag() { return tag != null; }
}
