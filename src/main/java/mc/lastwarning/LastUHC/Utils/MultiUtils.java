/*
 * Shared helpers for the UHC game: they hand out spectator and vanish items built by ItemBuilder
 * from GameItems config paths, pick a random player, broadcast messages, teleport everyone to
 * spawn, handle vanish visibility, and format health, locations and times. Most helpers read state
 * through LastUHC's static accessors (getInv for item settings, getGame for player and vanish
 * lists, getLang for messages, getTC for spawn), so those must be ready before any call. Item
 * slots in the config are 1-based and turned into inventory indexes by subtracting one.
 */
package mc.lastwarning.LastUHC.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class MultiUtils {

	public static void giveSpectItems(final Player p) {
		// Items are set five ticks later through the plugin's scheduler rather than at once; the
		// null check runs then, not at call time.
		new BukkitRunnable() {
			public void run() {
				if (p != null) {
					Inventory inv = p.getInventory();

					// Holders of uhc.game.mod get five items (spectate, random player, freeze,
					// vanish-on, options); everyone else gets only the first two.
					if (p.hasPermission("uhc.game.mod")) {

						// Slot values are 1-based, so config slot 1 lands in inventory index 0.
						inv.setItem(LastUHC.getInv().getinte("GameItems.spect_item.item_slot") - 1,
								ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.spect_item.item_id"), 1,
										LastUHC.getInv().getinte("GameItems.spect_item.item_data"),
										LastUHC.getInv().getstr("GameItems.spect_item.item_name")));
						inv.setItem(LastUHC.getInv().getinte("GameItems.random_player.item_slot") - 1,
								ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.random_player.item_id"), 1,
										LastUHC.getInv().getinte("GameItems.random_player.item_data"),
										LastUHC.getInv().getstr("GameItems.random_player.item_name")));
						inv.setItem(LastUHC.getInv().getinte("GameItems.frezee_item.item_slot") - 1,
								ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.frezee_item.item_id"), 1,
										LastUHC.getInv().getinte("GameItems.frezee_item.item_data"),
										LastUHC.getInv().getstr("GameItems.frezee_item.item_name")));
						inv.setItem(LastUHC.getInv().getinte("GameItems.vanish_item_on.item_slot") - 1,
								ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.vanish_item_on.item_id"), 1,
										LastUHC.getInv().getinte("GameItems.vanish_item_on.item_data"),
										LastUHC.getInv().getstr("GameItems.vanish_item_on.item_name")));
						inv.setItem(LastUHC.getInv().getinte("GameItems.options_item.item_slot") - 1,
								ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.options_item.item_id"), 1,
										LastUHC.getInv().getinte("GameItems.options_item.item_data"),
										LastUHC.getInv().getstr("GameItems.options_item.item_name")));
					} else {

						inv.setItem(LastUHC.getInv().getinte("GameItems.spect_item.item_slot") - 1,
								ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.spect_item.item_id"), 1,
										LastUHC.getInv().getinte("GameItems.spect_item.item_data"),
										LastUHC.getInv().getstr("GameItems.spect_item.item_name")));
						inv.setItem(LastUHC.getInv().getinte("GameItems.random_player.item_slot") - 1,
								ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.random_player.item_id"), 1,
										LastUHC.getInv().getinte("GameItems.random_player.item_data"),
										LastUHC.getInv().getstr("GameItems.random_player.item_name")));
					}
				}
			}
		}.runTaskLater(LastUHC.get(), 5);
	}

	public static void reloadVanish(final Player p) {

		if (p != null) {
			Inventory inv = p.getInventory();
			// A player not in vanish gets the vanish_item_off item and a vanished one gets
			// vanish_item_on, each in its own configured slot.
			if (!LastUHC.getGame().getPlayerInVanish(p)) {

				inv.setItem(LastUHC.getInv().getinte("GameItems.vanish_item_off.item_slot") - 1,
						ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.vanish_item_off.item_id"), 1,
								LastUHC.getInv().getinte("GameItems.vanish_item_off.item_data"),
								LastUHC.getInv().getstr("GameItems.vanish_item_off.item_name")));
				// updateInventory pushes the changed slot to the client right away.
				p.updateInventory();
			} else {
				inv.setItem(LastUHC.getInv().getinte("GameItems.vanish_item_on.item_slot") - 1,
						ItemBuilder.nameItem(LastUHC.getInv().getinte("GameItems.vanish_item_on.item_id"), 1,
								LastUHC.getInv().getinte("GameItems.vanish_item_on.item_data"),
								LastUHC.getInv().getstr("GameItems.vanish_item_on.item_name")));
				p.updateInventory();
			}
		}
	}

	public static Player randomPlayer() {
		ArrayList<Player> players = new ArrayList<>();
		Random r = new Random();
		// Null entries are dropped so the pick only lands on real players; with none left the
		// method returns null.
		for (Player all : LastUHC.getGame().getPlayers()) {
			if (all != null) {
				players.add(all);
			}
		}
		if (players.isEmpty()) {
			return null;
		}
		Player tg = players.get(r.nextInt(players.size()));
		if (tg == null) {
			return null;
		}
		return players.get(r.nextInt(players.size()));
	}

	public static String getPlayerHearts(final Player p) {
		double health = p.getHealth();
		// Health is formatted with at most one decimal, e.g. 19.5 stays "19.5" and 20.0 prints as
		// "20".
		return new DecimalFormat("#.#").format(health);
	}

	public static void teleportAllSpawn() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p != null) {
				p.teleport(LastUHC.getTC().getSpawn());
			}
		}
	}

	public static void globalMessage(String msg, boolean colors) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (!colors) {
				p.sendMessage(msg);
			} else {
				// With colors true, every & becomes §, so "&a" turns into a color code.
				p.sendMessage(msg.replaceAll("&", "§"));
			}
		}
	}

	public static void setBorder(int size) {
		try {
			// Writes the radius into Config.world_radius and saves the file at once, so the value
			// persists across restarts.
			LastUHC.get().getConfig().set("Config.world_radius", size);
			LastUHC.get().saveConfig();

		} catch (NumberFormatException e) {
			LastUHC.log("§cInvalid number!");
		}
	}

	public static void openPlayerInv(final Player p, final Player tg) {

		p.openInventory(tg.getInventory());
	}

	public static boolean existName(Player p, String s) {
		// Only items with meta and a display name are checked; the match is a substring test
		// against s with & translated, so "&aVanish" matches a name like "§aVanish On".
		if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {

			if (p.getItemInHand().getItemMeta().getDisplayName()
					.contains(s.replaceAll("&", "§"))) {
				return true;
			}
		}

		return false;
	}

	public static void listMessage(final Player p, String string) {
		// Each line of the language list at path string is colored, has %player replaced and is
		// sent; a null player gets nothing, and a missing path yields an empty list, so nothing is
		// sent.
		for (String say : LastUHC.getLang().getConfig().getStringList(string)) {
			String sayColour = null;
			if (p != null) {
				sayColour = say.replaceAll("&", "§").replaceAll(
						"%player", p.getName());
				p.sendMessage(sayColour);

			}
		}
	}

	public static Location getLoc(String location) {
		// Expects "world,x,y,z" with integer coordinates, e.g. "world,10,64,-5" gives (10.5, 64,
		// -4.5); fewer parts throw ArrayIndexOutOfBoundsException and non-integers
		// NumberFormatException.
		String[] locs = location.split(",");
		Location loc = new Location(Bukkit.getWorld(locs[0]), Integer
				.parseInt(locs[1]), Integer.parseInt(locs[2]),
				Integer.parseInt(locs[3]));
		// Adding 0.5 on x and z moves the point to the block's center.
		loc.add(0.5, 0, 0.5);
		return loc;
	}

	public static int getOnline() {
		// Uses the array form of getOnlinePlayers, so length gives the count.
		return Bukkit.getOnlinePlayers().length;
	}

	public static void vanish() {
		// Every game player first hides each vanished player; the second loop then lets vanished
		// players see one another, which undoes the hide for anyone both in the game list and
		// vanished, so reversing the loops would let the hide win.
		for (Player gp : LastUHC.getGame().getPlayers()) {
			for (Player vp : LastUHC.getGame().getVanishPlayers()) {
				gp.hidePlayer(vp);
			}
		}

		for (Player vp : LastUHC.getGame().getVanishPlayers()) {
			for (Player sp : LastUHC.getGame().getVanishPlayers()) {
				vp.showPlayer(sp);
			}
		}
	}

	public static double getChance() {
		// Returns a value in [0, 100), so comparing it against a percentage succeeds with that
		// chance.
		return Math.random() * 100;
	}

	public static String formatTime(int seconds) {

		// Each unit is its total minus the larger unit's share; e.g. 3725 s gives 0 days, 1 hour,
		// 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds.
		int day = (int) TimeUnit.SECONDS.toDays(seconds);
		long hours = TimeUnit.SECONDS.toHours(seconds) - (day * 24);
		long minute = TimeUnit.SECONDS.toMinutes(seconds)
				- (TimeUnit.SECONDS.toHours(seconds) * 60);
		long second = TimeUnit.SECONDS.toSeconds(seconds)
				- (TimeUnit.SECONDS.toMinutes(seconds) * 60);

		// The largest unit picks the format and the smallest ones are dropped, so 3725 s prints "1
		// hors 2 min" and seconds only show under a minute.
		if (seconds >= 86400) {

			return day + " day " + hours + " hors " + minute + " min";

		} else if (seconds >= 3600) {

			return hours + " hors " + minute + " min";

		} else if (seconds >= 60) {

			return minute + " min";

		} else {

			return second + " seg";
		}
	}

	public static String formatTimeString(int seconds) {
		// Splits into hours, minutes and seconds padded to two digits, e.g. 3725 gives "01:02:05";
		// hours above 99 just use more digits and are never folded into days.
		int hours = seconds / 3600;
		int rest = seconds - hours * 3600;
		int minutes = rest / 60;
		int secs = rest - minutes * 60;
		String result = "";
		if (hours < 10)
			result += "0";
		result = result + hours + ":";
		if (minutes < 10)
			result += "0";
		result = result + minutes + ":";
		if (secs < 10)
			result += "0";
		result += secs;
		return result;

	}

}
