/*
 * Keeps one YAML file per player UUID, named "<uuid>.yml", in a folder that setFolderPath must set
 * first. getYaml gives null for a missing file, createYaml writes an empty one, and save failures
 * are only logged.
 */
package mc.lastwarning.LastUHC.PlayerData;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerFile
{

	private static File folder;

	public static void setFolderPath(File dataFolder, String sub)
	{
		folder = new File(dataFolder, sub);
		folder.mkdirs();
	}

	public static File getFolderPath()
	{
		return folder;
	}

	public static YamlConfiguration getYaml(UUID uuid)
	{
		File file = new File(folder, uuid + ".yml");
		if (!file.exists()) return null;
		return YamlConfiguration.loadConfiguration(file);
	}

	public static YamlConfiguration createYaml(UUID uuid)
	{
		YamlConfiguration config = new YamlConfiguration();
		// The empty file is written at once, so a later getYaml finds it instead of returning
		// null.
		saveYaml(uuid, config);
		return config;
	}

	public static void saveYaml(UUID uuid, YamlConfiguration config)
	{
		try
		{
			config.save(new File(folder, uuid + ".yml"));
		}
		catch (IOException e)
		{
			LastUHC.log("§cCould not save the file of " + uuid);
		}
	}
}
