// Stand-in for a Minecraft server, so the plug-in can be started here: it loads the plug-in that
// plugin.yml names, puts one player online and reads commands from standard input. A line that
// starts with "/" is typed by the player, any other by the console.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
	public final StandInPlayer player;
	private final CommandSender console;
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	public StandInServer(PrintStream out) throws Exception {
		player = new StandInPlayer(out);
		console = message -> out.println("[to console] " + message);
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	// Nothing on this stand-in raises events, so a registered listener is never called.
	public void registerEvents(Listener listener, Plugin owner) {
	}

	public void dispatch(String line) {
		CommandSender sender = line.startsWith("/") ? player : console;
		String[] words = line.substring(sender == player ? 1 : 0).split(" ");
		String label = words[0];
		// Aliases in plugin.yml are not looked up here, though a real server accepts them.
		Map<String, Object> command = description.getCommands().get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. ");
		} else if (!plugin.onCommand(sender, new Command() {}, label, Arrays.copyOfRange(words, 1, words.length))
				&& command.get("usage") != null) {
			// As on a real server, a command that returns false is answered with its usage.
			sender.sendMessage(command.get("usage").toString().replace("<command>", label));
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			line = line.trim();
			if (!line.isEmpty()) server.dispatch(line);
		}
	}
}
