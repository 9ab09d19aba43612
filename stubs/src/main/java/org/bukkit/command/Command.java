// Stand-in for the Bukkit API, so the plug-in builds and runs here; a real server provides it.
package org.bukkit.command;

public abstract class Command {
}
