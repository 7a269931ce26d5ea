// Stand-in host: the console a user starts. It boots the stand-in server in target/server (or the folder
// given), loads and enables the plug-in, then reads verbs from standard input (see README.md) until `stop`
// or the end of input. Time passes only with `tick`.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class Console {

	private final CraftServer server;

	public Console(CraftServer server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "target/server"), System.out);
		server.loadPlugin();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.isRunning() && (line = in.readLine()) != null) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				server.print("> " + line);
				console.run(line.trim());
			}
		}
		server.shutdown();
	}

	/** Runs one console line. */
	public void run(String line) {
		String[] w = line.split(" +");
		try {
			switch (w[0]) {
			case "join": server.join(w[1]); return;
			case "quit": server.quit(online(w[1])); return;
			case "kick": server.kick(online(w[1]), rest(w, 2)); return;
			case "op": server.op(w[1]); return;
			case "perm": server.grant(w[1], w[2]); return;
			case "console": server.dispatchCommand(server.getConsoleSender(), rest(w, 1)); return;
			case "stop": server.shutdown(); return;
			case "tick": server.tick(Integer.parseInt(w[1])); return;
			case "set": block(w, 1).setType(Material.valueOf(w[5])); return;
			case "decay": decay(block(w, 1)); return;
			case "kill": kill(EntityType.valueOf(w[1]), block(w, 2).getLocation()); return;
			case "rain": rain(world(w[1])); return;
			case "ping": ping(); return;
			case "info": info(online(w[1])); return;
			case "inv": inv(online(w[1])); return;
			case "block": showBlock(block(w, 1)); return;
			default: player(online(w[0]), w, line);
			}
		} catch (RuntimeException e) {
			server.print("[console] cannot run '" + line + "': " + e);
		}
	}

	private void player(CraftPlayer p, String[] w, String line) {
		if (w[1].startsWith("/")) {
			p.performCommand(rest(w, 1));
			return;
		}
		switch (w[1]) {
		case "say": p.chat(rest(w, 2)); return;
		case "click": p.click(Integer.parseInt(w[2])); return;
		case "close": p.closeInventory(); return;
		case "hold": p.hold(Integer.parseInt(w[2])); return;
		case "use": p.use(); return;
		case "useon": p.useOn(online(w[2])); return;
		case "open": p.open(at(p.getWorld(), w, 2)); return;
		case "break": p.breakBlock(at(p.getWorld(), w, 2)); return;
		case "place": p.placeBlock(at(p.getWorld(), w, 2), Material.valueOf(w[5])); return;
		case "move": p.move(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
				Double.parseDouble(w[4]))); return;
		case "portal": p.portal(); return;
		case "damage": p.damage(Double.parseDouble(w[2]), DamageCause.valueOf(w[3]), w.length > 4 ? damager(w[4]) : null); return;
		case "hunger": p.hunger(Integer.parseInt(w[2])); return;
		case "craft": p.craft(item(w[2])); return;
		case "eat": p.eat(); return;
		default: server.print("[console] unknown verb in '" + line + "'");
		}
	}

	private CraftPlayer online(String name) {
		CraftPlayer player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private World world(String name) {
		World world = server.getWorld(name);
		if (world == null) {
			throw new IllegalArgumentException("no world " + name);
		}
		return world;
	}

	private static String rest(String[] w, int from) {
		return String.join(" ", Arrays.copyOfRange(w, from, w.length));
	}

	private static Block at(World world, String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private Block block(String[] w, int from) {
		return at(world(w[from]), w, from + 1);
	}

	private Entity damager(String by) {
		return by.startsWith("arrow:") ? new CraftEntity.Shot(online(by.substring(6))) : online(by);
	}

	private static ItemStack item(String spec) {
		String[] parts = spec.split(":");
		return new ItemStack(Material.valueOf(parts[0]), 1, parts.length > 1 ? Short.parseShort(parts[1]) : 0);
	}

	private void decay(Block block) {
		LeavesDecayEvent event = new LeavesDecayEvent(block);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			// The leaves turn to air with no drops, unlike the game, where decaying leaves may
			// drop saplings or apples.
			block.setType(Material.AIR);
		}
	}

	private void kill(EntityType type, Location location) {
		CraftEntity.Mob mob = new CraftEntity.Mob(type, location);
		List<ItemStack> drops = new java.util.ArrayList<ItemStack>();
		// At most one item, the type's single drop, is offered to the event, whereas a death in
		// the game rolls its drops and also gives experience.
		if (type.getDrop() != null) {
			drops.add(new ItemStack(type.getDrop()));
		}
		server.print("[" + location.getWorld().getName() + "] " + type + " died at " + World.at(location));
		EntityDeathEvent event = new EntityDeathEvent(mob, drops);
		server.getPluginManager().callEvent(event);
		for (ItemStack drop : event.getDrops()) {
			location.getWorld().dropItemNaturally(location, drop);
		}
	}

	private void rain(World world) {
		WeatherChangeEvent event = new WeatherChangeEvent(world, true);
		server.getPluginManager().callEvent(event);
		// The event's outcome is only printed: the world keeps no weather state, so it never turns
		// rainy as it would in the game.
		server.print("[" + world.getName() + "] " + (event.isCancelled() ? "the weather stays clear" : "rain starts"));
	}

	private void ping() {
		// Built with a message of the day alone, where the server's event also carries the
		// pinger's address and the player counts.
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
		server.getPluginManager().callEvent(event);
		server.print("[ping] " + event.getMotd());
	}

	private void info(CraftPlayer p) {
		String tag = "[info " + p.getName() + "] ";
		Location l = p.getLocation();
		server.print(tag + l + " | health " + p.getHealth() + " | food " + p.getFoodLevel() + " | level " + p.getLevel()
				+ " | exp " + p.getExp() + " | " + p.getGameMode() + (p.isDead() ? " | dead" : "")
				+ (p.isOp() ? " | op" : ""));
		server.print(tag + "list name: " + p.getPlayerListName());
		server.print(tag + "effects: " + p.getActivePotionEffects() + " | hides: " + p.getHiddenPlayers());
		server.print(tag + "inventory: " + slots(p.getInventory()) + " | held " + p.getInventory().getHeldItemSlot()
				+ " | armour " + Arrays.toString(p.getInventory().getArmorContents()));
		Objective sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar == null) {
			server.print(tag + "no sidebar");
			return;
		}
		server.print(tag + "sidebar: " + sidebar.getDisplayName());
		for (Score score : sidebar.getScores()) {
			server.print(tag + "  " + score.getScore() + " " + score.getEntry());
		}
	}

	private static String slots(Inventory inventory) {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				text.append(text.length() == 0 ? "" : ", ").append(slot).append("=").append(inventory.getItem(slot));
			}
		}
		return text.length() == 0 ? "empty" : text.toString();
	}

	private void inv(CraftPlayer p) {
		String tag = "[inv " + p.getName() + "] ";
		Inventory inventory = p.getOpenInventory();
		if (inventory == null) {
			server.print(tag + "no inventory open");
			return;
		}
		server.print(tag + inventory.getName() + " (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				Map<Enchantment, Integer> enchants = meta == null ? null : meta.getEnchants();
				server.print(tag + slot + ": " + item + (meta != null && meta.getLore() != null ? " " + meta.getLore() : "")
						+ (enchants != null && !enchants.isEmpty() ? " " + enchants : ""));
			}
		}
	}

	private void showBlock(Block block) {
		World.Stored stored = block.stored(false);
		server.print("[block " + block.getWorld().getName() + " " + World.at(block.getLocation()) + "] " + block.getType()
				+ (block.getData() != 0 ? " data " + block.getData() : "")
				+ (stored != null && stored.owner != null ? " owner " + stored.owner : ""));
	}
}
