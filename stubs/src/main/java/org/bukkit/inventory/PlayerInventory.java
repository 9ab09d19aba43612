// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit.inventory;

public interface PlayerInventory {
	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getItemInOffHand();

	void setItemInOffHand(ItemStack item);

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);
}
