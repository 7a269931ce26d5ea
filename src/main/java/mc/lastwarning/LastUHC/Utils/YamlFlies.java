/*
 * Holds one YAML file in the plugin's data folder. The constructor loads the file or, if it is
 * absent, writes it from the bundled resource of the same name. The getters and save then work on
 * that in-memory FileConfiguration.
 */
package mc.lastwarning.LastUHC.Utils;

import java.io.File;
import java.io.InputStream;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YamlFlies
{
	private File file;
	private FileConfiguration config;

    /**
     * Bundled defaults are merged in only when the file does not yet exist. An existing file is
     * read as it stands. Any failure is logged with the file name, and the object stays usable
     * with whatever was loaded.
     */
    public YamlFlies(String name)
    {
    	file = new File(LastUHC.get().getDataFolder(), name + ".yml");
        config = YamlConfiguration.loadConfiguration(file);
        
        InputStream in = LastUHC.get().getResource(name + ".yml");
        YamlConfiguration def = YamlConfiguration.loadConfiguration(in);
        
        try
        {
            if (!file.exists())
            {
            	config.addDefaults(def);
            	
            	config.options().copyDefaults(true);
                config.save(file);
            }
            else
            {
                config.load(file);
            }
        }
        catch (Exception ex)
        {
        	LastUHC.log("§cCould not load " + file.getName() + ": " + ex.getMessage());
        }
    }
 
    /**
     * Writes only when the path is absent, then saves the whole file at once.
     */
    public void setFileDefault(String path, String content)
    {
    	if(config.contains(path)) return;
    	
    	config.set(path, content);
        save();
    }
 
    public void save()
    {
        try
        {
           config.save(file);
        }
        catch (final Exception ex)
        {
        	LastUHC.log("§cCould not save " + file.getName() + ": " + ex.getMessage());
        }
    }
 
    public FileConfiguration getConfig()
    {
        return config;
    }
 
    public File getFile()
    {
        return file;
    }
     
    /**
     * The path must hold a string; otherwise getString returns null and replaceAll throws. Each &
     * becomes §, the Minecraft formatting prefix, so "&cHi" becomes "§cHi".
     */
    public String getstr(String path)
    {
    	return config.getString(path).replaceAll("&", "§");
    } 
    
    public int getinte(String path)
    {
    	return config.getInt(path);
    } 
    
    public boolean getbol(String path)
    {
    	return config.getBoolean(path);
    } 
}
