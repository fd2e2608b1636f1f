/*
 * Handles the /login <password> command for players by comparing the single argument with the
 * "password" value in the plugin's password.yml and granting operator status on a match. Wrong
 * attempts are counted per player UUID. On the call after the third failure, a 300-second lockout
 * starts, and during it the command only reports the seconds remaining. Once the lockout expires,
 * the counters reset. Non-player senders get no response.
 */
package org.Zalladex.Commands;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.Zalladex.Main.main;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class login_COMMAND implements CommandExecutor {
	
	/**
	 * These static maps are shared by every executor instance and are held only in memory, so
	 * counts and lockouts start empty again after a restart.
	 */
	private static HashMap<UUID, Boolean> logedin = new HashMap<>();
	private static HashMap<UUID, Integer> logins = new HashMap<>();
	/**
	 * Lockout end time as an absolute epoch-millisecond value.
	 */
	private static HashMap<UUID, Long> loginbannedtime = new HashMap<>();
	private static HashMap<UUID, Boolean> loginbanned = new HashMap<>();
	
	Integer i = 0;
	private int cooldowntime = 300;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
 			if (args.length == 0) {
                p.sendMessage("§cPlease use: /login <password>");
               } else if (args.length == 1) {
				if (loginbannedtime.containsKey(p.getUniqueId())) {
					 if (loginbannedtime.get(p.getUniqueId()) > System.currentTimeMillis()) {
						// Integer division truncates, e.g. 4,999 ms remaining is shown as 4
						// seconds.
						long timeleft = (loginbannedtime.get(p.getUniqueId()) - System.currentTimeMillis()) / 1000;
						p.sendMessage("§cPlease wait "+timeleft+" Seconds!");
						return true;
					 } else if (loginbannedtime.get(p.getUniqueId()) < System.currentTimeMillis()) {
						// Once the lockout has passed, clear the ban and zero the counter so the
						// player gets three fresh tries.
						loginbanned.put(p.getUniqueId(), false);
						loginbannedtime.remove(p.getUniqueId());
						logins.put(p.getUniqueId(), 0);
					 }
				}
				if (logins.containsKey(p.getUniqueId())) {
					// The ban starts here, on the call after the third failure: with a count of 3
					// this stores now + 300 × 1000 = 300,000 ms.
					if (3 - logins.get(p.getUniqueId()) <= 0) {
						p.sendMessage("§cYou already used all Tries!");
						loginbanned.put(p.getUniqueId(), true);
						loginbannedtime.put(p.getUniqueId(), System.currentTimeMillis() + (cooldowntime * 1000));
					}
				}
				File password = new File(main.getPlugin().getDataFolder(), "password.yml");
				YamlConfiguration yaml = YamlConfiguration.loadConfiguration(password);
				if (loginbanned.get(p.getUniqueId()) == null || loginbanned.get(p.getUniqueId()) == false) {
					if (password.exists()) {
						// A missing password key yields null, which never equals the argument, so
						// it counts as a failed try.
						if (args[0].equals(Objects.toString(yaml.get("password"), null))) {
							p.setOp(true);
							logedin.put(p.getUniqueId(), true);
							p.sendMessage("§aThe Login was sucessfully!");
						} else {
							p.sendMessage("§cThe Password wasnt correct! Please Try again!");
							// An absent count defaults to 0, so the first failure stores 1 and
							// reports 2 tries left.
							logins.put(p.getUniqueId(), logins.getOrDefault(p.getUniqueId(), 0) + 1);
							p.sendMessage("§cTries left: " + (3 - logins.get(p.getUniqueId())));
						}
					} else {
						// Only the console is told; the player gets no message.
						Bukkit.getConsoleSender().sendMessage("§cThe File has not been found!");
					}
				}
                } else {
                  p.sendMessage("§cPlease use: /login <password>");
                }
		}
		return true;
	}

}
