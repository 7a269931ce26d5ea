/*
 * Runs one UHC match on a Bukkit server: it keeps the player, spectator and vanish lists, the
 * phase flags and the timed rules (fall damage, PvP, relogging), and moves the match through its
 * phases. gamePreStart switches to the starting phase and begins the scatter. The once-a-second
 * task from startCount calls count, which counts the configured seconds down in XP levels and
 * chat, then calls gameStart and cancels itself. gameStart switches to the in-game phase, starts
 * the game clock and schedules the delayed rule changes and the final heal. Deaths and removals
 * lead to checkWinner, which ends the match when one or no player is left, and most changes end
 * with update to refresh every scoreboard.
 */
package mc.lastwarning.LastUHC.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Scenarios.Scenarios;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

public class Game {

	/**
	 * time holds the countdown length at first, but startCount overwrites it with the scheduler
	 * task id that count and stopCount cancel. gametime and fire are likewise scheduler task ids.
	 */
	public int time, gametime, fire, max;
	/**
	 * Seconds elapsed in the starting countdown. count increases it and stopCount resets it to 0
	 * so a later countdown starts over.
	 */
	private int count = 0;
	private int countgame = 0;

	/**
	 * Phase flags. The four setIn* methods each set exactly one of them true, and the constructor
	 * starts in the waiting phase.
	 */
	public boolean inWaith = true;
	public boolean inStaring = false;
	public boolean inGame = false;
	public boolean inEndGame = false;
	public boolean fall;
	public boolean pvp;
	public boolean relog;

	/**
	 * Name of the host, or a single space when there is none, so getPlayerInHost compares against
	 * a real name only.
	 */
	public String host;
	public List<Player> players = new ArrayList<Player>();
	public List<Player> spectators = new ArrayList<Player>();
	public List<Player> vanish = new ArrayList<Player>();
	public List<Player> falllist = new ArrayList<Player>();
	public GameManager gm;

	public Game() {
		this.gm = new GameManager();
		this.time = LastUHC.getinte("Config.starting_countdown");
		this.gametime = 0;
		this.fall = true;
		this.pvp = false;
		this.relog = true;
		this.host = " ";
		this.max = LastUHC.getinte("Config.max_players");
		setInWaith();
	}

	/**
	 * Each flag turns on one step independently: utils resets the player to a fresh survival
	 * state, rejoin shows them again in survival, list adds them to players, msg announces the
	 * join and tp sends them to the lobby spawn. The join message counts players after the add, so
	 * list should be set for the count to include the joining player.
	 */
	public void setPlayer(Player p, boolean tp, boolean utils, boolean msg, boolean rejoin, boolean list) {
		if (p != null) {
			gm.showPlayer(p);
			LastUHC.getSB().getScoreboard(p);
			if (utils) {
				p.setGameMode(GameMode.SURVIVAL);
				p.setHealth(20);
				p.setFoodLevel(20);
				p.setExp(0f);
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
			}
			if (rejoin) {
				gm.showPlayer(p);
				p.setGameMode(GameMode.SURVIVAL);
			}
			if (list) {
				players.add(p);
			}
			if (msg) {
				messageAll(LastUHC.getLang()
						.getstr("Messages.player_join")
						.replaceAll("%player", p.getName())
						.replaceAll("%online", players.size() + "")
						.replaceAll("%max", max + ""));
			}
			if (tp) {
				p.teleport(LastUHC.getTC().getSpawn());
			}
			update();
		}
	}

	/**
	 * Puts a player into creative spectating. With items false, the player is taken off the
	 * whitelist list and kickForLost schedules a kick 30 seconds later. list adds them to both
	 * spectators and vanish, so spectators start hidden.
	 */
	public void setSpect(Player p, boolean tp, boolean utils, boolean items, boolean list) {
		if (p != null) {
			gm.showPlayer(p);
			LastUHC.getSB().getScoreboard(p);
			if (utils) {
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
				p.setHealth(20);
				p.setFoodLevel(20);
				p.setExp(0f);
				p.setGameMode(GameMode.CREATIVE);
			}
			if (items) {
				MultiUtils.giveSpectItems(p);
			} else {
				LastUHC.getWL().removeList(p.getName());
				kickForLost(p);
			}
			if (list) {
				spectators.add(p);
				vanish.add(p);
			}
			if (tp) {
				p.teleport(LastUHC.getTC().getUHCSpawn());
			}
			update();
		}
	}

