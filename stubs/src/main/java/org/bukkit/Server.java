// Stand-in for the Bukkit API: the server, implemented by the CraftBukkit v1_8_R3 stand-in.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	/**
	 * Returns an array here, where Bukkit's 1.8 API returns a Collection of players.
	 */
	Player[] getOnlinePlayers();

	Player getPlayer(UUID id);

	Player getPlayerExact(String name);

	World getWorld(String name);

	boolean unloadWorld(World world, boolean save);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ScoreboardManager getScoreboardManager();

	ConsoleCommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	int broadcastMessage(String message);

	boolean addRecipe(Recipe recipe);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
