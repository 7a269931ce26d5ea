// Stand-in for the Bukkit API: a head block, with the player it shows.
package org.bukkit.block;

public class Skull extends BlockState {

	private String owner;

	Skull(Block block) {
		super(block);
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	/**
	 * This stub always writes, where Bukkit fails if the block changed type.
	 */
	@Override
	public boolean update() {
		block.stored(true).owner = owner;
		return true;
	}
}
