// Stand-in for Bukkit's Player: its chat runs commands.
package org.bukkit.entity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends CommandSender {

	public Player(String name) {
		super(name);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	/**
	 * Bukkit changes operator status; this stub only prints the value.
	 */
	public void setOp(boolean value) {
		sendMessage("op: " + value);
	}

	public void chat(String message) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
		for (Listener listener : Bukkit.getPluginManager().listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
		if (event.cancelled) {
			return;
		}
		// Every message runs as a command here, slash or not.
		String[] args = message.substring(1).split(" ");
		Command command = JavaPlugin.commands.get(args[0]);
		if (command == null) {
			sendMessage("Unknown command");
		} else {
			command.executor.onCommand(this, command, args[0], Arrays.copyOfRange(args, 1, args.length));
		}
	}
}
