// Stand-in for the player's inventory on the stand-in server: 36 slots, of which the main hand holds
// slot 0, and an off hand apart from them. An empty hand reads as air of amount 0 and an empty slot
// as null, as on a real server.
package org.bukkit.standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private ItemStack offHand = null;

	/**
	 * Unlike a real server, the held slot here is always 0.
	 */
	public ItemStack getItemInMainHand() {
		return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0];
	}

	public void setItemInMainHand(ItemStack item) {
		slots[0] = item;
	}

	public ItemStack getItemInOffHand() {
		return offHand == null ? new ItemStack(Material.AIR, 0) : offHand;
	}

	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}
}
