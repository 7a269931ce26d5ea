/*
 * Fells logs in a vertical column while timber is on during a game. A block break calls
 * detectTree, which looks at the broken block and the blocks directly above and below it for
 * either log type. destroyBlock breaks each log it finds, then runs detectTree again at that spot
 * two ticks later. The chain therefore moves up and down one block per step until no log lies next
 * to it. Only vertical neighbours are checked, so logs to the side are not followed.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Timber implements Listener {

	@EventHandler
	public void onPickTree(BlockBreakEvent e) {
		if ((LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()) && Scenarios.getScenario("timber")) {
			Player p = e.getPlayer();
			Block block = e.getBlock();
			
			// Runs for any player not in creative, and for a creative player only when
			// getItemInHand returns null.
			if (p.getGameMode() != GameMode.CREATIVE || p.getItemInHand() == null) {
				detectTree(block);
			}
		}
	}
	
	public static void detectTree(Block block) {
		Location loc = block.getLocation();
		
		// The zero offset is the block itself; during the break event it is still a log, so the
		// first step breaks it.
		if (loc.clone().add(0, 0, 0).getBlock().getType() == Material.LOG || loc.clone().add(0, 0, 0).getBlock().getType() == Material.LOG_2) {
			destroyBlock(loc.clone().add(0, 0, 0));
		}
		if (loc.clone().add(0, 1, 0).getBlock().getType() == Material.LOG || loc.clone().add(0, 1, 0).getBlock().getType() == Material.LOG_2) {
			destroyBlock(loc.clone().add(0, 1, 0));
		}
		if (loc.clone().add(0, -1, 0).getBlock().getType() == Material.LOG || loc.clone().add(0, -1, 0).getBlock().getType() == Material.LOG_2) {
			destroyBlock(loc.clone().add(0, -1, 0));
		}
	}
	
	public static void destroyBlock(Location loc) {
		loc.getWorld().playEffect(loc, Effect.STEP_SOUND, loc.getBlock().getType());
		loc.getBlock().breakNaturally();
		// By the time the delayed check runs, loc has been broken, so only its upper and lower
		// neighbours can continue the chain.
		new BukkitRunnable() {
			public void run() {
				detectTree(loc.getBlock());
				
			}
		}.runTaskLater(LastUHC.get(), 2L);
	}
	
}
