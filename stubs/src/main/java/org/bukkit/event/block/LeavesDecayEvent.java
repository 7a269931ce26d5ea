// Stand-in for the Bukkit API: leaves decay.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class LeavesDecayEvent extends BlockEvent implements Cancellable {

	public LeavesDecayEvent(Block block) {
		super(block, null);
	}
}
