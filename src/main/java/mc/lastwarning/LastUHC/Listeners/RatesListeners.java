/*
 * Drops an extra item built by ItemBuilder.normalItem(260, 1, 0) from leaves, at a chance set by
 * Config.apple_rate, both when leaves decay and when a player outside creative mode breaks them.
 */
package mc.lastwarning.LastUHC.Listeners;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.util.Vector;

public class RatesListeners implements Listener {
	
	@EventHandler
	public void onLeavesDecay(LeavesDecayEvent e)
	{
		// The drop happens only when getChance() is strictly below apple_rate.
		if ( MultiUtils.getChance() < LastUHC.getinte("Config.apple_rate") )
		{
			e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(),
					ItemBuilder.normalItem(260, 1, 0));
		}
	}

	@EventHandler
	public void onLeavesBreak(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		Block block = e.getBlock();
		if ( block.getType() == Material.LEAVES || block.getType() == Material.LEAVES_2 )
		{
			if ( p.getGameMode() != GameMode.CREATIVE )
			{
				if ( MultiUtils.getChance() < LastUHC.getinte("Config.apple_rate") )
				{
					// On a hit the block is set to air at once. The item spawns at the block's
					// centre with its velocity zeroed, so it stays where the leaves were.
					block.setType(Material.AIR);
					@SuppressWarnings("deprecation")
					Item item = block.getWorld().dropItem(block.getLocation().clone().add(0.5D, 0.5D, 0.5D),
							ItemBuilder.normalItem(260, 1, 0));
					item.setVelocity(new Vector(0, 0, 0));
				}
			}
		}
	}
}
