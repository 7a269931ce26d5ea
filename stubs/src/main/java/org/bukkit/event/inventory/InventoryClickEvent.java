// Stand-in for the Bukkit API: a player clicks a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final Inventory inventory;
	private final HumanEntity who;
	private final int rawSlot;
	private final ItemStack current;

	public InventoryClickEvent(Inventory inventory, HumanEntity who, int rawSlot, ItemStack current) {
		this.inventory = inventory;
		this.who = who;
		this.rawSlot = rawSlot;
		this.current = current;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
