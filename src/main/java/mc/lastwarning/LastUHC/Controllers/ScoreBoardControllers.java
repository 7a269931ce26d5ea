/*
 * Builds a fresh sidebar scoreboard for each player from configured text lines, using the lobby
 * lines while waiting or starting and the game lines while in game or ending. Each line passes
 * through variables to fill placeholders, is colored and cut to 16 characters, then placed as a
 * score so the lines show in config order. removeScoreboard drops the sidebar objective from
 * whatever board the player currently has.
 */
package mc.lastwarning.LastUHC.Controllers;

import mc.lastwarning.LastUHC.API.API;
import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreBoardControllers {
	
	public void getScoreboard(Player p) {
		if(p != null) {
			ScoreboardManager manager = Bukkit.getScoreboardManager();
			Scoreboard board = manager.getNewScoreboard();
			Objective obj = board.registerNewObjective("lobby", "dummy");
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			obj.setDisplayName(LastUHC.getSboards().getstr("Scoreboard.name").replaceAll("%player", p.getName()));
			Score sc = null;
			// Scores count down from 15, so the first config line ranks highest and shows at the
			// top; a list of three lines gets 15, 14 and 13.
			int i = 15;
			String blank = "";
			if(LastUHC.getGame().getInWaith() || LastUHC.getGame().getInStarting()) {
				for(String line : LastUHC.getSboards().getConfig().getStringList("Scoreboard.lobby_lines")) {
					// Each %empty gets one more §r than the one before, so blank lines stay
					// distinct entries instead of collapsing into one score.
					String lines = variables(p, line).replaceAll("%empty", (blank += "§r")).replaceAll("&", "§");
					// The cut happens after & becomes §, so color codes count toward the 16
					// characters.
					if(lines.length() > 16) {
						lines = lines.substring(0, 16);
					}
					sc = obj.getScore(ChatColor.translateAlternateColorCodes('&', lines));
					sc.setScore(i);
					i--;
				}
			}else if(LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()){
				for(String line : LastUHC.getSboards().getConfig().getStringList("Scoreboard.game_lines")) {
					String lines = variables(p, line).replaceAll("%empty", (blank += "§r")).replaceAll("&", "§");
					if(lines.length() > 16) {
						lines = lines.substring(0, 16);
					}
					sc = obj.getScore(ChatColor.translateAlternateColorCodes('&', lines));
					sc.setScore(i);
					i--;
				} 
			}
			// Set even when neither state matched, in which case the sidebar shows its title with
			// no lines.
			p.setScoreboard(obj.getScoreboard());
		}
	}
	public void removeScoreboard(Player p) {
		if(p != null) {
			if(p.getScoreboard().getObjective(DisplaySlot.SIDEBAR) == null) return;
			p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).unregister();
		}
	}
	/**
	 * Replaces each placeholder only when it is present, so a line like "Kills: %kills" for a
	 * player with 3 kills becomes "Kills: 3".
	 */
	public String variables(Player player, String text) {
		String lines = text;
		String blank = "";
		if(lines.contains("%online")) {
			if(LastUHC.getGame().getPlayers().size() == 0) {
				lines = lines.replaceAll("%online", "0");
			}else {
				lines = lines.replaceAll("%online", API.getPlayersInGame()+"");
			}
		}
		if(lines.contains("%spects")) {
			if(LastUHC.getGame().getSpects().size() == 0) {
				lines = lines.replaceAll("%spects", "0");
			}else {
				lines = lines.replaceAll("%spects", API.getPlayersInSpect()+"");
			}
		}
		if(lines.contains("%time")) {
			lines = lines.replaceAll("%time", API.getClockTime()+"");
		}
		if(lines.contains("%max")) {
			lines = lines.replaceAll("%max", LastUHC.getGame().max+"");
		}
		if(lines.contains("%host")) {
			lines = lines.replaceAll("%host", API.getHost());
		}
		if(lines.contains("%kills")) {
			if(LastUHC.getPD().getInt(player, "kills") == 0) {
				lines = lines.replaceAll("%kills", "0");
			}else {
				lines = lines.replaceAll("%kills", API.getKills(player)+"");
			}
		}
		if(lines.contains("%borde")) {
			lines = lines.replaceAll("%borde", API.getBordeSize() + "");
		}
		 if(lines.contains("%target")) {
			 if(LastUHC.getGame().getGM().getInTarget(player)) {
				 lines = lines.replaceAll("%target", "§cIn Target");
			 }else {
				 lines = lines.replaceAll("%target", (blank += "§r"));
			 }
			 lines = lines.replaceAll("%borde", API.getBordeSize() + "");
		 }
		return lines;
	}
	
}
