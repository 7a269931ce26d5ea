// Stand-in for the Bukkit API: an enchantment.
package org.bukkit.enchantments;

public class Enchantment {

	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		// Bare name; Bukkit's toString adds the id.
		return name;
	}
}
