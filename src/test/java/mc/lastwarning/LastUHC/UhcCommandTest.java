/*
 * Tests the /uhc command and its subcommands: help and permission refusals, the spawn a start
 * needs, the start sequence and the timers it launches, config by command and by menu, the stats
 * menu, and border, invsee, host, spect and healall.
 */
package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class UhcCommandTest extends ServerTest {

	/**
	 * Counts literal matches: Pattern.quote makes any regex signs in part plain, and the -1 limit
	 * keeps trailing empty pieces so a match at the very end counts; "a;b;" split on ";" gives
	 * three pieces, which is two matches.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void helpAndPermissions() {
		String out = run("join Bob", "Bob /uhc", "Bob /uhc start", "Bob /uhc border 50");
		seen(out, "[Bob] §bCommands list:", "[Bob] §a/uhc §chealall");
		// /uhc alone lists the commands; start and border each give one refusal.
		assertEquals(2, count(out, "[Bob] §cYou no have permissons!"));
	}

	@Test
	void startNeedsASpawnAndRunsOnlyOnce() {
		run("op Alice", "join Alice");
		seen(run("Alice /uhc start"), "§cThe spawn no extis, use /uhc setspawn!");
		assertTrue(LastUHC.getGame().getInWaith());
		seen(run("Alice /uhc setspawn"), "§aSpawn set!");
		// The spawn is stored as the world name followed by block coordinates.
		assertEquals("world,0,200,0", LastUHC.get().getConfig().getString("Spawn"));
		run("Alice /uhc start");
		seen(run("Alice /uhc start"), "§cThe game is now in game, this command is block now!");
	}

	@Test
	void startBuildsTheBorderScattersIntoCagesAndCountsDownOnceASecond() {
		prepare("starttime 12");
		run("join Bob", "Alice /uhc start");
		World uhc = server.getWorld("uhc");
		// The wall for the 25 radius goes up at x 26, reaching y 67, as soon as start runs.
		assertEquals(Material.BEDROCK, uhc.getBlockAt(26, 67, 3).getType());
		assertEquals(Material.AIR, uhc.getBlockAt(26, 68, 3).getType());
		// Start puts each joined player on the whitelist.
		assertTrue(LastUHC.getWL().getPlayerInList("Bob"));
		run("tick 39");
		assertEquals("world", player("Bob").getWorld().getName());
		// The scatter lands between tick 40 and 45; at 39 Bob is still in the lobby world.
		run("tick 6");
		Location bob = player("Bob").getLocation();
		assertEquals("uhc", bob.getWorld().getName());
		// He is boxed in a cage of cobblestone walls on smooth brick, which is removed when the
		// game begins.
		assertEquals(Material.COBBLE_WALL, bob.clone().add(1, 0, 0).getBlock().getType());
		assertEquals(Material.SMOOTH_BRICK, bob.clone().add(0, -1, 0).getBlock().getType());
		// The game begins 41 ticks plus the countdown after the start command: 41 + 12 × 20 = 281,
		// so after 39 + 6 + 235 = 280 it is still starting and the next tick begins it; with
		// prepare's 5-second countdown the same sum gives start's 141.
		String out = run("tick 235");
		assertTrue(LastUHC.getGame().getInStarting());
		assertEquals(1, count(out, "[Bob] §7The game starts in §e10 §7seconds"));
		for (int second = 5; second > 0; second--) {
			// Each of the last five seconds is announced exactly once.
			assertEquals(1, count(out, "[Bob] §7The game starts in §c" + second + "§7..."));
		}
		run("tick 1");
		assertTrue(LastUHC.getGame().getInGame());
		assertEquals(Material.AIR, bob.clone().add(1, 0, 0).getBlock().getType());
	}

	@Test
	void gameStartAnnouncesAndRunsTheTimers() {
		prepare("pvptime 2", "healtime 1", "relogtime 3", "bordetime 7", "givefood true", "food 5");
		String out = start("Bob");
		seen(out, "[Bob] §aThe UHC has started, good luck Bob!", "[Bob] §7PvP is enabled in §e2 §7minutes",
				"[Bob] §7Final heal in §e1 §7minutes");
		assertEquals("COOKED_BEEF x5", String.valueOf(player("Bob").getInventory().getItem(0)));
		run("tick 200", "Bob damage 4 FALL");
		// The final heal comes 1200 ticks after the start: not at 1199, then on the next tick,
		// restoring the fall damage.
		unseen(run("tick 999"), "Final heal!");
		seen(run("tick 1"), "[Bob] §aFinal heal!");
		assertEquals(20, player("Bob").getHealth(), 0);
		// At 2400 ticks, two minutes, PvP turns on, and the warning comes 5 minutes ahead of the
		// 7-minute border time.
		seen(run("tick 1200"), "[Bob] §cThe border shrinks in §e5 min§c!", "[Bob] §cPvP is now enabled!");
		assertTrue(LastUHC.getGame().getPvp());
		run("tick 1199");
		// Relog is still allowed at 3599 ticks and closes at 3600, the 3-minute relog time.
		assertTrue(LastUHC.getGame().getRelog());
		run("tick 1");
		assertFalse(LastUHC.getGame().getRelog());
	}

	@Test
	void configShowsSetsEachKeyAndRejectsBadNumbers() {
		run("op Alice", "join Alice");
		seen(run("Alice /uhc config"), "[Alice] §bWorld radius: §a1500", "[Alice] §aUse /uhc config §call");
		// Each pair maps a command key to its Config path, and each key is set to 40 plus its
		// index so every value is distinct.
		String[][] keys = { { "bordesize", "world_radius" }, { "starttime", "starting_countdown" }, { "bordetime", "start_border" },
				{ "food", "food" }, { "healtime", "final_heal" }, { "relogtime", "relog_time" }, { "applerate", "apple_rate" },
				{ "pvptime", "pvp_time" }, { "max", "max_players" } };
		for (int i = 0; i < keys.length; i++) {
			run("Alice /uhc config " + keys[i][0] + " " + (40 + i));
			assertEquals(40 + i, LastUHC.getinte("Config." + keys[i][1]), keys[i][0]);
		}
		run("Alice /uhc config givefood true", "Alice /uhc config nether true");
		assertTrue(LastUHC.getbol("Config.give_food") && LastUHC.getbol("Config.nether"));
		seen(run("Alice /uhc config food many"), "[Alice] §cInvalid number!");
		seen(run("Alice /uhc config all"), "[Alice] §a/uhc config §cbordesize");
	}

	@Test
	void configMenuButtonsChangeValuesAndTurnPages() {
		run("op Alice", "join Alice", "Alice /uhc configmenu", "Alice click 9");
		assertEquals(50, LastUHC.getinte("Config.world_radius"));
		run("Alice click 45");
		assertEquals(1500, LastUHC.getinte("Config.world_radius"));
		// Slots 2 and 29 bring starting_countdown to 64, and the item at slot 20 shows that total
		// in its lore.
		run("Alice click 2", "Alice click 29");
		assertEquals(64, LastUHC.getinte("Config.starting_countdown"));
		assertEquals("§7Total: §a64", player("Alice").getOpenInventory().getItem(20).getItemMeta().getLore().get(0));
		// Slot 53 turns to page 2, where slots 9 and 15 set relog_time to 11 and give_food on.
		run("Alice click 53", "Alice click 9", "Alice click 15");
		assertEquals(11, LastUHC.getinte("Config.relog_time"));
		assertTrue(LastUHC.getbol("Config.give_food"));
		run("Alice click 45");
		// On page 2, slot 45 goes back to page 1, and slot 49 closes the menu.
		assertEquals("§8UHC config 1/2", player("Alice").getOpenInventory().getName());
		seen(run("Alice click 49"), "[Alice inventory] closed");
	}

	@Test
	void statsMenuShowsKillsWinsAndDeathsAndIgnoresClicks() {
		run("join Alice");
		LastUHC.getPD().setInt(player("Alice"), "totalkills", 4);
		LastUHC.getPD().setInt(player("Alice"), "wins", 2);
		// The Kills item shows totalkills, and the click at 11 changes nothing.
		run("Alice /uhc stats", "Alice click 11");
		Inventory menu = player("Alice").getOpenInventory();
		assertEquals("§cKills: §f4", menu.getItem(11).getItemMeta().getDisplayName());
		assertEquals("§6Wins: §f2", menu.getItem(13).getItemMeta().getDisplayName());
		assertEquals("§7Deaths: §f0", menu.getItem(15).getItemMeta().getDisplayName());
	}

	@Test
	void borderInvseeSpectHostAndHealall() {
		run("op Alice", "join Alice", "join Bob", "Alice /uhc setspawn", "Alice /uhc border 50");
		assertEquals(50, LastUHC.getinte("Config.world_radius"));
		// The border command builds bedrock at x 50 in world.
		assertEquals(Material.BEDROCK, server.getWorld("world").getBlockAt(50, 64, 7).getType());
		seen(run("Alice /uhc border wide"), "[Alice] §cInvalid number!");

		player("Bob").getInventory().addItem(new ItemStack(Material.APPLE, 3));
		run("Alice /uhc invsee Bob");
		assertEquals("APPLE x3", String.valueOf(player("Alice").getOpenInventory().getItem(0)));
		seen(run("Alice /uhc invsee Nobody"), "[Alice] §cThe player is offline!");

		run("Alice /uhc host add Bob", "info Alice");
		assertEquals("Bob", LastUHC.getGame().getHost());
		seen(run("info Alice"), "§fHost: §eBob");
		seen(run("Alice /uhc host remove Bob"), "[Alice] §aHost remove: §eBob");
		// Removing the host leaves a single space as the host name.
		assertEquals(" ", LastUHC.getGame().getHost());

		run("Alice /uhc spect add Bob", "tick 5");
		assertTrue(LastUHC.getGame().getPlayerInSpect(player("Bob")));
		// Spect add makes Bob a spectator with the compass item, and remove puts him back in the
		// game.
		assertEquals("COMPASS x1 \"§aPlayers alive\"", String.valueOf(player("Bob").getInventory().getItem(0)));
		run("Alice /uhc spect remove Bob");
		assertTrue(LastUHC.getGame().getPlayerInGame(player("Bob")));

		run("Bob damage 6 LAVA");
		// healall restores Bob's 6 lost health and tells him who did it.
		seen(run("Alice /uhc healall"), "[Bob] §aAll heal for: §eAlice");
		assertEquals(20, player("Bob").getHealth(), 0);
	}
}
