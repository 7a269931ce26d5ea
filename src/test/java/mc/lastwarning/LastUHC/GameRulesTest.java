/*
 * Tests game rules through console verbs: prepare sets Alice's options, start begins the game,
 * "tick n" advances time at 20 ticks a second, and printed text is checked with seen and unseen
 * beside state from LastUHC's static getters. In "<victim> damage <amount> <cause> <attacker>",
 * the first name is the one hurt.
 */
package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import mc.lastwarning.LastUHC.PlayerData.PlayerFile;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class GameRulesTest extends ServerTest {

	@Test
	void lobbyProtectsBlocksHungerAndTheVoid() {
		// Forty ticks give the lobby platform time to appear, so the break at 0,199,0 hits its
		// emerald block.
		run("tick 40", "join Alice");
		seen(run("Alice break 0 199 0", "Alice place 2 200 2 STONE"), "Alice breaks EMERALD_BLOCK at 0,199,0 - cancelled",
				"Alice places STONE at 2,200,2 - cancelled");
		seen(run("Alice portal"), "[Alice portal] nothing happens");
		run("Alice hunger 3");
		assertEquals(20, player("Alice").getFoodLevel());
		// Dropping below the world in the lobby puts her back at the lobby spawn.
		run("Alice move 0.5 -10 0.5", "Alice move 0.5 -11 0.5");
		assertEquals(new Location(server.getWorld("world"), 0.5, 200, 0.5), player("Alice").getLocation());
	}

	@Test
	void pvpOnlyAfterPvpTimeAndTheCombatTagShowsOnTheSidebar() {
		// One minute of PvP time is 1200 ticks, counted from the game start.
		prepare("pvptime 1");
		start("Bob");
		seen(run("Bob damage 2 ENTITY_ATTACK Alice"), "[Bob hurt] ENTITY_ATTACK cancelled");
		run("tick 1200");
		seen(run("Bob damage 2 ENTITY_ATTACK Alice"), "[Bob hurt] 2.0 ENTITY_ATTACK, health 18.0");
		assertTrue(LastUHC.getGame().getGM().getInTarget(player("Bob")));
		seen(run("tick 100", "info Bob"), "§cIn Target");
		// Bob, the shooter, is told the health of the player his arrow hit.
		seen(run("Alice damage 1 PROJECTILE arrow:Bob"), "[Bob] §aAlice §eheal: §420 hearts!");
	}

	@Test
	void noFallDamageInTheFirstTenSeconds() {
		prepare();
		start("Bob");
		// At 199 ticks after the start the grace still holds; the next tick makes 200 ticks, ten
		// seconds, and fall damage then counts.
		run("tick 199");
		seen(run("Bob damage 3 FALL"), "[Bob hurt] FALL cancelled");
		run("tick 1");
		seen(run("Bob damage 3 FALL"), "[Bob hurt] 3.0 FALL, health 17.0");
	}

	@Test
	void leavingInCombatKillsButAnUntaggedPlayerMayRelog() {
		prepare("pvptime 0");
		start("Bob", "Carol");
		// Carol hitting Bob tags him, so his quit counts as a death with the kill credited to
		// Carol.
		run("tick 1", "Bob damage 2 ENTITY_ATTACK Carol");
		UUID bob = player("Bob").getUniqueId();
		seen(run("quit Bob"), "[Carol] §cBob left in combat and was killed!");
		assertFalse(LastUHC.getWL().getPlayerInList("Bob"));
		// Bob is offline, so his deaths are read from his player file by UUID.
		assertEquals(1, PlayerFile.getYaml(bob).getInt("deaths"));
		assertEquals(1, LastUHC.getPD().getInt(player("Carol"), "kills"));
		seen(run("join Bob"), "[Bob kicked] §cThe game has already started!");
		// Carol was never tagged, so she can quit and rejoin and still be in the game.
		run("quit Carol", "join Carol");
		assertTrue(LastUHC.getGame().getPlayerInGame(player("Carol")));
	}

	@Test
	void deathsCountAndTheLastPlayerStandingWins() {
		prepare("pvptime 0", "relogtime 1");
		start("Bob", "Carol");
		// 30 damage is more than the 20 health, so Bob kills Carol; the ten ticks let her become a
		// spectator in creative at full health.
		run("tick 1", "Carol damage 30 ENTITY_ATTACK Bob", "tick 10");
		assertEquals(1, LastUHC.getPD().getInt(player("Carol"), "deaths"));
		assertEquals(1, LastUHC.getPD().getInt(player("Bob"), "kills"));
		assertEquals(1, LastUHC.getPD().getInt(player("Bob"), "totalkills"));
		assertTrue(LastUHC.getGame().getPlayerInSpect(player("Carol")));
		assertEquals(GameMode.CREATIVE, player("Carol").getGameMode());
		assertEquals(20, player("Carol").getHealth(), 0);

		// Bob dies to Alice, leaving her the last player, and spectator Carol also hears the win.
		seen(run("Bob damage 30 ENTITY_ATTACK Alice"), "[Carol] §6Alice §ewins the UHC!");
		assertTrue(LastUHC.getGame().getInGameEnd());
		assertEquals(1, LastUHC.getPD().getInt(player("Alice"), "wins"));
		assertEquals(player("Alice").getLocation(), player("Carol").getLocation());
		// Splitting on "] firework " counts firework lines: ten in the first 200 ticks, none in
		// the next 100.
		assertEquals(10, run("tick 200").split("\\] firework ", -1).length - 1);
		unseen(run("tick 100"), "firework");
		unseen(run("tick 900"), "wins the UHC!");
		assertEquals(1, LastUHC.getPD().getInt(player("Alice"), "wins"));
	}

	@Test
	void borderShrinksStepByStepAndTheWallSendsPlayersBack() {
		prepare("bordesize 1500", "bordetime 5");
		start("Bob");
		seen(run("tick 1"), "[Bob] §cThe border shrinks in §e5 min§c!");
		// x 1200 lies outside the first 1000-block step, so the shrink has to move him inside.
		run("Bob move 1200.5 63 0.5");
		// Over 6001 ticks come the 1-minute and 10-second warnings, the shrink to 1000 and a
		// cancelled fall hit.
		seen(run("tick 6001"), "[Bob] §cThe border shrinks in §e1 min§c!", "[Bob] §cThe border shrinks in §e10 seg§c!",
				"[Bob] §cThe border is now §e1000 §cblocks!", "[Bob hurt] FALL cancelled");
		assertTrue(Math.abs(player("Bob").getLocation().getX()) < 1000);
		// Each later 6000 ticks steps the radius through 500, 100, 50 and 25 and writes it to
		// Config.world_radius; 25 is the last step.
		for (int size : new int[] { 500, 100, 50, 25 }) {
			seen(run("tick 6000"), "[Bob] §cThe border is now §e" + size + " §cblocks!");
			assertEquals(size, LastUHC.getinte("Config.world_radius"));
		}
		unseen(run("tick 6000"), "border is now");
		// The bedrock wall stands one block past the 25 radius.
		assertEquals(Material.BEDROCK, server.getWorld("uhc").getBlockAt(-26, 64, 5).getType());
		run("Bob move 0.5 63 0.5", "Bob move 30.5 63 0.5");
		seen(run("tick 1"), "[Bob] §cYou cannot go past the border!");
		// Crossing to x 30.5 is undone within a tick, leaving him at 24.5, inside the 25 radius.
		assertEquals(24.5, player("Bob").getLocation().getX(), 0);
	}

	@Test
	void portalsWeatherBlockedCommandsCraftsAndApples() {
		prepare("nether true", "applerate 100");
		start("Bob");
		String apples = run("set uhc 5 70 5 LEAVES", "decay uhc 5 70 5", "set uhc 5 70 5 LEAVES", "Bob break 5 70 5");
		// With rate 100, one leaf decay and one leaf break each drop an apple, counted by
		// splitting on the drop line.
		assertEquals(2, apples.split("\\[uhc\\] drop APPLE x1 at 5,70,5", -1).length - 1);
		run("Alice /uhc config applerate 0");
		unseen(run("set uhc 5 70 5 LEAVES", "decay uhc 5 70 5", "set uhc 5 70 5 LEAVES", "Bob break 5 70 5"), "APPLE");
		seen(run("Bob portal"), "[Bob portal] travels to uhc_nether");
		run("Alice /uhc config nether false");
		seen(run("Bob portal"), "[Bob portal] nothing happens");
		seen(run("rain uhc"), "[uhc] the weather stays clear");
		seen(run("Bob /pl"), "[Bob] §cThis command is blocked!");
		// The bypass permission lets /pl reach the server, which answers Unknown command.
		seen(run("perm Bob uhc.cmd.bypass", "Bob /pl"), "[Bob] Unknown command.");
		// Golden apples with data 1 and brewing stands cannot be crafted, while a fishing rod can.
		seen(run("Bob craft GOLDEN_APPLE:1", "Bob craft BREWING_STAND_ITEM", "Bob craft FISHING_ROD"),
				"[Bob craft] cannot make GOLDEN_APPLE", "[Bob craft] cannot make BREWING_STAND_ITEM", "[Bob craft] makes FISHING_ROD x1");
	}
}
