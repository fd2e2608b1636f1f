// Stand-in for the Bukkit server: runs "<player> <command>" lines from stdin.
package org.bukkit;

import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return new CommandSender("CONSOLE");
	}

	/**
	 * Bukkit has no such method; this creates the plugin.yml main class and enables it.
	 */
	public static void enable() throws Exception {
		((JavaPlugin) Class.forName((String) JavaPlugin.description.get("main")).newInstance()).onEnable();
	}

	public static void main(String[] args) throws Exception {
		enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			new Player(line[0]).chat(line[1]);
		}
	}
}
