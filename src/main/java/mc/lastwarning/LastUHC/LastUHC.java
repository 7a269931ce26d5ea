/*
 * Main Bukkit plugin class. On enable it loads a server-version-specific NMS handler by
 * reflection, builds the controller objects into static fields, creates the "uhc" and "uhc_nether"
 * worlds, registers listeners and commands, and opens the YAML files. It then starts a task that
 * runs every tick, resets player files and config, and schedules the spawn structure. Other
 * classes reach this shared state through the static getters, most of which go through the
 * instance stored in pl. The order in onEnable matters: pl is set first because every getter
 * dereferences it, and the YAML files are opened before resetPlayers, which writes to them.
 */
package mc.lastwarning.LastUHC;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import mc.lastwarning.LastUHC.API.NMS;
import mc.lastwarning.LastUHC.Commands.Cmds;
import mc.lastwarning.LastUHC.Controllers.BordeControllers;
import mc.lastwarning.LastUHC.Controllers.NoCleanControllers;
import mc.lastwarning.LastUHC.Controllers.RespawnControllers;
import mc.lastwarning.LastUHC.Controllers.ScatteControllers;
import mc.lastwarning.LastUHC.Controllers.ScoreBoardControllers;
import mc.lastwarning.LastUHC.Controllers.TeleportControllers;
import mc.lastwarning.LastUHC.Controllers.WhiteListControllers;
import mc.lastwarning.LastUHC.Controllers.WorldControllers;
import mc.lastwarning.LastUHC.Game.Game;
import mc.lastwarning.LastUHC.Listeners.FrezeeListeners;
import mc.lastwarning.LastUHC.Listeners.PlayerListeners;
import mc.lastwarning.LastUHC.Listeners.RatesListeners;
import mc.lastwarning.LastUHC.Listeners.SpcetListeners;
import mc.lastwarning.LastUHC.Listeners.WarningListeners;
import mc.lastwarning.LastUHC.Menus.Click.ClickConfigMenu1;
import mc.lastwarning.LastUHC.Menus.Click.ClickConfigMenu2;
import mc.lastwarning.LastUHC.Menus.Click.ClickOptionsMenu1;
import mc.lastwarning.LastUHC.Menus.Click.ClickScenarios1;
import mc.lastwarning.LastUHC.Menus.Click.ClickSpectMenu1;
import mc.lastwarning.LastUHC.Menus.Click.ClickStatsMenu;
import mc.lastwarning.LastUHC.PlayerData.PlayerData;
import mc.lastwarning.LastUHC.PlayerData.PlayerFile;
import mc.lastwarning.LastUHC.Utils.MultiUtils;
import mc.lastwarning.LastUHC.Utils.StructuresUtils;
import mc.lastwarning.LastUHC.Utils.TeleportUtils;
import mc.lastwarning.LastUHC.Utils.YamlFlies;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class LastUHC extends JavaPlugin implements Listener
{
	
	/**
	 * Assigned first in onEnable; any static getter called before that throws
	 * NullPointerException.
	 */
	public static LastUHC	pl;
	
	public Game             gm;
	/**
	 * Also serves as an "enabled" marker: onDisable skips all cleanup while it is null, and sets
	 * it back to null afterwards.
	 */
	public static WorldControllers wc;
	public static BordeControllers bc;
	public static WhiteListControllers wl;
	public static ScoreBoardControllers sb;
	public static RespawnControllers rc;
	public static TeleportControllers tc;
	public static ScatteControllers sc;
	public static NoCleanControllers ncc;
	//Yaml
	public static YamlFlies lang, scoreboards, withelist, inventorys, scenarios;
	
	/**
	 * Stays null if the loaded class does not implement NMS, because enabling continues in that
	 * case, so getNMS callers may receive null.
	 */
	private NMS             nmsHandler;
	private PlayerData      pd;
	
	public void onEnable()
	{
		pl = this;
		gm = new Game();
		
		String packageName = getServer().getClass().getPackage().getName();
		// Takes the text after the last dot of the CraftBukkit package, e.g.
		// "org.bukkit.craftbukkit.v1_8_R3" gives "v1_8_R3", so the class looked up is
		// mc.lastwarning.LastUHC.Nms.v1_8_R3.NMSHandler.
		String version = packageName.substring(packageName.lastIndexOf('.') + 1);
		try
		{
			final Class<?> clazz = Class.forName("mc.lastwarning.LastUHC.Nms." + version + ".NMSHandler");
			if(NMS.class.isAssignableFrom(clazz))
			{
				this.nmsHandler = (NMS)clazz.getConstructor().newInstance();
			}
		}
		catch(final Exception e)
		{
			// Any failure (no such class, no public no-arg constructor, constructor error)
			// disables the plugin and returns before the controllers are built, so wc stays null
			// and onDisable does no world or file cleanup.
			e.printStackTrace();
			getLogger().severe("Could not find support for this CraftBukkit version.");
			getLogger().info("Check for updates at URL HERE");
			setEnabled(false);
			return;
		}
		
		log("§eLoad version: §6" + version);
		
		// Must run before resetPlayers and getFilePlayers, which both list this folder.
		PlayerFile.setFolderPath(getDataFolder(), "/playerfiles");
		
		wc = new WorldControllers();
		bc = new BordeControllers();
		wl = new WhiteListControllers();
		sb = new ScoreBoardControllers();
		tc = new TeleportControllers();
		rc = new RespawnControllers();
		sc = new ScatteControllers();
		ncc = new NoCleanControllers();
		pd = new PlayerData();
		
		log("Creating UHC world...");
		wc.createWorld("uhc");
		log("Creating UHC_NETHER world...");
		wc.createNether("uhc_nether");
		
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new PlayerListeners(), this);
		getServer().getPluginManager().registerEvents(new RatesListeners(), this);
		getServer().getPluginManager().registerEvents(new FrezeeListeners(), this);
		getServer().getPluginManager().registerEvents(new SpcetListeners(), this);
		getServer().getPluginManager().registerEvents(new WarningListeners(), this);
		getServer().getPluginManager().registerEvents(new ClickSpectMenu1(), this);
		getServer().getPluginManager().registerEvents(new ClickStatsMenu(), this);
		getServer().getPluginManager().registerEvents(new ClickScenarios1(), this);
		getServer().getPluginManager().registerEvents(new ClickOptionsMenu1(), this);
		getServer().getPluginManager().registerEvents(new ClickConfigMenu1(), this);
		getServer().getPluginManager().registerEvents(new ClickConfigMenu2(), this);
		// Every command gets its own Cmds executor instance rather than a shared one.
		getCommand("uhc").setExecutor(new Cmds());
		getCommand("whitelist").setExecutor(new Cmds());
		getCommand("wl").setExecutor(new Cmds());
		getCommand("scenarios").setExecutor(new Cmds());
		getCommand("giveall").setExecutor(new Cmds());
		getCommand("mutechat").setExecutor(new Cmds());
		getCommand("respawn").setExecutor(new Cmds());
		getCommand("frezee").setExecutor(new Cmds());
		getCommand("ss").setExecutor(new Cmds());
		
		getConfig();
		// Writes the bundled config.yml to the data folder only when no file exists there yet.
		saveDefaultConfig();
		
		lang = new YamlFlies("lang");
		scoreboards = new YamlFlies("scoreboards");
		withelist = new YamlFlies("withelist");
		inventorys = new YamlFlies("inventorys");
		scenarios = new YamlFlies("scenarios");
		
		// These three steps run after the YAML files exist, because resetPlayers saves the
		// whitelist and resetConfig saves the scenarios file.
		superRun();
		resetPlayers();
		createMainSpawn();
		
		log("Enable");
	}
	
	public void onDisable()
	{
		if(wc == null) return;
		// Looked up by name, the same names that onEnable passed to createWorld and createNether.
		World uhc = get().getServer().getWorld("uhc");
		World uhc_nether = get().getServer().getWorld("uhc_nether");
	
		wc.deleteWorlds(uhc);
		wc.deleteWorlds(uhc_nether);
		resetConfig();
		// resetPlayers also calls resetConfig, so the config is reset again here; it also
		// teleports every online player to the spawn.
		resetPlayers();
		wc = null;
		
		log("Disable");
	}
	
	public void superRun()
	{
        // Delay 0 and period 1, so the body runs on the main thread every tick, about 20 times a
        // second.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(get(), new Runnable()
        {
            public void run()
            {
                for(Player p : Bukkit.getOnlinePlayers())
                {
                	// Border reach is checked for each online player in every world, not only in
                	// "uhc".
                	TeleportUtils.detectPlayerBordeReach(p);
                }
                
                World world = Bukkit.getWorld("uhc");
                // While the game is waiting, the UHC world clock is pinned to time 0 every tick,
                // which keeps it at the start of day.
                if(getGame().getInWaith()){
                	world.setTime(0);
                }
                
                // The main world name comes from config key MainWorld; its time is pinned to 0 on
                // every tick regardless of game state.
                World normal = Bukkit.getWorld(getstr("MainWorld"));
                if(normal != null) normal.setTime(0);
                
                MultiUtils.vanish();
            }
            
        }, 0, 1);
	}
	
	public void createMainSpawn()
	{
		BukkitRunnable brn = new BukkitRunnable()
		{		
			@Override
			public void run()
			{
				if(Bukkit.getWorld(getstr("MainWorld")) != null)
				{
					// The 0.5 offsets centre the location on block x 0, z 0, at height 200.
					Location loc = new Location(Bukkit.getWorld(getstr("MainWorld")), 0.5, 200, 0.5);
					StructuresUtils.createSpawn(loc);
				}		
			}
		};
		//runs after 2 seconds (40 ticks)
		brn.runTaskLater(get(), 40);
	}
	
	/**
	 * Keys written back with their own current value keep that value; the rest are forced to fixed
	 * defaults (radius 1500, start border 35, pvp time 10, final heal 10, give_food and nether
	 * off, global chat on). A key read with getInt that is missing becomes 0.
	 */
	public void resetConfig()
	{
		try
		{
			get().getConfig().set("MainWorld", get().getConfig().getString("MainWorld"));
			
			get().getConfig().set("Config.world_radius", 1500);
			get().getConfig().set("Config.starting_countdown", get().getConfig().getInt("Config.starting_countdown"));
			get().getConfig().set("Config.start_border", 35);
			get().getConfig().set("Config.pvp_time", 10);
			get().getConfig().set("Config.final_heal", 10);
			get().getConfig().set("Config.relog_time", get().getConfig().getInt("Config.relog_time"));
			get().getConfig().set("Config.max_players", get().getConfig().getInt("Config.max_players"));
			get().getConfig().set("Config.food", get().getConfig().getInt("Config.food"));
			get().getConfig().set("Config.give_food", false);
			get().getConfig().set("Config.nether", false);
			get().getConfig().set("Config.global_chat", true);
			get().saveConfig();
			
			// Every scenario is switched off except goldenhead, which is switched on, and the
			// scenarios file is then saved.
			getScenario().getConfig().set("Scenarios.cutclean", false);
			getScenario().getConfig().set("Scenarios.timebomb", false);
			getScenario().getConfig().set("Scenarios.timber", false);
			getScenario().getConfig().set("Scenarios.oresx2", false);
			getScenario().getConfig().set("Scenarios.oresx3", false);
			getScenario().getConfig().set("Scenarios.goldless", false);
			getScenario().getConfig().set("Scenarios.diamondless", false);
			getScenario().getConfig().set("Scenarios.fireless", false);
			getScenario().getConfig().set("Scenarios.nocleanup", false);
			getScenario().getConfig().set("Scenarios.bowless", false);
			getScenario().getConfig().set("Scenarios.rodless", false);
			getScenario().getConfig().set("Scenarios.goldenhead", true);
			getScenario().getConfig().set("Scenarios.nofall", false);
			getScenario().getConfig().set("Scenarios.barebones", false);
			getScenario().getConfig().set("Scenarios.noenchant", false);
			getScenario().save();
		}
		catch(NumberFormatException e)
		{
			log("§cInvalid number!");
		}
	}
	
	/**
	 * Builds the list from the player files, not from the online list. Each file name minus ".yml"
	 * is parsed as a UUID, and only players who are currently online are kept.
	 */
	public static ArrayList<Player> getFilePlayers()
	{		
		File folder = PlayerFile.getFolderPath();
        File[] files = folder.listFiles();
        ArrayList<Player> players = new ArrayList<Player>();
        for (File file : files) 
        {
        	if(files.length != 0)
        	{
        		String fileName = file.getName().replace(".yml", "");
    			// A file name that is not a valid UUID makes UUID.fromString throw
    			// IllegalArgumentException, which ends the whole call.
    			UUID pID = UUID.fromString(fileName);
    			Player player = Bukkit.getPlayer(pID);
    			if(player != null) players.add(player);
        	}
		}
        return players;
	}
	
	/**
	 * For each player file, it removes that player's stored name from the whitelist, zeroes the
	 * kill count and saves both files, then resets the config and sends every online player to the
	 * spawn.
	 */
	public void resetPlayers()
	{		
		File folder = PlayerFile.getFolderPath();
        File[] files = folder.listFiles();
        for (File file : files) 
        {        	
        	YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        	String fileName = file.getName().replace(".yml", "");
			// The file name must be a UUID string; PlayerFile.saveYaml writes the changed config
			// back under that UUID.
			UUID pID = UUID.fromString(fileName);
			
			getWL().removeList(config.getString("name"));
			
			config.set("kills", 0);
			PlayerFile.saveYaml(pID, config);
			// The whitelist file is saved once per player file, so it is written again on every
			// iteration of the loop.
			getWhiteList().save();
		}
        
        resetConfig();
        
        for(Player p : Bukkit.getOnlinePlayers())
        {
        	if(p != null){
        		// The spawn comes from the teleport controller, so tc must already be built;
        		// onEnable creates it before calling this method.
        		p.teleport(getTC().getSpawn());
        	}
		}  
	}

	public static LastUHC get()
	{
		return pl;
	}
	
	public static Game getGame()
	{
		return get().gm;
	}
	
	/**
	 * May return null; see nmsHandler.
	 */
	public static NMS getNMS()
	{
		return get().nmsHandler;
	}
	
	public static PlayerData getPD()
	{
		return get().pd;
	}
	
	public static WorldControllers getWC()
	{
		return wc;
	}
	
	public static NoCleanControllers getNCC()
	{
		return ncc;
	}
	
	public static BordeControllers getBC()
	{
		return bc;
	}
	
	public static WhiteListControllers getWL()
	{
		return wl;
	}
	
	public static ScoreBoardControllers getSB()
	{
		return sb;
	}
	
	public static RespawnControllers getRC()
	{
		return rc;
	}
	
	public static TeleportControllers getTC()
	{
		return tc;
	}
	
	public static ScatteControllers getScatter()
	{
		return sc;
	}
	
	public static YamlFlies getLang()
	{
		return lang;
	}
	
	public static YamlFlies getSboards()
	{
		return scoreboards;
	}
	
	public static YamlFlies getWhiteList()
	{
		return withelist;
	}
	
	public static YamlFlies getInv()
	{
		return inventorys;
	}
	
	public static YamlFlies getScenario()
	{
		return scenarios;
	}
	
	public static void log( String log )
	{
		// Every message gets the "[LastUHC]" prefix in grey and green colour codes before it is
		// sent to the console.
		LastUHC.get().getServer().getConsoleSender().sendMessage("§7[§aLastUHC§7] §a" + log);
	}
	
	/*
	 * getstr() return config string, using & to bukkit color
	 */
	public static String getstr( String str ){
		// For example, "&aWelcome" comes back as "§aWelcome". If neither the config nor its
		// defaults contain the key, getString returns null and replaceAll throws
		// NullPointerException.
		return LastUHC.get().getConfig().getString(str).replaceAll("&", "§");
	}
	
	/*
	 * getinte() return config integer
	 */
	public static int getinte( String str ){
		// Returns 0 when the key is missing or its value is not a number.
		return LastUHC.get().getConfig().getInt(str);
	}
	
	/*
	 * getbol() return config boolean
	 */
	public static boolean getbol( String str ){
		// Returns false when the key is missing or its value is not a boolean.
		return LastUHC.get().getConfig().getBoolean(str);
	}
}
