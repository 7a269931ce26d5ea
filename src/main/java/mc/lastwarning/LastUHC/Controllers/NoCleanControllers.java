/*
 * Tracks players in a timed no-clean state. setNoClean adds a player and schedules removal after
 * 20 seconds. The map keeps one pending runnable per player.
 */
package mc.lastwarning.LastUHC.Controllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class NoCleanControllers {
	
	public List<Player> noclean = new ArrayList<Player>();
	public HashMap<Player, BukkitRunnable> timers = new HashMap<Player, BukkitRunnable>();

	public boolean getPlayerInNoClean(Player p) {
		if(noclean.contains(p)) {
			return true;
		}
		return false;
	}
	public void setPlayerInNoClean(Player p, boolean bol) {
		if(bol) {
			if(!noclean.contains(p)) {
				noclean.add(p);
			}
		}else {
			if(noclean.contains(p)) {
				noclean.remove(p);
			}
		}
	}
	public void setNoClean(Player p) {
		if(p != null) {
			setPlayerInNoClean(p, true);
			time(p, 20);
		}
	}
	public void removeNoClean(Player p) {
		if(p != null) {
			setPlayerInNoClean(p, false);
		}
	}
	public void time(final Player p, final int time) {
		// Cancelling any earlier runnable means a repeated setNoClean restarts the 20-second
		// window instead of ending at the first deadline.
		if (timers.containsKey(p)) timers.get(p).cancel();
		timers.put(p, new BukkitRunnable() {			
			@Override
			public void run() {
				if(getPlayerInNoClean(p)) {
					removeNoClean(p);
				}
			}
		});
		// The time value is in seconds and is converted to ticks at 20 per second.
		timers.get(p).runTaskLater(LastUHC.get(), time*20L);
	}
	
}
