/*
 * Sends block breaks during a game with oresx3 on to Scenarios.detectOres with amount 3, so ores
 * drop stacks of three; the creative-mode rule is the same as in Timber.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class TripleOres implements Listener {

	@EventHandler
	public void onPickOre(BlockBreakEvent e) {
		if ((LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()) && Scenarios.getScenario("oresx3")) {
			Player p = e.getPlayer();
			Block block = e.getBlock();
			
			if (p.getGameMode() != GameMode.CREATIVE || p.getItemInHand() == null) {
				Scenarios.detectOres(block, 3);
			}
		}
	}
	
}
