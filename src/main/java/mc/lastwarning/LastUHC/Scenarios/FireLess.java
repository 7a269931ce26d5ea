/*
 * While a game is running or ending and the "fireless" scenario is on, cancels fire, burning and
 * lava damage to players; other entities still take that damage.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FireLess implements Listener
{

	@EventHandler
	public void onDamange(EntityDamageEvent e)
	{
		if ((LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd())
				&& (Scenarios.getScenario("fireless")))
		{
			if (((e.getEntity() instanceof Player))
					&& ((e.getCause() == EntityDamageEvent.DamageCause.FIRE)
							|| (e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK)
							|| (e.getCause() == EntityDamageEvent.DamageCause.LAVA)))
			{
				e.setCancelled(true);
			}
		}
	}

}
