// Stand-in for the Bukkit API: a world held in memory over a flat terrain (bedrock at y 0, stone up to 62,
// grass at 63, air above; netherrack in a nether); only changed blocks are stored.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	public enum Environment {
		NORMAL, NETHER
	}

	/** A changed block: its type, data value and (for a head) owner. */
	public static final class Stored {
		public Material type;
		public byte data;
		public String owner;
	}

	private final CraftServer server;
	private final String name;
	private final Environment environment;
	private final File folder;
	private final Map<Long, TreeMap<Integer, Stored>> columns = new HashMap<Long, TreeMap<Integer, Stored>>();
	private final Map<String, String> gameRules = new HashMap<String, String>();
	private long time;

	public World(CraftServer server, String name, Environment environment, File folder) {
		this.server = server;
		this.name = name;
		this.environment = environment;
		this.folder = folder;
		folder.mkdirs();
	}

	public String getName() {
		return name;
	}

	public Environment getEnvironment() {
		return environment;
	}

	public File getWorldFolder() {
		return folder;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * Stores any rule name and returns true, where Bukkit's world returns false and changes
	 * nothing for a rule the game does not know.
	 */
	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}

	private static long column(int x, int z) {
		return ((long) x << 32) ^ (z & 0xffffffffL);
	}

	public Stored stored(int x, int y, int z, boolean create) {
		TreeMap<Integer, Stored> column = columns.get(column(x, z));
		if (column == null && create) {
			column = new TreeMap<Integer, Stored>();
			columns.put(column(x, z), column);
		}
		Stored stored = column == null ? null : column.get(y);
		if (stored == null && create) {
			stored = new Stored();
			stored.type = terrain(y);
			column.put(y, stored);
		}
		return stored;
	}

	public Material typeAt(int x, int y, int z) {
		Stored stored = stored(x, y, z, false);
		return stored != null ? stored.type : terrain(y);
	}

	private Material terrain(int y) {
		if (y < 0 || y > 63) {
			return Material.AIR;
		}
		if (y == 0) {
			return Material.BEDROCK;
		}
		return environment == Environment.NETHER ? Material.NETHERRACK : y < 63 ? Material.STONE : Material.GRASS;
	}

	/** The height map value: one above the highest block that is not air. */
	public int getHighestBlockYAt(int x, int z) {
		TreeMap<Integer, Stored> column = columns.get(column(x, z));
		int top = column == null || column.isEmpty() ? 63 : Math.max(63, column.lastKey());
		for (int y = top; y >= 0; y--) {
			if (typeAt(x, y, z) != Material.AIR) {
				return y + 1;
			}
		}
		return 0;
	}

	public int getHighestBlockYAt(Location location) {
		return getHighestBlockYAt(location.getBlockX(), location.getBlockZ());
	}

	public Block getHighestBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), getHighestBlockYAt(location), location.getBlockZ());
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	/**
	 * Worked out each time from the terrain at 0,0 rather than read from a stored spawn point that
	 * could be set.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0.5, getHighestBlockYAt(0, 0), 0.5);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		return (T) CraftEntity.spawn(location.clone(), type);
	}

	/**
	 * Does nothing here, where Bukkit plays the effect to nearby players.
	 */
	public <T> void playEffect(Location location, Effect effect, T data) {
	}

	public Item dropItem(Location location, ItemStack item) {
		server.print("[" + name + "] drop " + item + " at " + at(location));
		return new CraftEntity.Item(location.clone(), item.clone());
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		return dropItem(location, item);
	}

	/**
	 * Only prints and returns true: no blocks break and no entities are hurt.
	 */
	public boolean createExplosion(Location location, float power) {
		server.print("[" + name + "] explosion of power " + power + " at " + at(location));
		return true;
	}

	/**
	 * Only prints; nothing is struck and no lightning entity is returned.
	 */
	public void strikeLightning(Location location) {
		server.print("[" + name + "] lightning at " + at(location));
	}

	public static String at(Location location) {
		return location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ();
	}

	@Override
	public String toString() {
		return "CraftWorld{name=" + name + "}";
	}
}