	/**
	 * Runs in the same step order as setPlayer but removes the player. With win set and the match
	 * running, checkWinner runs after the removal so the smaller list is counted.
	 */
	public void removePlayer(Player p, boolean tp, boolean utils, boolean msg, boolean list, boolean win) {
		if (p != null) {
			gm.showPlayer(p);
			LastUHC.getSB().removeScoreboard(p);
			if (utils) {
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
				p.setHealth(20);
				p.setFoodLevel(20);
				p.setExp(0f);
				p.setGameMode(GameMode.SURVIVAL);
			}
			if (list) {
				players.remove(p);
			}
			if (msg) {
				messageAll(LastUHC.getLang()
						.getstr("Messages.player_leave")
						.replaceAll("%player", p.getName())
						.replaceAll("%online", players.size() + "")
						.replaceAll("%max", max + ""));
			}
			if (win && getInGame()) {
				checkWinner();
			}
			if (tp) {
				p.teleport(LastUHC.getTC().getSpawn());
			}
			update();
		}
	}

	public void removeSpect(Player p, boolean tp, boolean utils, boolean list) {
		if (p != null) {
			gm.showPlayer(p);
			LastUHC.getSB().removeScoreboard(p);
			if (utils) {
				p.setHealth(20);
				p.setFoodLevel(20);
				p.setExp(0f);
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
				p.setGameMode(GameMode.SURVIVAL);
			}
			if (list) {
				spectators.remove(p);
				vanish.remove(p);
			}
			if (tp) {
				p.teleport(LastUHC.getTC().getSpawn());
			}
			update();
		}
	}

	public void setHost(Player p) {
		if (p != null) {
			host = p.getName();
		}
	}

	/**
	 * Both branches clear the host to a single space, whatever the argument.
	 */
	public void removeHost(Player p) {
		if (p != null) {
			host = " ";
		} else {
			host = " ";
		}
	}

	/**
	 * Runs count every 20 ticks (1 s), with the first run right away, and stores the task id in
	 * time.
	 */
	public void startCount() {
		time = Bukkit.getScheduler().scheduleSyncRepeatingTask(LastUHC.get(), new Runnable() {
			@Override
			public void run() {
				count();
			}
		}, 0L, 20L);
	}

	/**
	 * Only acts in the starting phase. With starting_countdown 30: at count 0 levels show 30 and
	 * nothing is said; at count 10, 20 remain and 20 % 10 == 0 sends the first message; at count
	 * 25 to 29, 5 to 1 remain (below 6) and each sends the second message; at count 30 the game
	 * starts and the task is cancelled.
	 */
	public void count() {
		if (getInStarting()) {
			setXP(LastUHC.getinte("Config.starting_countdown") - count);
			if (count == 0) {
			} else if (count > 0 && count < LastUHC.getinte("Config.starting_countdown")) {
				if ((LastUHC.getinte("Config.starting_countdown") - count) % 10 == 0) {
					messageAll(LastUHC.getLang()
							.getstr("Messages.firs_countdown")
							.replaceAll("%time", (LastUHC.getinte("Config.starting_countdown") - count) + ""));
					playSound(Sound.NOTE_PLING);
				} else if (LastUHC.getinte("Config.starting_countdown") - count < 6) {
					messageAll(LastUHC.getLang()
							.getstr("Messages.second_countdown")
							.replaceAll("%time", (LastUHC.getinte("Config.starting_countdown") - count) + ""));
					playSound(Sound.NOTE_PLING);
				}
			} else if (count >= LastUHC.getinte("Config.starting_countdown")) {
				gameStart();
				stop(time);
			}
			count++;
		}
	}

