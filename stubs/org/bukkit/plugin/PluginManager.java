// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public Set<Listener> listeners = new HashSet<>();

	/**
	 * Unlike Bukkit, the plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
}
