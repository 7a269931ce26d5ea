// Stand-in for the Bukkit API: an entity in a world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public interface Entity {

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	boolean teleport(Entity destination);

	UUID getUniqueId();

	EntityType getType();

	boolean hasMetadata(String key);

	void setFireTicks(int ticks);

	void setVelocity(Vector velocity);

	EntityDamageEvent getLastDamageCause();
}
