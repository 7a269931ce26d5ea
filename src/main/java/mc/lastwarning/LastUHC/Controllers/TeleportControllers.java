/*
 * Saves named locations into the plugin config and reads the "Spawn" entry back through
 * MultiUtils.getLoc. When that entry is absent, it falls back to a fixed point in the world named
 * by MainWorld.
 */
package mc.lastwarning.LastUHC.Controllers;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class TeleportControllers {
	
	public void setLocation(Location loc, String name) {
		// Block coordinates floor each value and drop yaw and pitch, so x 10.7 and z -3.5 are
		// saved as 10 and -4.
		LastUHC.get().getConfig().set(name, loc.getWorld().getName() + "," + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ());
		LastUHC.get().saveConfig();
	}
	public boolean existSpawn() {
		if(LastUHC.get().getConfig().contains("Spawn")) {
			return true;
		}
		return false;
	}
	public Location getSpawn() {
		if(existSpawn()) {
			return MultiUtils.getLoc(LastUHC.get().getConfig().getString("Spawn"));
		}
		return new Location(Bukkit.getWorld(LastUHC.getstr("MainWorld")), 0.5, 200, 0.5);
	}
	public Location getUHCSpawn() {
		return Bukkit.getWorld("uhc").getSpawnLocation();
	}
	
}
