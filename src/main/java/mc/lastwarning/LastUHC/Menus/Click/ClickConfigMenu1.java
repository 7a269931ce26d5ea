/*
 * Handles clicks in the first config page: when the clicked inventory's name matches the
 * configured page-one title and the clicked item has meta, the click is cancelled and its 1-based
 * slot picks an action. Some slots set the world radius to a fixed value. Others raise or lower
 * one of four integer settings by 1 or 5, and each write is saved straight to the plugin config.
 * After each change a new ConfigMenu1 is built for the player; slot 50 closes the inventory and
 * slot 54 builds ConfigMenu2.
 */
package mc.lastwarning.LastUHC.Menus.Click;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.Menu.ConfigMenu1;
import mc.lastwarning.LastUHC.Menus.Menu.ConfigMenu2;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickConfigMenu1 implements Listener {
	
	@EventHandler
	public void onInvClick (InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase(LastUHC.getInv().getstr("Config.Pag1.name"))) {
			// Clicks on empty slots or on items without meta are not cancelled, so only the
			// decorated menu items are locked in place.
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
				e.setCancelled(true);
				// Converted to 1-based to match CreateMenu.setItem: raw slot 9 becomes slot 10,
				// which sets the radius to 50.
				int slot = e.getRawSlot() + 1;
				if(slot == 10) {
					setBordeIn(p, 50);
					new ConfigMenu1(p);
				}else if (slot == 19) {
					setBordeIn(p, 100);
					new ConfigMenu1(p);
				}else if (slot == 28) {
					setBordeIn(p, 500);
					new ConfigMenu1(p);
				}else if (slot == 37) {
					setBordeIn(p, 1000);
					new ConfigMenu1(p);
				}else if (slot == 46) {
					setBordeIn(p, 1500);
					new ConfigMenu1(p);
				}else if(slot == 3) {
					setInt("Config.starting_countdown", 5);
					new ConfigMenu1(p);
				}else if(slot == 12) {
					setInt("Config.starting_countdown", 1);
					new ConfigMenu1(p);
				}else if(slot == 30) {
					removeInt("Config.starting_countdown", 1);
					new ConfigMenu1(p);
				}else if(slot == 39) {
					removeInt("Config.starting_countdown", 5);
					new ConfigMenu1(p);
				}else if(slot == 5) {
					setInt("Config.start_border", 5);
					new ConfigMenu1(p);
				}else if(slot == 14) {
					setInt("Config.start_border", 1);
					new ConfigMenu1(p);
				}else if(slot == 32) {
					removeInt("Config.start_border", 1);
					new ConfigMenu1(p);
				}else if(slot == 41) {
					removeInt("Config.start_border", 5);
					new ConfigMenu1(p);
				}else if(slot == 7) {
					setInt("Config.pvp_time", 5);
					new ConfigMenu1(p);
				}else if(slot == 16) {
					setInt("Config.pvp_time", 1);
					new ConfigMenu1(p);
				}else if(slot == 34) {
					removeInt("Config.pvp_time", 1);
					new ConfigMenu1(p);
				}else if(slot == 43) {
					removeInt("Config.pvp_time", 5);
					new ConfigMenu1(p);
				}else if(slot == 9) {
					setInt("Config.final_heal", 5);
					new ConfigMenu1(p);
				}else if(slot == 18) {
					setInt("Config.final_heal", 1);
					new ConfigMenu1(p);
				}else if(slot == 36) {
					removeInt("Config.final_heal", 1);
					new ConfigMenu1(p);
				}else if(slot == 45) {
					removeInt("Config.final_heal", 5);
					new ConfigMenu1(p);
				}else if(slot == 50) {
					p.closeInventory();
				}else if (slot == 54) {
					new ConfigMenu2(p);
				}
			}
		}
	}
	/**
	 * Stores the fixed radius and saves the config before calling the game's update, so the update
	 * runs after the value is written and before the player gets the confirmation.
	 */
	public void setBordeIn(Player p, int radius){
		LastUHC.get().getConfig().set("Config.world_radius", radius);
		LastUHC.get().saveConfig();
		LastUHC.getGame().update();
		p.sendMessage("§aSet §bWorld radius §ain §6"+radius+" blocks");
	}
	public void setInt(String path, int amount){
		LastUHC.get().getConfig().set(path, LastUHC.getinte(path) + amount);
		LastUHC.get().saveConfig();
	}
	/**
	 * Clamps at zero: a value of 3 lowered by 5 gives max(0, -2) = 0, while setInt above applies
	 * no upper limit.
	 */
	public void removeInt(String path, int amount){
		LastUHC.get().getConfig().set(path, Math.max(0, LastUHC.getinte(path) - amount));
		LastUHC.get().saveConfig();
	}
}
