// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

// As on a real server, a plug-in is the executor of the commands its plugin.yml declares.
public interface Plugin extends CommandExecutor {
}
