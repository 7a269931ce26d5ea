/*
 * Keeps per-player snapshots of inventory, armor and location keyed by UUID, and restores them
 * when a player is respawned.
 */
package mc.lastwarning.LastUHC.Controllers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RespawnControllers {
	
	/**
	 * The setters fill the three maps independently, so a player may have any subset of them
	 * saved.
	 */
	public Map<UUID, ItemStack[]> inv = new HashMap<UUID, ItemStack[]>();
	public Map<UUID, ItemStack[]> armor = new HashMap<UUID, ItemStack[]>();
	public Map<UUID, Location> loc = new HashMap<UUID, Location>();

	public ItemStack[] getInv(UUID uuid) {
		return inv.get(uuid);
	}
	public ItemStack[] getArmor(UUID uuid) {
		return armor.get(uuid);
	}
	public Location getLoc(UUID uuid) {
		return loc.get(uuid);
	}
	public void setInv(UUID uuid, ItemStack[] items) {
		inv.put(uuid, items);
	}
	public void setArmor(UUID uuid, ItemStack[] items) {
		armor.put(uuid, items);
	}
	public void setLoc(UUID uuid, Location location) {
		loc.put(uuid, location);
	}
	
	/**
	 * Restores only what was saved and removes no entries, so later calls reuse the same snapshot;
	 * with no saved location the player goes to the UHC spawn.
	 */
	public void respawnPlayer(Player p) {
		if(p != null) {
			p.setNoDamageTicks(10);
			if(inv.containsKey(p.getUniqueId())) {
				p.getInventory().setContents(getInv(p.getUniqueId()));
			}
			if(armor.containsKey(p.getUniqueId())) {
				p.getInventory().setArmorContents(getArmor(p.getUniqueId()));
			}
			if(loc.containsKey(p.getUniqueId())) {
				p.teleport(getLoc(p.getUniqueId()));
			}else {
				p.teleport(LastUHC.getTC().getUHCSpawn());
			}
		}
	}
	
}
