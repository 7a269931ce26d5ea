/*
 * Handles clicks in the second config page the same way as the first: a match on the page-two
 * title plus a clicked item with meta cancels the click, and its 1-based slot selects an action.
 * Three integer settings step up or down by 1 or 5. Two boolean flags are set true or false by
 * paired slots. Each change is saved at once before a new ConfigMenu2 is built; slot 50 closes the
 * inventory and slot 46 builds ConfigMenu1.
 */
package mc.lastwarning.LastUHC.Menus.Click;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.Menu.ConfigMenu1;
import mc.lastwarning.LastUHC.Menus.Menu.ConfigMenu2;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickConfigMenu2 implements Listener {
	
	@EventHandler
	public void onInvClick (InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase(LastUHC.getInv().getstr("Config.Pag2.name"))) {
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
				e.setCancelled(true);
				// Raw slot 15 becomes slot 16, which turns give_food on, and the slot directly
				// below it (25) turns it off.
				int slot = e.getRawSlot() + 1;
				if(slot == 1) {
					setInt("Config.relog_time", 5);
					new ConfigMenu2(p);
				}else if(slot == 10) {
					setInt("Config.relog_time", 1);
					new ConfigMenu2(p);
				}else if(slot == 28) {
					removeInt("Config.relog_time", 1);
					new ConfigMenu2(p);
				}else if(slot == 37) {
					removeInt("Config.relog_time", 5);
					new ConfigMenu2(p);
				}else if(slot == 3) {
					setInt("Config.max_players", 5);
					new ConfigMenu2(p);
				}else if(slot == 12) {
					setInt("Config.max_players", 1);
					new ConfigMenu2(p);
				}else if(slot == 30) {
					removeInt("Config.max_players", 1);
					new ConfigMenu2(p);
				}else if(slot == 39) {
					removeInt("Config.max_players", 5);
					new ConfigMenu2(p);
				}else if(slot == 5) {
					setInt("Config.food", 5);
					new ConfigMenu2(p);
				}else if(slot == 14) {
					setInt("Config.food", 1);
					new ConfigMenu2(p);
				}else if(slot == 32) {
					removeInt("Config.food", 1);
					new ConfigMenu2(p);
				}else if(slot == 41) {
					removeInt("Config.food", 5);
					new ConfigMenu2(p);
				}else if(slot == 16) {
					setBol("Config.give_food", true);
					new ConfigMenu2(p);
				}else if(slot == 25) {
					setBol("Config.give_food", false);
					new ConfigMenu2(p);
				}else if(slot == 18) {
					setBol("Config.nether", true);
					new ConfigMenu2(p);
				}else if(slot == 27) {
					setBol("Config.nether", false);
					new ConfigMenu2(p);
				}else if(slot == 50) {
					p.closeInventory();
				}else if (slot == 46) {
					new ConfigMenu1(p);
				}
			}
		}
	}
	/**
	 * Adds the amount to the value read through getinte, with no upper limit, so max_players can
	 * keep growing.
	 */
	public void setInt(String path, int amount){
		LastUHC.get().getConfig().set(path, LastUHC.getinte(path) + amount);
		LastUHC.get().saveConfig();
	}
	public void removeInt(String path, int amount){
		LastUHC.get().getConfig().set(path, Math.max(0, LastUHC.getinte(path) - amount));
		LastUHC.get().saveConfig();
	}
	/**
	 * Overwrites the flag instead of toggling it, so clicking the same slot twice leaves the value
	 * unchanged.
	 */
	public void setBol(String path, boolean value){
		LastUHC.get().getConfig().set(path, value);
		LastUHC.get().saveConfig();
	}
}
