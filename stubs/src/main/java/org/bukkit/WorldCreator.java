// Stand-in for the Bukkit API: options for creating or loading a world.
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class WorldCreator {

	private final String name;
	private World.Environment environment = World.Environment.NORMAL;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public WorldCreator environment(World.Environment environment) {
		this.environment = environment;
		return this;
	}

	public World.Environment environment() {
		return environment;
	}

	public World createWorld() {
		return ((CraftServer) Bukkit.getServer()).createWorld(this);
	}
}
