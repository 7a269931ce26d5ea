/*
 * Creates normal and nether worlds by name, and removes a world by unloading it without saving and
 * then deleting its folder depth-first.
 */
package mc.lastwarning.LastUHC.Controllers;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class WorldControllers {
	
	public void createWorld(String name) {
		new WorldCreator(name).createWorld();
	}
	public void createNether(String name) {
		new WorldCreator(name).environment(World.Environment.NETHER).createWorld();
	}
	public void deleteWorlds(World world) {
		if(world != null) {
			Bukkit.unloadWorld(world, false);
			deleteFolder(world.getWorldFolder());
		}
	}
	public void deleteFolder(File file) {
		File[] files = file.listFiles();
		if(files != null) {
			for(File f : files) {
				// Entries go first because File.delete cannot remove a folder that still has
				// contents.
				deleteFolder(f);
			}
		}
		file.delete();
	}
	
}
