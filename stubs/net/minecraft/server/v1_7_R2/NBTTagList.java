// Stand-in for the NBT list.
package net.minecraft.server.v1_7_R2;

import java.util.ArrayList;

public class NBTTagList extends ArrayList<Object> {
}
