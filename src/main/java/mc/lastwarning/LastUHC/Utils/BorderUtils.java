/*
 * Builds a square ring of the given block centered on the world origin, placed at each edge
 * column's highest block.
 */
package mc.lastwarning.LastUHC.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class BorderUtils {
	
	public static void setBorder(int size, int repeat, Material block, World world) {

		Location loc1 = new Location(world, 0, 59, 0);

		// Runs repeat times (repeat 3 gives i = 3, 4, 5); zero or negative repeat places nothing.
		for (int i = repeat; i < repeat + repeat; i++) {
			for (int x = loc1.getBlockX() - size; x <= loc1.getBlockX()
					+ size; x++) {
				for (int y = 58; y <= 58; y++) {
					for (int z = loc1.getBlockZ() - size; z <= loc1.getBlockZ()
							+ size; z++) {
						// Keeps only edge columns: size 2 spans 5x5 and yields 16 columns.
						if (((x == loc1.getBlockX() - size)
								|| (x == loc1.getBlockX() + size) || (z == loc1
								.getBlockZ() - size))
								|| (z == loc1.getBlockZ() + size)) {
							Location loc2 = new Location(world, x, y, z);
							// Replaces the loop's y so the ring follows the terrain.
							loc2.setY(world.getHighestBlockYAt(loc2));
							loc2.getBlock().setType(block);
						}
					}
				}
			}
		}
	}
}
