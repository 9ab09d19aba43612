// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
}
