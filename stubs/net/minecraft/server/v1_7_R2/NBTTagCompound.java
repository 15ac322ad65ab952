// Stand-in for the NBT compound.
package net.minecraft.server.v1_7_R2;

import java.util.TreeMap;

public class NBTTagCompound extends TreeMap<String, Object> {
	public void set(String key, Object value) { put(key, value); }
}
