// Stand-in for Bukkit's command.
package org.bukkit.command;

import lombok.Data;

@Data
public class Command {
	final String name;
}
