// Stand-in for the Bukkit API: an arrow, shot by a living entity.
package org.bukkit.entity;

public interface Arrow extends Entity {

	/**
	 * Bukkit 1.8 returns a ProjectileSource here.
	 */
	LivingEntity getShooter();
}
