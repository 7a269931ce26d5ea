// Stand-in for the Bukkit API: the server console as a command sender; its messages are printed.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		((CraftServer) Bukkit.getServer()).print("[console] " + message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public boolean isOp() {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}
}
