// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private BookData meta = null;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
		if (type == Material.WRITTEN_BOOK) meta = new BookData();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	// A copy, as on a real server: changes reach the stack only through setItemMeta.
	public ItemMeta getItemMeta() {
		return meta == null ? null : new BookData(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		if (meta == null || !(itemMeta instanceof BookData)) return false;
		meta = new BookData((BookData) itemMeta);
		return true;
	}

	private static final class BookData implements BookMeta {
		private String title = null;
		private String author = null;
		private List<String> pages = new ArrayList<String>();

		BookData() {
		}

		BookData(BookData other) {
			title = other.title;
			author = other.author;
			pages = new ArrayList<String>(other.pages);
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Unlike Bukkit's BookMeta, which refuses a title longer than 32 characters and returns
		 * false, this stub keeps any title and always returns true.
		 */
		public boolean setTitle(String title) {
			this.title = title;
			return true;
		}

		public String getAuthor() {
			return author;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public List<String> getPages() {
			return new ArrayList<String>(pages);
		}

		public void setPages(List<String> pages) {
			this.pages = new ArrayList<String>(pages);
		}
	}
}
