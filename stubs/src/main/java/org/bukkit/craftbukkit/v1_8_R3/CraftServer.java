// Stand-in for CraftBukkit v1_8_R3: the server. It keeps its worlds and players in memory under its folder,
// loads and enables the plug-in named by plugin.yml, runs commands and ticks, and prints what players see.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

	private final File folder;
	private final PrintStream out;
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final List<CraftPlayer> online = new ArrayList<CraftPlayer>();
	private final Set<String> ops = new HashSet<String>();
	private final Map<String, Set<String>> permissions = new LinkedHashMap<String, Set<String>>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final List<String> errors = new ArrayList<String>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private JavaPlugin plugin;
	private boolean running = true;

	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		createWorld(new WorldCreator("world"));
	}

	public File getFolder() {
		return folder;
	}

	public void print(String line) {
		out.println(line);
	}

	/** Logs an exception a plug-in let through, as the server log would. */
	public void logError(String message, Throwable error) {
		errors.add(message + ": " + error);
		print("[error] " + message);
		error.printStackTrace(out);
	}

	public List<String> getErrors() {
		return new ArrayList<String>(errors);
	}

	public boolean isRunning() {
		return running;
	}

	/** Reads plugin.yml from the class path, creates the main class, gives it its data folder and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		String name = String.valueOf(description.get("name"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			List<String> list = aliases == null ? Collections.<String>emptyList() : (List<String>) aliases;
			PluginCommand command = new PluginCommand(entry.getKey(), list);
			commands.put(entry.getKey().toLowerCase(), command);
			for (String alias : list) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		print("[console] Enabling " + name + " v" + description.get("version"));
		plugin.setEnabled(true);
		return plugin;
	}

	public void shutdown() {
		if (running) {
			running = false;
			if (plugin != null) {
				print("[console] Disabling " + plugin.getName());
				plugin.setEnabled(false);
			}
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks && running; i++) {
			scheduler.tick();
			for (CraftPlayer player : new ArrayList<CraftPlayer>(online)) {
				player.fall();
			}
		}
	}

	// --- players ---

	public void op(String name) {
		ops.add(name.toLowerCase());
	}

	public void grant(String name, String node) {
		String key = name.toLowerCase();
		if (!permissions.containsKey(key)) {
			permissions.put(key, new HashSet<String>());
		}
		permissions.get(key).add(node);
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public boolean hasPermission(String name, String node) {
		Set<String> granted = permissions.get(name.toLowerCase());
		return isOp(name) || granted != null && granted.contains(node);
	}

	/** A client logs in and joins; returns the player, or null when the login is refused. */
	public CraftPlayer join(String name) {
		CraftPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			player = new CraftPlayer(this, name, worlds.get("world").getSpawnLocation());
			players.put(name.toLowerCase(), player);
		}
		if (online.contains(player)) {
			return player;
		}
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print("[" + name + " kicked] " + login.getKickMessage());
			return null;
		}
		online.add(player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return player;
	}

	public void quit(CraftPlayer player, String message) {
		if (online.contains(player)) {
			PlayerQuitEvent event = new PlayerQuitEvent(player, message);
			pluginManager.callEvent(event);
			online.remove(player);
			player.closeInventory();
			if (event.getQuitMessage() != null) {
				broadcastMessage(event.getQuitMessage());
			}
		}
	}

	public void quit(CraftPlayer player) {
		quit(player, "\u00A7e" + player.getName() + " left the game");
	}

	public void kick(CraftPlayer player, String reason) {
		PlayerKickEvent event = new PlayerKickEvent(player, reason, "\u00A7e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		if (!event.isCancelled() && online.contains(player)) {
			print("[" + player.getName() + " kicked] " + event.getReason());
			quit(player, event.getLeaveMessage());
		}
	}

	/**
	 * Gives an array here; CraftBukkit 1.8 returns a Collection.
	 */
	public Player[] getOnlinePlayers() {
		return online.toArray(new Player[0]);
	}

	public Player getPlayer(UUID id) {
		for (CraftPlayer player : online) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public CraftPlayer getPlayerExact(String name) {
		for (CraftPlayer player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public int broadcastMessage(String message) {
		for (CraftPlayer player : online) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	// --- worlds ---

	public World createWorld(WorldCreator creator) {
		World world = worlds.get(creator.name());
		if (world == null) {
			world = new World(this, creator.name(), creator.environment(), new File(folder, creator.name()));
			worlds.put(creator.name(), world);
		}
		return world;
	}

	/**
	 * The lookup is case-sensitive here, whereas CraftBukkit stores and finds worlds by lowercased
	 * name.
	 */
	public World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * Ignores save and will unload a world that still has players, whereas CraftBukkit refuses
	 * such a world and fires WorldUnloadEvent first.
	 */
	public boolean unloadWorld(World world, boolean save) {
		return world != null && world != worlds.get("world") && worlds.remove(world.getName()) != null;
	}

	// --- commands ---

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line: a plug-in command, else (from the console) a server command, else unknown. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		String[] args = java.util.Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = commands.get(label);
		if (command != null) {
			try {
				command.execute(sender, label, args);
			} catch (RuntimeException e) {
				logError("Unhandled exception executing command '" + commandLine + "' in plugin " + plugin.getName(), e);
				sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
			}
			return true;
		}
		if (sender instanceof ConsoleCommandSender) {
			console.sendMessage("ran /" + commandLine);
			if (label.equals("stop")) {
				shutdown();
			}
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	// --- the rest of the server ---

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public Recipe findRecipe(ItemStack result) {
		for (Recipe recipe : recipes) {
			if (recipe.getResult().getType() == result.getType()
					&& recipe.getResult().getDurability() == result.getDurability()) {
				return recipe;
			}
		}
		return null;
	}

	/**
	 * The owner is ignored and any size is taken, whereas CraftBukkit keeps the owner as the
	 * holder and rejects sizes that are not a multiple of 9.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
