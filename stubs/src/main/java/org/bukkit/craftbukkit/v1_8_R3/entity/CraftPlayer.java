// Stand-in for CraftBukkit v1_8_R3: a player. What the player would see or hear is printed, one line each;
// the actions a client sends (moving, clicking, breaking, chatting...) are methods the console calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A simulated player: state lives in plain fields, client actions fire the matching event through
 * the server's plugin manager and take effect only if no handler cancels it, and what the client
 * would see is printed as a tagged line.
 */
public class CraftPlayer extends CraftEntity implements Player {

	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final Set<String> hidden = new LinkedHashSet<String>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int food = 20, level;
	private float exp, saturation = 5;
	private int noDamageTicks;
	private boolean dead;
	private Player killer;
	private String listName, subtitle = "";
	private Scoreboard scoreboard;
	private Inventory open;

	public CraftPlayer(CraftServer server, String name, Location spawn) {
		super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)),
				EntityType.PLAYER, spawn);
		this.server = server;
		this.name = name;
		this.listName = name;
		this.scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	private void show(String what, String line) {
		server.print("[" + name + (what.isEmpty() ? "" : " " + what) + "] " + line);
	}

	// --- Player ---

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		show("", message);
	}

	public boolean hasPermission(String node) {
		return server.hasPermission(name, node);
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	/**
	 * Fires no InventoryOpenEvent, unlike CraftBukkit.
	 */
	public void openInventory(Inventory inventory) {
		open = inventory;
		show("inventory", "opens " + inventory.getName());
	}

	/**
	 * Fires no InventoryCloseEvent, unlike CraftBukkit.
	 */
	public void closeInventory() {
		if (open != null) {
			open = null;
			show("inventory", "closed");
		}
	}

	/**
	 * Gives null when nothing is open, whereas Bukkit returns a view of the player's own crafting
	 * inventory.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Accepts any value, where Bukkit throws IllegalArgumentException outside 0 to the maximum
	 * health.
	 */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0 && !dead) {
			die();
		}
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int level) {
		food = level;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Stored only; damage() ignores it, whereas the server holds off repeated damage during these
	 * ticks.
	 */
	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public Player getKiller() {
		return killer;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/**
	 * Always replaces and returns true; Bukkit 1.8 returns false and keeps the old effect when one
	 * of that type is active.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound", sound.name());
	}

	public void kickPlayer(String message) {
		server.kick(this, message);
	}

	public void hidePlayer(Player player) {
		hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public Set<String> getHiddenPlayers() {
		return new LinkedHashSet<String>(hidden);
	}

	/**
	 * Does nothing; CraftBukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public boolean isDead() {
		return dead;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Player && ((Player) o).getUniqueId().equals(getUniqueId());
	}

	@Override
	public int hashCode() {
		return getUniqueId().hashCode();
	}

	@Override
	public String toString() {
		return "CraftPlayer{name=" + name + "}";
	}

	// --- what the server does to the player ---

	/** The client shows a title packet: the title with the last subtitle sent. */
	public void showTitle(boolean isTitle, String text) {
		if (isTitle) {
			show("title", text + " | " + subtitle);
		} else {
			subtitle = text;
		}
	}

	private void die() {
		health = 0;
		dead = true;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		for (ItemStack item : inventory.getArmorContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		server.print("[" + getWorld().getName() + "] " + name + " died" + (killer != null ? ", killed by " + killer.getName() : ""));
		PlayerDeathEvent event = new PlayerDeathEvent(this, drops);
		call(event);
		inventory.clear();
		inventory.setArmorContents(null);
		for (ItemStack drop : event.getDrops()) {
			getWorld().dropItemNaturally(getLocation(), drop);
		}
	}

	/** The client asks to respawn: full health, at its world's spawn. */
	public void respawn() {
		// Fires no PlayerRespawnEvent, unlike the server, so handlers cannot change where the
		// player reappears.
		if (dead) {
			dead = false;
			health = 20;
			food = 20;
			killer = null;
			fireTicks = 0;
			effects.clear();
			teleport(getWorld().getSpawnLocation());
		}
	}

	/** Gravity, once a tick: a player in the air drops onto the ground below, hurt by a fall of more than 3 blocks. */
	public void fall() {
		if (dead || gameMode == GameMode.CREATIVE) {
			return;
		}
		for (int y = (int) Math.ceil(location.getY()) - 1; y >= 0; y--) {
			if (getWorld().typeAt(location.getBlockX(), y, location.getBlockZ()) != Material.AIR) {
				double height = location.getY() - (y + 1);
				location.setY(y + 1);
				if (height > 3) {
					damage(Math.floor(height - 3), DamageCause.FALL, null);
				}
				return;
			}
		}
	}

	// --- what the client does ---

	public void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		call(event);
		if (!event.isCancelled()) {
			// Sends the original text, so a handler's changes to the message or format have no
			// effect, unlike the server.
			server.broadcastMessage("<" + name + "> " + message);
		}
	}

	public void performCommand(String line) {
		// Bukkit fires this event only for typed chat commands, not for performCommand, and
		// dispatches the event's possibly changed message; here the original line is dispatched.
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, line);
		call(event);
		if (!event.isCancelled()) {
			server.dispatchCommand(this, line.startsWith("/") ? line.substring(1) : line);
		}
	}

	/** A click on a raw slot of the open inventory (or of the player's own). */
	public void click(int rawSlot) {
		Inventory clicked = open != null ? open : inventory;
		if (rawSlot < 0 || rawSlot >= clicked.getSize()) {
			show("inventory", "no slot " + rawSlot);
			return;
		}
		ItemStack current = clicked.getItem(rawSlot);
		InventoryClickEvent event = new InventoryClickEvent(clicked, this, rawSlot, current);
		call(event);
		if (!event.isCancelled() && current != null && clicked.getItem(rawSlot) == current) {
			clicked.setItem(rawSlot, null);
			show("inventory", "takes " + current);
		}
	}

	public void hold(int slot) {
		inventory.setHeldItemSlot(slot);
	}

	public void use() {
		call(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, null));
	}

	public void useOn(Entity target) {
		call(new PlayerInteractEntityEvent(this, target));
	}

	public void open(Block block) {
		PlayerInteractEvent event = new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, block);
		call(event);
		if (!event.isCancelled() && block.getType() == Material.CHEST) {
			openInventory(new Inventory(27, "container.chest"));
		}
	}

	public void breakBlock(Block block) {
		Material type = block.getType();
		BlockBreakEvent event = new BlockBreakEvent(block, this);
		call(event);
		server.print("[" + block.getWorld().getName() + "] " + name + " breaks " + type + " at "
				+ World.at(block.getLocation()) + (event.isCancelled() ? " - cancelled" : ""));
		if (!event.isCancelled()) {
			if (gameMode == GameMode.CREATIVE) {
				block.setType(Material.AIR);
			} else {
				block.breakNaturally();
			}
		}
	}

	public void placeBlock(Block block, Material type) {
		BlockPlaceEvent event = new BlockPlaceEvent(block, this);
		call(event);
		server.print("[" + block.getWorld().getName() + "] " + name + " places " + type + " at "
				+ World.at(block.getLocation()) + (event.isCancelled() ? " - cancelled" : ""));
		if (!event.isCancelled()) {
			block.setType(type);
		}
	}

	/** A walk; a handler may cancel it, change where it ends or teleport the player instead. */
	public void move(Location to) {
		Location from = getLocation();
		PlayerMoveEvent event = new PlayerMoveEvent(this, from, to.clone());
		call(event);
		if (!event.isCancelled() && getLocation().equals(from)) {
			teleport(event.getTo());
		}
	}

	/** Steps into a nether portal: from a world to its nether and back, coordinates scaled by 8. */
	public void portal() {
		String worldName = getWorld().getName();
		boolean inNether = getWorld().getEnvironment() == World.Environment.NETHER;
		World target = server.getWorld(inNether ? worldName.replaceAll("_nether$", "") : worldName + "_nether");
		Location to = null;
		if (target != null) {
			double scale = inNether ? 8 : 1 / 8.0;
			to = new Location(target, location.getX() * scale, 0, location.getZ() * scale);
			to.setY(target.getHighestBlockYAt(to));
		}
		PlayerPortalEvent event = new PlayerPortalEvent(this, getLocation(), to, TeleportCause.NETHER_PORTAL);
		call(event);
		if (event.isCancelled() || event.getTo() == null) {
			show("portal", "nothing happens");
		} else {
			teleport(event.getTo());
			show("portal", "travels to " + event.getTo());
		}
	}

	/** Damage from a cause, by a player or an arrow the damager shot, or by nothing. */
	public void damage(double amount, DamageCause cause, Entity damager) {
		if (dead) {
			return;
		}
		EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, cause, amount)
				: new EntityDamageByEntityEvent(damager, this, cause, amount);
		call(event);
		if (event.isCancelled()) {
			show("hurt", cause + " cancelled");
			return;
		}
		lastDamage = event;
		Entity attacker = damager instanceof Arrow ? ((Arrow) damager).getShooter() : damager;
		if (attacker instanceof Player) {
			killer = (Player) attacker;
		}
		// Takes the requested amount, so armour and a handler's setDamage are ignored, unlike the
		// server.
		health = Math.max(0, health - amount);
		show("hurt", amount + " " + cause + ", health " + health);
		if (health <= 0) {
			die();
		}
	}

	public void hunger(int level) {
		FoodLevelChangeEvent event = new FoodLevelChangeEvent(this, level);
		call(event);
		if (!event.isCancelled()) {
			food = event.getFoodLevel();
		}
	}

	/** Crafts a registered recipe with that result, or a plain recipe for the item. */
	public void craft(ItemStack wanted) {
		Recipe recipe = server.findRecipe(wanted);
		if (recipe == null) {
			recipe = new Recipe(wanted);
		}
		CraftingInventory grid = new CraftingInventory(recipe.getResult());
		call(new PrepareItemCraftEvent(recipe, grid));
		if (grid.getResult() != null && grid.getResult().getType() != Material.AIR) {
			CraftItemEvent event = new CraftItemEvent(recipe, grid, this);
			call(event);
			if (!event.isCancelled() && grid.getResult().getType() != Material.AIR) {
				inventory.addItem(grid.getResult());
				show("craft", "makes " + grid.getResult());
				return;
			}
		}
		show("craft", "cannot make " + wanted.getType());
	}

	public void eat() {
		ItemStack item = getItemInHand();
		if (item.getType() == Material.AIR) {
			return;
		}
		PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(this, item);
		call(event);
		// Eating leaves food and saturation unchanged, unlike the server.
		if (!event.isCancelled()) {
			show("eat", item.toString());
			item.setAmount(item.getAmount() - 1);
			if (item.getAmount() <= 0) {
				inventory.setItem(inventory.getHeldItemSlot(), null);
			}
		}
	}
}
