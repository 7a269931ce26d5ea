// Stand-in for the Bukkit API: a block position in a world; its type lives in the world.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return world.typeAt(x, y, z);
	}

	/** What the world stores for this block; null when it is unchanged terrain and create is false. */
	public World.Stored stored(boolean create) {
		return world.stored(x, y, z, create);
	}

	public void setType(Material type) {
		World.Stored stored = stored(true);
		stored.type = type;
		stored.data = 0;
		stored.owner = null;
	}

	public byte getData() {
		World.Stored stored = stored(false);
		return stored == null ? 0 : stored.data;
	}

	public void setData(byte data) {
		stored(true).data = data;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return new Block(world, x + dx, y + dy, z + dz);
	}

	public BlockState getState() {
		return getType() == Material.SKULL ? new Skull(this) : new BlockState(this);
	}

	/** Breaks the block as a player would, dropping what it drops. */
	public boolean breakNaturally() {
		Material type = getType();
		if (type == Material.AIR) {
			return false;
		}
		setType(Material.AIR);
		for (ItemStack drop : naturalDrops(type)) {
			world.dropItemNaturally(getLocation(), drop);
		}
		return true;
	}

	/** What a block of this type drops when broken by hand. */
	private static List<ItemStack> naturalDrops(Material type) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		switch (type) {
		case DIAMOND_ORE: drops.add(new ItemStack(Material.DIAMOND)); break;
		case COAL_ORE: drops.add(new ItemStack(Material.COAL)); break;
		case EMERALD_ORE: drops.add(new ItemStack(Material.EMERALD)); break;
		case REDSTONE_ORE: drops.add(new ItemStack(Material.REDSTONE, 4)); break;
		case LAPIS_ORE: drops.add(new ItemStack(Material.INK_SACK, 4, (short) 4)); break;
		case STONE: drops.add(new ItemStack(Material.COBBLESTONE)); break;
		case GRASS: drops.add(new ItemStack(Material.DIRT)); break;
		case LEAVES: case LEAVES_2: case GLASS: case STAINED_GLASS: case BEDROCK: break;
		default: drops.add(new ItemStack(type));
		}
		return drops;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Block)) {
			return false;
		}
		Block b = (Block) o;
		return world == b.world && x == b.x && y == b.y && z == b.z;
	}

	@Override
	public int hashCode() {
		return ((x * 31 + y) * 31 + z) * 31 + world.getName().hashCode();
	}
}
