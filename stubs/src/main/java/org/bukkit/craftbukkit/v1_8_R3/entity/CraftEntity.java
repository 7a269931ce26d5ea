// Stand-in for CraftBukkit v1_8_R3: entities in the stand-in worlds (items on the ground, experience orbs,
// fireworks, arrows, mobs); players are CraftPlayer.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

/**
 * Simulated entities, each holding a fixed id and type and a mutable location; the nested classes
 * add items, orbs, rockets, arrows and mobs.
 */
public class CraftEntity implements Entity {

	private final UUID uuid;
	private final EntityType type;
	protected Location location;
	protected int fireTicks;
	protected Vector velocity = new Vector(0, 0, 0);
	protected EntityDamageEvent lastDamage;

	public CraftEntity(UUID uuid, EntityType type, Location location) {
		this.uuid = uuid;
		this.type = type;
		this.location = location;
	}

	public static Entity spawn(Location location, Class<?> type) {
		if (type == ExperienceOrb.class) {
			return new Orb(location);
		}
		if (type == Firework.class) {
			return new Rocket(location);
		}
		throw new IllegalArgumentException("Cannot spawn an entity for " + type.getName());
	}

	protected static void print(String line) {
		((CraftServer) Bukkit.getServer()).print(line);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Never fires an event and never fails, players included, whereas CraftBukkit fires
	 * PlayerTeleportEvent for a player and returns false if it is cancelled.
	 */
	public boolean teleport(Location destination) {
		location = destination.clone();
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public EntityType getType() {
		return type;
	}

	public boolean hasMetadata(String key) {
		return false;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamage;
	}

	/** An item lying on the ground. */
	public static class Item extends CraftEntity implements org.bukkit.entity.Item {

		private final ItemStack stack;

		public Item(Location location, ItemStack stack) {
			super(UUID.randomUUID(), EntityType.DROPPED_ITEM, location);
			this.stack = stack;
		}

		public ItemStack getItemStack() {
			return stack.clone();
		}
	}

	/** An experience orb; its value shows when it is set. */
	public static class Orb extends CraftEntity implements ExperienceOrb {

		public Orb(Location location) {
			super(UUID.randomUUID(), EntityType.EXPERIENCE_ORB, location);
		}

		public void setExperience(int value) {
			print("[" + getWorld().getName() + "] experience orb " + value + " at " + World.at(location));
		}
	}

	/** A firework rocket; it goes off when its effects are set. */
	public static class Rocket extends CraftEntity implements Firework {

		private FireworkMeta meta = new FireworkMeta();

		public Rocket(Location location) {
			super(UUID.randomUUID(), EntityType.FIREWORK, location);
		}

		public FireworkMeta getFireworkMeta() {
			return meta.clone();
		}

		public void setFireworkMeta(FireworkMeta meta) {
			this.meta = meta.clone();
			print("[" + getWorld().getName() + "] firework " + meta.getEffects() + " at " + World.at(location));
		}
	}

	/** An arrow, shot by a player or a mob. */
	public static class Shot extends CraftEntity implements org.bukkit.entity.Arrow {

		private final LivingEntity shooter;

		public Shot(LivingEntity shooter) {
			super(UUID.randomUUID(), EntityType.ARROW, shooter.getLocation());
			this.shooter = shooter;
		}

		public LivingEntity getShooter() {
			return shooter;
		}
	}

	/** A mob. */
	public static class Mob extends CraftEntity implements LivingEntity {

		public Mob(EntityType type, Location location) {
			super(UUID.randomUUID(), type, location);
		}

		public double getHealth() {
			// Always 0, unlike Bukkit, which gives the mob's current health.
			return 0;
		}
	}
}
