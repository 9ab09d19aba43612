// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	PlayerInventory getInventory();

	void updateInventory();
}