	/**
	 * Cancels the countdown task, returns to waiting, resets and teleports every player to the
	 * lobby, and clears count so a new startCount begins again from the full countdown.
	 */
	public void stopCount() {
		setInWaith();
		stop(time);
		for (Player p : getPlayers()) {
			if (p != null) {
				p.setLevel(0);
				p.setHealth(20);
				p.setFoodLevel(20);
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
				p.sendMessage(LastUHC.getLang().getstr("Error.stop_count"));
				p.teleport(LastUHC.getTC().getSpawn());
			}
		}
		count = 0;
		update();
	}

	/**
	 * Adds one second to the game clock on each run. The scoreboard refresh runs only on multiples
	 * of 5, for example at 5, 10 and 15 seconds.
	 */
	public void startCountGame() {
		gametime = Bukkit.getScheduler().scheduleSyncRepeatingTask(LastUHC.get(), new Runnable() {
			@Override
			public void run() {
				setGameTime(countgame + 1);
				if (countgame % 5 == 0) {
					update();
				}
			}
		}, 0L, 20L);
	}

	/**
	 * Sets the starting phase first, because count does nothing outside it. Then the border is
	 * built, the whitelist is filled and the scatter begins.
	 */
	public void gamePreStart() {
		setInStarting();
		gm.createBorde();
		gm.setAllWl();
		messageAll(LastUHC.getLang().getstr("Messages.scatter_start"));
		messageAll("§7");
		messageAll("§f");
		messageAll(LastUHC.getLang().getstr("Error.posible_kick"));
		messageAll("§f");
		LastUHC.getScatter().startScatter();
	}

	/**
	 * Disables natural regeneration in the "uhc" world, registers scenarios and starts the game
	 * clock. It then arms the delayed tasks: fall damage stays on for 10 seconds, PvP waits for
	 * pvp_time, relogging ends after relog_time, and the heal comes after final_heal.
	 */
	public void gameStart() {
		setInGame();
		gm.resetWL();
		LastUHC.get().getServer().getWorld("uhc").setGameRuleValue("naturalRegeneration", "false");
		LastUHC.getWL().setWhiteList(true);
		Scenarios.registerScenarios();
		startCountGame();
		removeFall(10);
		removePvp();
		removeRelog();
		finalHeal();
		LastUHC.getBC().borderRunnable();
		World world = Bukkit.getWorld("uhc");
		world.setTime(0);
		playSound(Sound.LEVEL_UP);
		// Iterates a copy of players, so changes to the list during the loop do not disturb it.
		for (Player gp : getPlayers()) {
			if (gp != null) {
				gm.removeGlass();
				gp.setLevel(0);
				for (PotionEffect effect : gp.getActivePotionEffects()) gp.removePotionEffect(effect.getType());
				MultiUtils.listMessage(gp, "Messages.start_message");
			}
		}
		giveFood();
		messageAll(LastUHC.getLang().getstr("Messages.pvp_enable_in")
				.replaceAll("%time", LastUHC.getinte("Config.pvp_time") + ""));
		messageAll(LastUHC.getLang().getstr("Messages.final_heal_in")
				.replaceAll("%time", LastUHC.getinte("Config.final_heal") + ""));
		update();
	}

	/**
	 * Removes every player's scoreboard, then runs the server "stop" command from the console.
	 */
	public void gameStop() {
		for (Player p : getPlayers()) {
			if (p != null) {
				LastUHC.getSB().removeScoreboard(p);
			}
		}
		LastUHC.get().getServer().dispatchCommand(LastUHC.get().getServer().getConsoleSender(), "stop");
	}

