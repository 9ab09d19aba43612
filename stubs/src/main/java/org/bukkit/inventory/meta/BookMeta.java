// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
	String getTitle();

	boolean setTitle(String title);

	String getAuthor();

	void setAuthor(String author);

	List<String> getPages();

	void setPages(List<String> pages);
}
