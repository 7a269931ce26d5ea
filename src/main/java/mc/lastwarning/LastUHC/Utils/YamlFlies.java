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

    public YamlFlies(String loc)
    {
    	file = new File(LastUHC.get().getDataFolder(), loc + ".yml");
        config = YamlConfiguration.loadConfiguration(file);
        
        InputStream in = LastUHC.get().getResource(loc + ".yml");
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
 
    public void setFileDefault(String loc, String content)
    {
    	if(config.contains(loc)) return;
    	
    	config.set(loc, content);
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
     
    public String getstr(String loc)
    {
    	return config.getString(loc).replaceAll("&", "§");
    } 
    
    public int getinte(String loc)
    {
    	return config.getInt(loc);
    } 
    
    public boolean getbol(String loc)
    {
    	return config.getBoolean(loc);
    } 
}
