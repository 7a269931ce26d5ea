// Stand-in for the Bukkit API: whatever owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
