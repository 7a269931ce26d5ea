/*
 * Scatters every player in the game after a delay, then starts the game countdown.
 */
package mc.lastwarning.LastUHC.Controllers;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.TeleportUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ScatteControllers {
	
	public void startScatter() {
		// The delay is 2*20 = 40 ticks, about two seconds at the server's normal 20 ticks per
		// second.
		new BukkitRunnable() {
			@Override
			public void run() {
				start();
			}
		}.runTaskLater(LastUHC.get(), 2*20L);
	}
	private void start() {
		for(Player p : LastUHC.getGame().getPlayers()) {
			if(p != null) {
				TeleportUtils.teleportPlayer(p, 1);
			}
		}
		LastUHC.getGame().startCount();
	}
	public void stop(int i) {
		Bukkit.getScheduler().cancelTask(i);
	}
	
}
