/*
 * While a game is running or ending with "nocleanup" on, passes a dead player's killer to
 * setNoClean on LastUHC.getNCC(); deaths without a player killer are skipped.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class NoCleanUP implements Listener
{

	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		if ((LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd())
				&& (Scenarios.getScenario("nocleanup")))
		{
			if (e.getEntity().getKiller() instanceof Player)
			{
				LastUHC.getNCC().setNoClean(e.getEntity().getKiller());
			}
		}
	}

}
