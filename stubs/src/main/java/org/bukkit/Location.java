// Stand-in for the Bukkit API: a position in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {

	private World world;
	/**
	 * No yaw or pitch is kept, unlike Bukkit's Location.
	 */
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setY(double y) {
		this.y = y;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location)) {
			return false;
		}
		Location l = (Location) o;
		return world == l.world && x == l.x && y == l.y && z == l.z;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(world == null ? null : world.getName(), x, y, z);
	}

	/**
	 * Gives the world name, then x,y,z, not Bukkit's Location{world=...} form.
	 */
	@Override
	public String toString() {
		return (world == null ? "?" : world.getName()) + " " + x + "," + y + "," + z;
	}
}
