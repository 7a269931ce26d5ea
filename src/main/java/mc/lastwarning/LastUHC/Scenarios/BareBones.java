/*
 * Applies barebones while a game is running or ending. Ore breaks go to Scenarios.detectOres with
 * a multiplier of 1, except when oresx2 or oresx3 is on. Each player death adds a fixed set of
 * extra drops and reports the death to Scenarios.detectDeath.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class BareBones implements Listener
{

	@EventHandler
	public void onPickOre(BlockBreakEvent e)
	{
		if ((LastUHC.getGame().getInGame() || (LastUHC.getGame().getInGameEnd()))
				&& (Scenarios.getScenario("barebones")))
		{
			Player p = e.getPlayer();
			Block block = e.getBlock();
			// Skipping the break when oresx2 or oresx3 is on means this listener does not process
			// ore that a multiplier scenario is meant to handle.
			if (((p.getGameMode() != GameMode.CREATIVE) || (p.getItemInHand() == null))
					&& (!Scenarios.getScenario("oresx2")) && (!Scenarios.getScenario("oresx3")))
			{
				Scenarios.detectOres(block, 1);
			}
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		// With timebomb on, neither the extra drops nor the death report happen here.
		if (((LastUHC.getGame().getInGame() || (LastUHC.getGame().getInGameEnd()))
				&& (Scenarios.getScenario("barebones")))
				&& (!Scenarios.getScenario("timebomb"))
				&& ((e.getEntity() instanceof Player)))
		{
			// Four stacks given by numeric item id, in counts 1, 1, 32 and 4, are appended to the
			// normal drops rather than replacing them.
			e.getDrops().add(ItemBuilder.normalItem(264, 1, 0));
			e.getDrops().add(ItemBuilder.normalItem(322, 1, 0));
			e.getDrops().add(ItemBuilder.normalItem(262, 32, 0));
			e.getDrops().add(ItemBuilder.normalItem(287, 4, 0));

			Player p = e.getEntity();
			Player k = null;
			boolean hasKiller;

			// A death with no killing player leaves k null and hasKiller false, and detectDeath
			// receives both values.
			if (p.getKiller() instanceof Player)
			{
				k = p.getKiller();
				hasKiller = true;
			}
			else
			{
				hasKiller = false;
			}

			Scenarios.detectDeath(p, k, hasKiller);
		}
	}

}
