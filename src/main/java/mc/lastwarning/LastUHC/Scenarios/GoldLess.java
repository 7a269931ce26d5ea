/*
 * Applies goldless while a game is running or ending. A gold ore block being broken is set to air,
 * so no ore is left to drop. Each player death adds eight of item id 266 to the drops unless
 * timebomb is on.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class GoldLess implements Listener
{

	@EventHandler
	public void onPickOre(BlockBreakEvent e)
	{
		if ((LastUHC.getGame().getInGame()
				|| (LastUHC.getGame().getInGameEnd())) && (Scenarios.getScenario("goldless")))
		{
			Player p = e.getPlayer();
			Block block = e.getBlock();
			// The type check limits this to gold ore, so other blocks break normally.
			if (((p.getGameMode() != GameMode.CREATIVE) || (p.getItemInHand() == null))
					&& (block.getType() == Material.GOLD_ORE))
			{
				block.setType(Material.AIR);
			}
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		if (((LastUHC.getGame().getInGame() || (LastUHC.getGame().getInGameEnd()))
				&& (Scenarios.getScenario("goldless")))
				&& (!Scenarios.getScenario("timebomb")))
		{
			e.getDrops().add(ItemBuilder.normalItem(266, 8, 0));
		}
	}

}
