/*
 * Stores each player's statistics and flags in a YAML file keyed by their UUID, read and written
 * through PlayerFile. createFile seeds a new file with identity fields, zeroed counters and false
 * warning flags. After that, each getter loads the file again, and each setter loads it, changes
 * one key and saves it straight back. A get followed by a set is therefore two separate loads.
 * getName builds a short display label that ends with the player's hearts.
 */
package mc.lastwarning.LastUHC.PlayerData;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerData
{

	public PlayerData() {
	}

	/**
	 * Every key gets a starting value before the single save at the end, so a counter or flag
	 * added elsewhere should also be seeded here for new files to carry it.
	 */
	public void createFile(Player p)
	{
		YamlConfiguration config = PlayerFile.createYaml(p.getUniqueId());

		config.set("UUID", p.getUniqueId().toString());
		config.set("name", p.getName());
		config.set("wins", 0);

		config.set("kills", 0);
		config.set("totalkills", 0);
		config.set("deaths", 0);

		config.set("diamonds", 0);
		config.set("gold", 0);
		config.set("iron", 0);
		config.set("coal", 0);
		config.set("emerald", 0);
		config.set("lapis", 0);
		config.set("redstone", 0);

		config.set("diamond_warning", false);
		config.set("gold_warning", false);
		config.set("iron_warning", false);
		config.set("coal_warning", false);
		config.set("emerald_warning", false);
		config.set("lapis_warning", false);
		config.set("redstone_warning", false);

		config.set("fall_warning", false);
		config.set("lava_warning", false);
		config.set("poison_warning", false);
		config.set("fire_warning", false);

		PlayerFile.saveYaml(p.getUniqueId(), config);
		LastUHC.log("§aPlayer §e" + p.getName() + " §afile create!");
	}

	public String getName(Player p)
	{
		String pname = p.getName();
		String name = pname;

		// Names longer than 10 characters keep only their first 10, so a 14-character name is cut
		// to characters 0 through 9 before the heart suffix is added.
		if (pname.length() > 10)
		{
			name = pname.substring(0, 10);
		}

		return name + " §4" + MultiUtils.getPlayerHearts(p) + "❤";
	}

	public int getInt(Player p, String points)
	{
		YamlConfiguration config = PlayerFile.getYaml(p.getUniqueId());

		// YamlConfiguration.getInt returns 0 for a missing key, which looks the same as a seeded
		// counter.
		return config.getInt(points);
	}

	public void setInt(Player p, String points, int value)
	{
		YamlConfiguration config = PlayerFile.getYaml(p.getUniqueId());

		// The file is reloaded just before the change, so the save writes this one key on top of
		// whatever the file held at that moment.
		config.set(points, value);

		PlayerFile.saveYaml(p.getUniqueId(), config);
	}

	public boolean getPerm(Player p, String perm)
	{
		YamlConfiguration config = PlayerFile.getYaml(p.getUniqueId());

		// getBoolean returns false for a missing key, matching the seeded warning flags.
		return config.getBoolean(perm);
	}

	public void setPerm(Player p, String perm, boolean bol)
	{
		YamlConfiguration config = PlayerFile.getYaml(p.getUniqueId());

		config.set(perm, bol);

		PlayerFile.saveYaml(p.getUniqueId(), config);
	}

	public String getString(Player p, String string)
	{
		YamlConfiguration config = PlayerFile.getYaml(p.getUniqueId());

		// getString returns null when the key is absent.
		return config.getString(string);
	}

	public void setString(Player p, String string, String name)
	{
		YamlConfiguration config = PlayerFile.getYaml(p.getUniqueId());

		config.set(string, name);

		PlayerFile.saveYaml(p.getUniqueId(), config);
	}
	
}
