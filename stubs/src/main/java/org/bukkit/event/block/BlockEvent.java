// Stand-in for the Bukkit API: an event about a block, and the player who acts on it (if any).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {

	private final Block block;
	private final Player player;

	protected BlockEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	/**
	 * Bukkit's BlockEvent has no getPlayer; here it may be null.
	 */
	public Player getPlayer() {
		return player;
	}
}
