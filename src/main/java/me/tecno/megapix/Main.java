/*
 * Gives out a named tool that can break bedrock in a Bukkit server plugin. On enable, the listener
 * is registered, default config keys are written and the settings are loaded into fields. The
 * command reads those fields to build the named item, or reloads them. The interact handler finds
 * the tool by its item type and display name. It then schedules a delayed task that turns the
 * bedrock to air, wears the held item and can drop an item.
 */
package me.tecno.megapix;

import java.util.ArrayList;

import net.minecraft.server.v1_7_R2.NBTTagCompound;
import net.minecraft.server.v1_7_R2.NBTTagList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * The sender's name is appended each time the one-argument give form runs, even when the
	 * target is offline.
	 */
	ArrayList<String> bedrockMiners = new ArrayList<String>();
	/**
	 * Delay in seconds before a clicked bedrock block breaks; it is converted to ticks when
	 * scheduled.
	 */
	int time;
	ItemStack reqItem;
	int minBreakY;
	boolean Drop;
	ItemStack ItemDropped;
	String Name;
	int Damage;
	boolean Glow;

	/**
	 * Defaults are copied and saved before loadSettings, so keys missing from the server's file
	 * get default values before they are read.
	 */
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveConfig();
		loadSettings();
	}

	/**
	 * Called at enable and after the reload command, so the command and the listener see the
	 * current file's values.
	 */
	void loadSettings() {
		Name = getConfig().getString("Name");
		time = getConfig().getInt("Time");
		reqItem = new ItemStack(Material.matchMaterial(getConfig().getString("Item")));
		minBreakY = getConfig().getInt("Min-Break-Y");
		Drop = getConfig().getBoolean("Drop");
		ItemDropped = new ItemStack(Material.matchMaterial(getConfig().getString("ItemDropped")));
		Damage = getConfig().getInt("Damage");
		Glow = getConfig().getBoolean("Glow");
	}

	// An empty "ench" list makes the item render with the enchantment glow
	public static ItemStack addGlow(ItemStack item) {
		// Works on a native copy, so the passed item is left unchanged; the result is a mirror of
		// that modified copy.
		net.minecraft.server.v1_7_R2.ItemStack nmsStack = CraftItemStack
				.asNMSCopy(item);
		NBTTagCompound tag = null;
		if (!nmsStack.hasTag()) {
			tag = new NBTTagCompound();
			nmsStack.setTag(tag);
		}
		// If the stack already had a tag, that tag is reused so its other data, such as the
		// display name, is kept; only the "ench" key is replaced.
		if (tag == null)
			tag = nmsStack.getTag();
		NBTTagList ench = new NBTTagList();
		tag.set("ench", ench);
		nmsStack.setTag(tag);
		return CraftItemStack.asCraftMirror(nmsStack);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String args[]) {
		if (cmd.getName().equalsIgnoreCase("megapix")) {
			Player player = (Player) sender;
			if (player.hasPermission("megapix.use")) {
				// With no arguments, an info banner is printed.
				if (args.length == 0) {
					player.sendMessage(ChatColor.GOLD + "-----[ MEGAPIX INFO ]--------");
					player.sendMessage(ChatColor.GOLD + "MegaPix by ExampleDev");
					player.sendMessage(ChatColor.GOLD + "Created 9th April 2014");
					player.sendMessage(ChatColor.GOLD + "Developed for Sample Network");
					player.sendMessage(ChatColor.GOLD + "---------------------------");
				} else if (args.length == 1) {
					// Rereads the file, refreshes the fields and returns before the give path.
					if(args[0].equalsIgnoreCase("reload")){
                                        	reloadConfig();
						loadSettings();
                                        	player.sendMessage(ChatColor.GREEN+ "MegaPix Reloaded!");
                                        	return true;
                                	}
					bedrockMiners.add(player.getName());
					
					Player targetPlayer = player.getServer().getPlayerExact(args[0]);
					if(targetPlayer==null){
						player.sendMessage(args[0] + " is not online!");
					}else{
						// The listener recognises the tool by this dark aqua prefix plus Name.
						ItemStack megapix = new ItemStack(reqItem.getType(), 1);
						ItemMeta im = megapix.getItemMeta();
						im.setDisplayName(ChatColor.DARK_AQUA+Name);
						megapix.setItemMeta(im);
						targetPlayer.sendMessage(ChatColor.GOLD + targetPlayer.getName() + " has been granted a "+Name+"!");
						targetPlayer.getInventory().addItem(Glow ? addGlow(megapix) : megapix);
						targetPlayer.playSound(targetPlayer.getLocation(), Sound.ORB_PICKUP, 10, 1);
					}
				} else if (args.length == 2) {
					player.sendMessage(ChatColor.DARK_RED+"Too many arguments! Correct format: /megapix <player>");
				}
			} else {
				player.sendMessage(ChatColor.DARK_RED+"You do not have permission to use that command.");
			}

		}
		// True is returned on every path, so Bukkit never prints the command's usage text.
		return true;

	}

	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerInteract(PlayerInteractEvent event) {
		final Block block = event.getClickedBlock();
		final Player p = event.getPlayer();
		// Only left clicks on a block get past this check; a left click in air has a null block
		// and is rejected too.
		if (block==null||event.getAction()==Action.RIGHT_CLICK_AIR||event.getAction()==Action.RIGHT_CLICK_BLOCK||event.getAction()==Action.PHYSICAL) {
			return;
		} else {
			if (p.hasPermission("megapix.mine")) {
				ItemStack item = p.getItemInHand();
				if (item.getType()==reqItem.getType()) {
					
					// The name comes from the config, not the field, so the comparison sees the
					// file's current value.
					if ((ChatColor.DARK_AQUA+getConfig().getString("Name")).equals(event.getItem().getItemMeta().getDisplayName())) {
						
						if (event.getClickedBlock().getType().equals(Material.BEDROCK)) {
							// Bedrock below minBreakY is left alone: with a minimum of 5, a block
							// at y=4 is skipped and one at y=5 breaks.
							if (block.getLocation().getY()<minBreakY){
								return;
							}
							// Bukkit runs 20 ticks per second, so a time of 3 schedules the break
							// 60 ticks later.
							Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
								@Override
								public void run() {
            								// After the delay, the task checks that the player is
            								// within 6 blocks, the block is still bedrock and the
            								// player still has the mine permission.
            								if (p.getLocation().distance(block.getLocation())<6) {
									if (event.getClickedBlock().getType().equals(Material.BEDROCK)) {
										if (!p.hasPermission("megapix.mine")){
											return;
										}
										block.setType(Material.AIR);
            									p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 10, 1);
										// Adds Damage to the pick's durability value, where a
										// higher value means more wear.
										item.setDurability((short) (item.getDurability()+Damage));
										// The dropped material is read from the config at each
										// break.
										if(Drop){
											ItemStack stack = new ItemStack(Material.matchMaterial(getConfig().getString("ItemDropped")), 1);
											p.getWorld().dropItemNaturally(block.getLocation(), stack);
										}                   								
            								}
        								
								}
								}
							}, time*20);
 			
						}
					}
				}
			}
		}
	}
}