	/**
	 * Ends the match when one or no player is left and turns PvP off. The fireworks, the teleport
	 * of spectators to the winner, the win stat and the announcement happen only when exactly one
	 * player remains. With zero players the match ends with no winner.
	 */
	public void checkWinner() {
		if (getPlayers().size() <= 1) {
			setInGameEnd();
			pvp = false;
			if (getPlayerWin() != null) {
				onFireWorks();
				stopFireWorks();
				for (Player sp : getSpects()) {
					sp.teleport(getPlayerWin());
				}
				// Adds one to the winner's stored "wins" value.
				LastUHC.getPD().setInt(getPlayerWin(), "wins", LastUHC.getPD().getInt(getPlayerWin(), "wins") + 1);
				messageAll(LastUHC.getLang().getstr("Messages.player_winer").replaceAll("%player",
						getPlayerWin().getName()));
			}
			update();
		}
	}

	/**
	 * Takes the dead player out of players before checkWinner runs, so the last survivor is
	 * detected on the same death.
	 */
	public void playerDeath(Player player, Player killer, EntityDamageEvent.DamageCause cause) {
		if (player != null) {
			players.remove(player);
			player.setHealth(20);
			player.setFoodLevel(20);
			player.setGameMode(GameMode.SURVIVAL);
			LastUHC.getWL().removeList(player.getName());
			getGM().onRespawn(player, 2, true);
			if (this.getInGame()) {
				checkWinner();
			}
			update();
		}
	}

	/**
	 * Each of the four setters below sets its own phase flag true and clears the other three.
	 */
	public void setInWaith() {
		inWaith = true;
		inGame = false;
		inStaring = false;
		inEndGame = false;
	}

	public void setInStarting() {
		inWaith = false;
		inGame = false;
		inStaring = true;
		inEndGame = false;
	}

	public void setInGame() {
		inWaith = false;
		inGame = true;
		inStaring = false;
		inEndGame = false;
	}

	public void setInGameEnd() {
		inWaith = false;
		inGame = false;
		inStaring = false;
		inEndGame = true;
	}

	public boolean getInWaith() {
		if (inWaith == true) {
			return true;
		}
		return false;
	}

	public boolean getInStarting() {
		if (inStaring == true) {
			return true;
		}
		return false;
	}

	public boolean getInGame() {
		if (inGame == true) {
			return true;
		}
		return false;
	}

	public boolean getInGameEnd() {
		if (inEndGame == true) {
			return true;
		}
		return false;
	}

	public boolean getFall() {
		if (fall == true) {
			return true;
		}
		return false;
	}

	public boolean getPvp() {
		if (pvp == true) {
			return true;
		}
		return false;
	}

	public boolean getPlayerInGame(Player p) {
		if (players.contains(p)) {
			return true;
		}
		return false;
	}

	public boolean getPlayerInSpect(Player p) {
		if (spectators.contains(p)) {
			return true;
		}
		return false;
	}

	/**
	 * Compares by name, so a player who has left and rejoined still matches.
	 */
	public boolean getPlayerInHost(Player p) {
		if (host.equals(p.getName())) {
			return true;
		}
		return false;
	}

	public boolean getPlayerInFallList(Player p) {
		if (falllist.contains(p)) {
			return true;
		}
		return false;
	}

	public boolean getPlayerInVanish(Player p) {
		if (vanish.contains(p)) {
			return true;
		}
		return false;
	}

	/**
	 * Removing a player from vanish also shows them again. Adding one only records them in the
	 * list.
	 */
	public void setPlayerInVanish(Player p, boolean bol) {
		if (!bol) {
			if (vanish.contains(p)) {
				vanish.remove(p);
				getGM().showPlayer(p);
			}
		} else {
			if (!vanish.contains(p)) {
				vanish.add(p);
			}
		}
	}

	/**
	 * Returns a new list each call, so callers can iterate it while players is being changed.
	 */
	public ArrayList<Player> getPlayers() {
		ArrayList<Player> player = new ArrayList<Player>();
		for (Player p : players) {
			player.add(p);
		}
		return player;
	}

	public ArrayList<Player> getSpects() {
		ArrayList<Player> player = new ArrayList<Player>();
		for (Player p : spectators) {
			player.add(p);
		}
		return player;
	}

