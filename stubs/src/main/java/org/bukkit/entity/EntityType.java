// Stand-in for the Bukkit API: kinds of entity; a mob's natural drop comes with it.
package org.bukkit.entity;

import org.bukkit.Material;

public enum EntityType {
	CHICKEN(Material.RAW_CHICKEN), COW(Material.RAW_BEEF), PIG(Material.PORK), SHEEP(Material.WOOL),
	SKELETON(Material.BONE), SQUID(Material.INK_SACK), SPIDER(Material.STRING), ZOMBIE(Material.ROTTEN_FLESH),
	CREEPER(Material.SULPHUR), PIG_ZOMBIE(Material.ROTTEN_FLESH), PLAYER(null), DROPPED_ITEM(null),
	EXPERIENCE_ORB(null), FIREWORK(null), ARROW(null);

	private final Material drop;

	EntityType(Material drop) {
		this.drop = drop;
	}

	/**
	 * Stub only; Bukkit's EntityType has no drop.
	 */
	public Material getDrop() {
		return drop;
	}
}
