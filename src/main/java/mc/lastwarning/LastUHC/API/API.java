/*
 * Exposes static accessors over the plugin's player data, game state and config, which the
 * scoreboard placeholders use. Counts and stats go through a guard that turns any negative value
 * into 0, and MultiUtils formats the clock reading as text.
 */
package mc.lastwarning.LastUHC.API;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.entity.Player;

public class API {
	
	/**
	 * Reads the stored "kills" value twice, once for the check and once for the result; the other
	 * stat getters follow the same pattern with their own key.
	 */
	public static int getKills(Player p) {
		if(LastUHC.getPD().getInt(p, "kills") < 0) {
			return 0;
		}
		return LastUHC.getPD().getInt(p, "kills");
	}
	
	public static int getTotalKills(Player p) {
		if(LastUHC.getPD().getInt(p, "totalkills") < 0) {
			return 0;
		}
		return LastUHC.getPD().getInt(p, "totalkills");
	}
	
	public static int getDeaths(Player p) {
		if(LastUHC.getPD().getInt(p, "deaths") < 0) {
			return 0;
		}
		return LastUHC.getPD().getInt(p, "deaths");
	}
	
	public static int getWins(Player p) {
		if(LastUHC.getPD().getInt(p, "wins") < 0) {
			return 0;
		}
		return LastUHC.getPD().getInt(p, "wins");
	}
	
	public static boolean getPlayerInGame(Player p) {
		if(LastUHC.getGame().getPlayerInGame(p)) {
			return true;
		}
		return false;
	}
	
	public static boolean getPlayerInSpect(Player p) {
		if(LastUHC.getGame().getPlayerInSpect(p)) {
			return true;
		}
		return false;
	}
	
	public static String getHost() {
		return LastUHC.getGame().getHost();
	}
	
	public static int getPlayersInGame() {
		if(LastUHC.getGame().getPlayers().size() < 0) {
			return 0;
		}
		return LastUHC.getGame().getPlayers().size();
	}
	public static int getPlayersInSpect() {
		if(LastUHC.getGame().getSpects().size() < 0) {
			return 0;
		}
		return LastUHC.getGame().getSpects().size();
	}
	
	public static String getClockTime() {
		return MultiUtils.formatTimeString(LastUHC.getGame().getGameTime());
	}
	
	/**
	 * Reads the world radius from the config key Config.world_radius, so a configured value of -5
	 * comes back as 0.
	 */
	public static int getBordeSize() {
		if(LastUHC.getinte("Config.world_radius") < 0) {
			return 0;
		}
		return LastUHC.getinte("Config.world_radius");
	}
	
}