	public ArrayList<Player> getVanishPlayers() {
		ArrayList<Player> player = new ArrayList<Player>();
		for (Player p : vanish) {
			player.add(p);
		}
		return player;
	}

	/**
	 * Players come first, then spectators. This is the audience for messageAll, setXP, playSound
	 * and update.
	 */
	public ArrayList<Player> getAll() {
		ArrayList<Player> player = new ArrayList<Player>();
		for (Player p : getPlayers()) {
			player.add(p);
		}
		for (Player sp : getSpects()) {
			player.add(sp);
		}
		return player;
	}

	public int getGameTime() {
		return countgame;
	}

	public void setGameTime(int seconds) {
		this.countgame = seconds;
	}

	public GameManager getGM() {
		return gm;
	}

	public String getHost() {
		return host;
	}

	public boolean getRelog() {
		if (relog == true) {
			return true;
		}
		return false;
	}

	public void messageAll(String msg) {
		for (Player p : getAll()) {
			if (p != null) {
				p.sendMessage(msg);
			}
		}
	}

	public void messageP(String msg) {
		for (Player p : getPlayers()) {
			if (p != null) {
				p.sendMessage(msg);
			}
		}
	}

	public void messageSP(String msg) {
		for (Player sp : getSpects()) {
			if (sp != null) {
				sp.sendMessage(msg);
			}
		}
	}

	public void setXP(int lvl) {
		for (Player p : getAll()) {
			if (p != null) {
				p.setLevel(lvl);
			}
		}
	}

	public void playSound(Sound sound) {
		for (Player p : getAll()) {
			if (p != null) {
				p.playSound(p.getLocation(), sound, 1.0f, 1.0f);
			}
		}
	}

	/**
	 * Refreshes the scoreboard of every player and spectator through the scoreboard holder.
	 */
	public void update() {
		for (Player all : getAll()) {
			if (all != null) {
				LastUHC.getSB().getScoreboard(all);
			}
		}
	}

	/**
	 * Cancels the firework task 200 ticks (10 s) later. It reads fire when the cancel runs, so
	 * onFireWorks must be called first.
	 */
	public void stopFireWorks() {
		new BukkitRunnable() {
			@Override
			public void run() {
				stop(fire);
			}
		}.runTaskLater(LastUHC.get(), (20L * 10L));
	}

	/**
	 * Returns the only player when exactly one remains, otherwise null.
	 */
	public Player getPlayerWin() {
		if (players.size() == 1) {
			for (Player p : players) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Launches one firework at the winner every second until stopFireWorks cancels the task, which
	 * gives about ten launches.
	 */
	public void onFireWorks() {
		fire = Bukkit.getScheduler().scheduleSyncRepeatingTask(LastUHC.get(), new Runnable() {
			@Override
			public void run() {
				shotFirework(getPlayerWin());
			}
		}, 0L, 20L);
	}

	@SuppressWarnings("deprecation")
	public static void shotFirework(Player p) {
		// Spawns the firework half a block above the player with power 0.
		Firework f = p.getWorld().spawn(p.getLocation().add(0.0, 0.5, 0.0), Firework.class);
		FireworkMeta fm = f.getFireworkMeta();
		fm.addEffect(FireworkEffect.builder().withColor(getRandomColor()).with(getRandomType()).flicker(false).trail(true)
				.withColor(getRandomColor()).build());
		fm.setPower(0);
		f.setFireworkMeta(fm);
	}

	/**
	 * The give_food setting is read once per player, and each player receives the configured
	 * number of cooked beef.
	 */
	public void giveFood() {
		for (Player p : getPlayers()) {
			if (LastUHC.getbol("Config.give_food") == true) {
				p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, LastUHC.getinte("Config.food")));
			}
		}
	}

	/**
	 * The argument is in seconds: removeFall(10) turns fall off after 200 ticks.
	 */
	public void removeFall(int time) {
		fall = true;
		new BukkitRunnable() {
			@Override
			public void run() {
				fall = false;
			}
		}.runTaskLater(LastUHC.get(), time * 20L);
	}

