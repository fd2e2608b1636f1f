/*
 * On startup, the plugin stores itself statically, registers as a listener, and binds the /login
 * executor. If password.yml is missing, it writes a random password to that file. As a listener,
 * it cancels /op and /minecraft:op when players type them.
 */
package org.Zalladex.Main;

import java.io.File;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import org.Zalladex.Commands.login_COMMAND;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	
	private static main plugin;
	
	public void onEnable() {
		register();
		// The login executor reads the data folder through getPlugin, so this must be set before
		// any /login runs.
		plugin = this;
		File password = new File(plugin.getDataFolder(), "password.yml");
		// Loading a file that does not exist gives an empty configuration, which is filled below.
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(password);
		if (!password.exists()) {
			try {
				// Twelve random bytes encode to 16 URL-safe Base64 characters without padding.
				byte[] bytes = new byte[12];
				new SecureRandom().nextBytes(bytes);
				yaml.set("password", Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
				yaml.save(password);
				Bukkit.getConsoleSender().sendMessage("§aThe initial password has been saved to password.yml");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
          
	}
	
	private void register() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(this, this);
		getCommand("login").setExecutor(new login_COMMAND());
	}
	
	public static main getPlugin() {
		return plugin;
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		String msg = e.getMessage();
		String[] args = msg.split(" ");
		Player p = e.getPlayer();
		boolean blocked = false;
		// Only the first space-separated token is checked, after lowercasing, so "/OP name" is
		// blocked as well.
		if (Arrays.asList("/op", "/minecraft:op").contains(args[0].toLowerCase())) {
			blocked = true;
		}
		if (blocked) {
			e.setCancelled(true);
			p.sendMessage("§cThe Command was blocked");
		}
	}

}
