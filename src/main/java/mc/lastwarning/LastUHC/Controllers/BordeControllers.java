/*
 * Drives a staged shrink of the world border once a game is running. borderRunnable waits until
 * five minutes before the configured start, announces the countdown, then starts a one-second
 * repeating task that calls count. count advances a shared counter and announces the remaining
 * time, and every 300 ticks of it calls border. border picks the shrink stage from the configured
 * world radius, raises a bedrock wall, updates the border and teleports every player. Only the
 * last stage, or an unknown radius, cancels the repeating task.
 */
package mc.lastwarning.LastUHC.Controllers;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.BorderUtils;
import mc.lastwarning.LastUHC.Utils.MultiUtils;
import mc.lastwarning.LastUHC.Utils.TeleportUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class BordeControllers {
	
	/**
	 * Scheduler task id returned by startCount; stop cancels by this id, so a second startCount
	 * call would overwrite it.
	 */
	public int bordetime;
	/**
	 * Seconds elapsed in the current border cycle; border resets it to 0 after each shrink stage.
	 */
	private int count = 0;
	
	public void startCount() {
		// Runs synchronously with no delay and a period of 20 ticks, so count runs about once per
		// second.
		bordetime = Bukkit.getScheduler().scheduleSyncRepeatingTask(LastUHC.get(), new Runnable() {
			@Override
			public void run() {
				count();
			}
		}, 0, 20L);
	}
	public void count() {
		// Outside the in-game or end-game states the counter does not advance, which pauses the
		// cycle.
		if(LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()) {
			int btime = 300;
				// A count of 0 only gets incremented, so each cycle, including the one after a
				// reset, spends its first tick silently.
				if(count != 0) {
					if(count > 0 && count < btime) {
						// Announces on whole minutes remaining: count 60 leaves 240, and 240 % 60
						// == 0, so the message fires.
						if((btime - count) % 60 == 0) {
							MultiUtils.globalMessage(LastUHC.getLang().getstr("Messages.border_countdown").replaceAll("%time", MultiUtils.formatTime(btime - count) + "").replaceAll("-", ""), true);
							LastUHC.getGame().playSound(Sound.ORB_PICKUP);
						}else if(btime - count < 11) {
							MultiUtils.globalMessage(LastUHC.getLang().getstr("Messages.border_countdown").replaceAll("%time", MultiUtils.formatTime(btime - count) + "").replaceAll("-", ""), true);
							LastUHC.getGame().playSound(Sound.ORB_PICKUP);
						}
					}else if(count >= btime) {
						border();
					}
				}
				count++;
		}
	}
	public void borderRunnable() {
		// Minutes before the first announcement. With start_border 30 this gives 25, and the delay
		// below is 25 * 60 * 20 = 30000 ticks.
		int firstcount = (LastUHC.getinte("Config.start_border") - 5);
		new BukkitRunnable() {
			@Override
			public void run() {
				startCount();
				// The hard-coded five minutes matches the five subtracted above and the 300-second
				// btime in count.
				MultiUtils.globalMessage(LastUHC.getLang().getstr("Messages.border_countdown").replaceAll("%time", "5" + " min").replaceAll("-", ""), true);
				LastUHC.getGame().playSound(Sound.CLICK);
			}
		}.runTaskLater(LastUHC.get(), (firstcount*60)*20);
	}
	/**
	 * Each branch shows the new radius, builds a 4-high bedrock wall one block outside it, and
	 * passes a stage index (2 to 6) to the teleport.
	 */
	public void border() {
		// 1500 --> 1000 //
		if(LastUHC.getinte("Config.world_radius") == 1500) {
				LastUHC.getGame().messageAll(LastUHC.getLang().getstr("Messages.reduce_border_message").replaceAll("%size", "1000"));
				BorderUtils.setBorder(1001, 4, Material.BEDROCK, Bukkit.getWorld("uhc"));
				MultiUtils.setBorder(1000);
				LastUHC.getGame().getGM().infinityDay();
				for(Player p : LastUHC.getGame().getAll()) {
					if(p != null) {
						// Adds each player to the game's fall list only once, before they are
						// teleported.
						if(!LastUHC.getGame().getPlayerInFallList(p)) {
							LastUHC.getGame().falllist.add(p);
						}
						TeleportUtils.teleportPlayer(p, 2);
					}
				}
				// Restarts the 300-second countdown for the next check, which reads the same
				// config key again.
				count = 0;
				return;
		}
		 // 1000 --> 500 //
		if(LastUHC.getinte("Config.world_radius") == 1000) {
				LastUHC.getGame().messageAll(LastUHC.getLang().getstr("Messages.reduce_border_message").replaceAll("%size", "500"));
				BorderUtils.setBorder(501, 4, Material.BEDROCK, Bukkit.getWorld("uhc"));
				MultiUtils.setBorder(500);
				LastUHC.getGame().getGM().infinityDay();
				for(Player p : LastUHC.getGame().getAll()) {
					if(p != null) {
						if(!LastUHC.getGame().getPlayerInFallList(p)) {
							LastUHC.getGame().falllist.add(p);
						}
						TeleportUtils.teleportPlayer(p, 3);
					}
				}
				count = 0;
				return;
		}
		// 500 --> 100 //
		if(LastUHC.getinte("Config.world_radius") == 500) {
				LastUHC.getGame().messageAll(LastUHC.getLang().getstr("Messages.reduce_border_message").replaceAll("%size", "100"));
				BorderUtils.setBorder(101, 4, Material.BEDROCK, Bukkit.getWorld("uhc"));
				MultiUtils.setBorder(100);
				LastUHC.getGame().getGM().infinityDay();
				for(Player p : LastUHC.getGame().getAll()) {
					if(p != null) {
						if(!LastUHC.getGame().getPlayerInFallList(p)) {
							LastUHC.getGame().falllist.add(p);
						}
						TeleportUtils.teleportPlayer(p, 4);
					}
				}
				count = 0;
				return;
		}
		// 100 --> 50 //
		if(LastUHC.getinte("Config.world_radius") == 100) {
				LastUHC.getGame().messageAll(LastUHC.getLang().getstr("Messages.reduce_border_message").replaceAll("%size", "50"));
				BorderUtils.setBorder(51, 4, Material.BEDROCK, Bukkit.getWorld("uhc"));
				MultiUtils.setBorder(50);
				LastUHC.getGame().getGM().infinityDay();
				for(Player p : LastUHC.getGame().getAll()) {
					if(p != null) {
						if(!LastUHC.getGame().getPlayerInFallList(p)) {
							LastUHC.getGame().falllist.add(p);
						}
						TeleportUtils.teleportPlayer(p, 5);
					}
				}
				count = 0;
				return;
		}
		// 50 --> 25 //
		if(LastUHC.getinte("Config.world_radius") == 50) {
				LastUHC.getGame().messageAll(LastUHC.getLang().getstr("Messages.reduce_border_message").replaceAll("%size", "25"));
				BorderUtils.setBorder(26, 4, Material.BEDROCK, Bukkit.getWorld("uhc"));
				MultiUtils.setBorder(25);
				LastUHC.getGame().getGM().infinityDay();
				for(Player p : LastUHC.getGame().getAll()) {
					if(p != null) {
						if(!LastUHC.getGame().getPlayerInFallList(p)) {
							LastUHC.getGame().falllist.add(p);
						}
						TeleportUtils.teleportPlayer(p, 6);
					}
				}
				// The 25 stage is final, so the repeating task is cancelled instead of reset.
				stop(bordetime);
				return;
		}
		// Any radius outside the five handled values stops the cycle and tells all players.
		stop(bordetime);
		Bukkit.broadcastMessage("§cError in numer to borde! §cRestart server if set borde in: §61500, 1000, 500, 100, 50 or 25");
	}
	public void stop(int i) {
		Bukkit.getScheduler().cancelTask(i);
	}
	
}
