// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
