// Stand-in for the game server: plugin, world, scheduler, console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import lombok.SneakyThrows;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<Location, Material> world = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	final JavaPlugin plugin;
	long now;

	@SneakyThrows
	public Server(File pluginsFolder) {
		Bukkit.server = this;
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, description.get("name")));
		plugin.onEnable();
	}

	/**
	 * Returns the server itself, whereas Bukkit returns a separate plugin manager.
	 */
	public Server getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored, while Bukkit ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.computeIfAbsent(now + ticks, due -> new ArrayList<>()).add(task);
	}

	public Player getPlayerExact(String name) { return players.get(name); }

	/**
	 * Only prints a line, where Bukkit spawns an item in the world.
	 */
	public void dropItemNaturally(Location location, ItemStack item) { System.out.println(item + " dropped at " + location); }

	@SneakyThrows
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("join"))
			players.put(w[1], new Player(this, w[1], Arrays.asList(w).subList(5, w.length), at(w, 2)));
		else if (w[0].equals("set"))
			world.put(at(w, 1), Material.matchMaterial(w[4]));
		else if (w[0].equals("tick"))
			for (long end = now + Long.parseLong(w[1]); now < end;) {
				now++;
				while (!tasks.isEmpty() && tasks.firstKey() <= now)
					tasks.pollFirstEntry().getValue().forEach(Runnable::run);
			}
		else {
			Player player = players.get(w[0]);
			if (w[1].equals("inv"))
				System.out.println(w[0] + " has " + player.getInventory());
			else if (w[1].startsWith("/"))
				plugin.onCommand(player, new Command(w[1].substring(1)), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			else {
				Object event = new PlayerInteractEvent(player, Action.valueOf(w[1]), w.length < 3 ? null : new Block(world, at(w, 2)), player.getItemInHand());
				// Every annotated method of every listener gets the event, with no check of
				// parameter type or priority as Bukkit makes.
				for (Listener listener : listeners)
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class))
							method.invoke(listener, event);
			}
		}
	}

	Location at(String[] w, int i) {
		return new Location(Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	public static void main(String[] args) {
		Server server = new Server(new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			try {
				server.run(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
}
