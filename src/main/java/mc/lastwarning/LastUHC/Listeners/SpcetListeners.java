/*
 * Reacts to spectators' clicks when MultiUtils.existName matches one of the item names read from
 * LastUHC.getInv(). Depending on the item, the click opens the spectator or options menu,
 * teleports to MultiUtils.randomPlayer(), or flips the game's vanish flag. Right-clicking a player
 * with the freeze item toggles that player's freeze in FrezeeListeners and tells the spectator.
 * Every matched click is cancelled.
 */
package mc.lastwarning.LastUHC.Listeners;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.Menu.OptionsMenu1;
import mc.lastwarning.LastUHC.Menus.Menu.SpectMenu1;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpcetListeners implements Listener {

	@EventHandler
	public void onUseItem(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		// Non-spectators return before any item check, so their clicks are never cancelled here.
		if ( !LastUHC.getGame().getPlayerInSpect(p) ) return;
		// Names are tried in this order and only the first match acts; a click matching none of
		// them is left alone.
		if ( MultiUtils.existName(p, LastUHC.getInv().getstr("GameItems.spect_item.item_name")) )
		{
			e.setCancelled(true);
			new SpectMenu1(p);
		} else
			if ( MultiUtils.existName(p, LastUHC.getInv().getstr("GameItems.random_player.item_name")) )
			{
				e.setCancelled(true);
				Player tg = MultiUtils.randomPlayer();
				// When randomPlayer gives null, the spectator is not moved.
				if ( tg != null ) p.teleport(tg);
			} else
				if ( MultiUtils.existName(p, LastUHC.getInv().getstr("GameItems.vanish_item_on.item_name"))
						|| MultiUtils.existName(p, LastUHC.getInv().getstr("GameItems.vanish_item_off.item_name")) )
				{
					e.setCancelled(true);
					LastUHC.getGame().setPlayerInVanish(p, !LastUHC.getGame().getPlayerInVanish(p));
					MultiUtils.reloadVanish(p);
				} else
					if ( MultiUtils.existName(p, LastUHC.getInv().getstr("GameItems.options_item.item_name")) )
					{
						e.setCancelled(true);
						new OptionsMenu1(p);
					}
	}

	@EventHandler
	public void onUseItemOnPlayer(PlayerInteractEntityEvent e)
	{
		Player p = e.getPlayer();
		if ( LastUHC.getGame().getPlayerInSpect(p) && e.getRightClicked() instanceof Player
				&& MultiUtils.existName(p, LastUHC.getInv().getstr("GameItems.frezee_item.item_name")) )
		{
			e.setCancelled(true);
			Player tg = (Player) e.getRightClicked();
			if ( FrezeeListeners.getPlayerInFrezee(tg) )
			{
				FrezeeListeners.removeFrezee(tg);
				p.sendMessage("§aYou unfrezee to: §e" + tg.getName());
			} else
			{
				FrezeeListeners.setFrezee(tg);
				p.sendMessage("§cYou frezee to: §e" + tg.getName());
			}
		}
	}
}
