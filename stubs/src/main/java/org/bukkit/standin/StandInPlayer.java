// Stand-in for the one player online on the stand-in server: what is sent to the player, and the
// inventory that updateInventory sends to the player's client, are printed.
package org.bukkit.standin;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInPlayer implements Player {
	private final PrintStream out;
	private final StandInInventory inventory = new StandInInventory();

	StandInPlayer(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println("[to player] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
		out.println("[inventory]");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			show((slot == 0 ? "main hand, slot " : "slot ") + slot, inventory.getItem(slot));
		}
		show("off hand", inventory.getItemInOffHand());
	}

	private void show(String where, ItemStack item) {
		if (item == null || item.getAmount() == 0) return;
		out.println("  " + where + ": " + item.getAmount() + " " + item.getType());
		ItemMeta meta = item.getItemMeta();
		if (meta instanceof BookMeta) {
			BookMeta book = (BookMeta) meta;
			out.println("    title: " + book.getTitle() + ", author: " + book.getAuthor());
			List<String> pages = book.getPages();
			for (int page = 0; page < pages.size(); page++) {
				out.println("    --- page " + (page + 1) + " ---");
				out.println(pages.get(page));
			}
		}
	}
}
