// Stand-in for the Bukkit API: a player starts to break a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockDamageEvent extends BlockEvent implements Cancellable {

	public BlockDamageEvent(Block block, Player player) {
		super(block, player);
	}
}
