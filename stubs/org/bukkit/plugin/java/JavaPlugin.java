// Stand-in for Bukkit's plugin base, which is its own config.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import lombok.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	@Getter
	Server server;
	File file;
	Map<String, Object> values, defaults;

	public void init(Server server, File dataFolder) {
		this.server = server;
		file = new File(dataFolder, "config.yml");
		reloadConfig();
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	/**
	 * Returns the plugin itself, where Bukkit returns a separate configuration object.
	 */
	public JavaPlugin getConfig() { return this; }

	public JavaPlugin options() { return this; }

	public void copyDefaults(boolean copy) {
		if (copy)
			defaults.forEach(values::putIfAbsent);
	}

	Object get(String key) { return values.getOrDefault(key, defaults.get(key)); }

	public String getString(String key) { return Objects.toString(get(key), null); }

	/**
	 * A key with neither a value nor a default throws here, where Bukkit gives 0.
	 */
	public int getInt(String key) { return ((Number) get(key)).intValue(); }

	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

	@SneakyThrows
	public void reloadConfig() {
		values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()))) : new LinkedHashMap<>();
		defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	}

	@SneakyThrows
	public void saveConfig() {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes());
	}
}