	/**
	 * pvp_time is in minutes: 1200 ticks make 60 seconds, so pvp_time 5 enables PvP after 6000
	 * ticks.
	 */
	public void removePvp() {
		pvp = false;
		new BukkitRunnable() {
			@Override
			public void run() {
				pvp = true;
				messageAll(LastUHC.getLang().getstr("Messages.pvp_enable_message"));
				playSound(Sound.ANVIL_USE);
			}
		}.runTaskLater(LastUHC.get(), LastUHC.getinte("Config.pvp_time") * 1200L);
	}

	/**
	 * After relog_time minutes relogging is closed, the winner check runs again and the whitelist
	 * list is reset.
	 */
	public void removeRelog() {
		new BukkitRunnable() {
			@Override
			public void run() {
				relog = false;
				if (getInGame()) checkWinner();
				LastUHC.getWL().resetList();
			}
		}.runTaskLater(LastUHC.get(), LastUHC.getinte("Config.relog_time") * 1200L);
	}

	/**
	 * After 600 ticks (30 s), the player is kicked only if they are still listed as a spectator.
	 */
	public void kickForLost(final Player p) {
		new BukkitRunnable() {
			@Override
			public void run() {
				if (getPlayerInSpect(p)) {
					p.kickPlayer(
							LastUHC.getLang().getstr("Error.kickforlost").replaceAll("%player", p.getName()));
				}
			}
		}.runTaskLater(LastUHC.get(), (20L * 30L));
	}

	/**
	 * After final_heal minutes, every remaining player gets full health and food, then everyone is
	 * told and hears the sound.
	 */
	public void finalHeal() {
		new BukkitRunnable() {
			@Override
			public void run() {
				for (Player p : getPlayers()) {
					if (p != null) {
						p.setHealth(20);
						p.setFoodLevel(20);
					}
				}
				messageAll(LastUHC.getLang().getstr("Messages.final_heal_message"));
				playSound(Sound.CAT_PURREOW);
			}
		}.runTaskLater(LastUHC.get(), LastUHC.getinte("Config.final_heal") * 1200L);
	}

	public void stop(int i) {
		Bukkit.getScheduler().cancelTask(i);
	}

	/**
	 * Both bounds are inclusive: getRandomNum(3, 1) returns 1 + nextInt(3), which is 1, 2 or 3.
	 */
	public static int getRandomNum(int max, int min) {
		Random rand = new Random();
		return min + rand.nextInt(max - min + 1);
	}

	public static FireworkEffect.Type getRandomType() {
		// The value is drawn from 1 to 3, so one of the three cases always matches.
		int type = getRandomNum(3, 1);
		switch (type) {
			case 1:
				return FireworkEffect.Type.BALL;
			case 2:
				return FireworkEffect.Type.BURST;
			case 3:
				return FireworkEffect.Type.STAR;
		}
		return FireworkEffect.Type.BALL;
	}

	public static Color getRandomColor() {
		// The value is drawn from 1 to 17, matching the seventeen cases below.
		int color = getRandomNum(17, 1);
		switch (color) {
			case 1:
				return Color.AQUA;
			case 2:
				return Color.BLACK;
			case 3:
				return Color.BLUE;
			case 4:
				return Color.FUCHSIA;
			case 5:
				return Color.GRAY;
			case 6:
				return Color.GREEN;
			case 7:
				return Color.LIME;
			case 8:
				return Color.MAROON;
			case 9:
				return Color.NAVY;
			case 10:
				return Color.OLIVE;
			case 11:
				return Color.ORANGE;
			case 12:
				return Color.PURPLE;
			case 13:
				return Color.RED;
			case 14:
				return Color.SILVER;
			case 15:
				return Color.TEAL;
			case 16:
				return Color.WHITE;
			case 17:
				return Color.YELLOW;
		}
		return Color.RED;
	}
}
