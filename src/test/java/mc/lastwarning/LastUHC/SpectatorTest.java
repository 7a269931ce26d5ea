/*
 * Builds one game in spectate and tests the spectator hotbar, the alive-players and random-player
 * teleports, vanish and freeze, per-moderator alerts, chat formatting, and the motd and API values
 * through the game's phases.
 */
package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import mc.lastwarning.LastUHC.API.API;
import mc.lastwarning.LastUHC.Listeners.FrezeeListeners;
import mc.lastwarning.LastUHC.Menus.Menu.OptionsMenu1;

import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class SpectatorTest extends ServerTest {

	/** A game with Bob and Carol playing, Mod and Mia moderators and Sam a spectator. */
	private void spectate() {
		prepare("pvptime 0");
		for (String name : new String[] { "Mod", "Mia", "Sam" }) {
			run("join " + name, "Alice /uhc spect add " + name);
		}
		// Only Mod and Mia hold the moderator permission; Sam stays a plain spectator.
		run("perm Mod uhc.game.mod", "perm Mia uhc.game.mod");
		start("Bob", "Carol");
	}

	private static String item(Inventory inventory, int slot) {
		return String.valueOf(inventory.getItem(slot));
	}

	@Test
	void spectatorsGetTheirItemsAndTheMenuTeleports() {
		spectate();
		Inventory mod = player("Mod").getInventory();
		assertEquals("COMPASS x1 \"§aPlayers alive\"", item(mod, 0));
		assertEquals("EYE_OF_ENDER x1 \"§aRandom player\"", item(mod, 1));
		assertEquals("PACKED_ICE x1 \"§bFreeze player\"", item(mod, 4));
		assertEquals("INK_SACK:10 x1 \"§aVanish: §eON\"", item(mod, 7));
		assertEquals("WATCH x1 \"§eAlerts\"", item(mod, 8));
		// Sam, without the moderator permission, has nothing in slot 4.
		assertEquals("null", item(player("Sam").getInventory(), 4));

		run("Sam hold 0", "Sam use");
		Inventory menu = player("Sam").getOpenInventory();
		assertEquals("§8Players alive", menu.getName());
		assertEquals("SKULL_ITEM:3 x1 \"§aCarol\"", item(menu, 2));
		// Each head's lore names the player and gives their health.
		assertEquals(Arrays.asList("§7Player: §fCarol", "§7Health: §c20"), menu.getItem(2).getItemMeta().getLore());
		run("Sam click 2");
		assertEquals(player("Carol").getLocation(), player("Sam").getLocation());

		// Sam is moved away first; the random teleport may pick any of the three players, so any
		// match passes.
		run("Sam move 5 90 5", "Sam hold 1", "Sam use");
		String at = String.valueOf(player("Sam").getLocation());
		assertTrue(Arrays.asList("Alice", "Bob", "Carol").stream().anyMatch(p -> at.equals(String.valueOf(player(p).getLocation()))));
	}

	@Test
	void vanishAndFreezeItems() {
		spectate();
		// Vanish is on from the start and hides Mod from Bob; using slot 7 toggles it and swaps
		// the dye between data 10 for ON and data 8 for OFF.
		assertTrue(player("Bob").getHiddenPlayers().contains("Mod"));
		run("Mod hold 7", "Mod use", "tick 10");
		assertFalse(player("Bob").getHiddenPlayers().contains("Mod"));
		assertEquals("INK_SACK:8 x1 \"§aVanish: §7OFF\"", item(player("Mod").getInventory(), 7));
		run("Mod use", "tick 1");
		assertTrue(player("Bob").getHiddenPlayers().contains("Mod"));
		assertEquals("INK_SACK:10 x1 \"§aVanish: §eON\"", item(player("Mod").getInventory(), 7));

		// Using the ice on Bob freezes him, and using it again thaws him.
		seen(run("Mod hold 4", "Mod useon Bob"), "[Mod] §cYou frezee to: §eBob", "[Bob] §c§lYou are frozen!");
		assertTrue(FrezeeListeners.getPlayerInFrezee(player("Bob")));
		run("Mod useon Bob");
		assertFalse(FrezeeListeners.getPlayerInFrezee(player("Bob")));
	}

	@Test
	void eachModeratorGetsTheWarningsTheySwitchedOn() {
		spectate();
		// Mod switches on diamond alerts at slot 0 and Mia switches on fall alerts at slot 9 of
		// the alerts menu.
		run("Mod hold 8", "Mod use", "Mod click 0", "Mia hold 8", "Mia use", "Mia click 9", "Sam hold 8", "Sam use");
		assertEquals("DIAMOND_ORE x1 \"§bDiamond alerts\"", item(player("Mod").getOpenInventory(), 0));
		assertEquals("STAINED_GLASS_PANE:14 x1 \"§eFall alerts\"", item(player("Mod").getOpenInventory(), 9));
		// Opening the menu directly for Sam shows that his click at slot 0 still leaves diamond
		// alerts off.
		new OptionsMenu1(player("Sam"));
		run("Sam click 0");
		assertFalse(LastUHC.getPD().getPerm(player("Sam"), "diamond_warning"));

		String out = run("set uhc 3 60 3 DIAMOND_ORE", "Bob break 3 60 3", "Bob damage 1 FALL");
		seen(out, "[Mod] §6Bob §7pick §b§lDIAMONDS", "[Mia] §6Bob §7damange by §e§lFALL");
		// Each moderator gets only the alert they switched on, and Sam gets none.
		unseen(out, "[Mia] §6Bob §7pick", "[Mod] §6Bob §7damange", "[Sam] §6Bob");
	}

	@Test
	void chatCarriesThePrefixAndStopsWhenMutedOrFrozen() throws IOException {
		File pex = new File(folder, "plugins/PermissionsEx/permissions.yml");
		pex.getParentFile().mkdirs();
		// The PermissionsEx file gives Bob a '&c[Pro] ' prefix before anyone joins.
		Files.write(pex.toPath(), "users:\n  Bob:\n    prefix: '&c[Pro] '\n".getBytes(StandardCharsets.UTF_8));
		spectate();
		// Bob's prefix is coloured but the '&a' in his text stays as typed, while Carol, with
		// essentials.chat.color, gets hers turned into a colour.
		seen(run("Bob say hi &aall"), "[Carol] §c[Pro] §fBob§7: §fhi &aall");
		seen(run("perm Carol essentials.chat.color", "Carol say hi &aall"), "[Bob] §fCarol§7: §fhi §aall");
		seen(run("Sam say gg"), "[Bob] §7[Spect] §7Sam: gg");
		run("Alice /frezee Bob");
		// Frozen Bob's message, and after the mute Carol's, is not shown to anyone.
		unseen(run("Bob say help"), "help");
		run("Alice /mutechat true");
		unseen(run("Carol say quiet"), "quiet");
	}

	@Test
	void motdFollowsTheGameAndTheApiAnswers() {
		seen(run("ping"), "[ping] §aLastUHC §7| §eWaiting for players");
		prepare("pvptime 0");
		run("join Bob", "join Carol", "Alice /uhc host add Carol", "Alice /uhc start");
		// Before any tick the game is starting; after 141 ticks it is in game.
		seen(run("ping"), "[ping] §aLastUHC §7| §6Starting");
		run("tick 141");
		seen(run("ping"), "[ping] §aLastUHC §7| §cIn game");
		// Bob kills Carol 100 ticks in, leaving two players in game and one spectator.
		run("tick 100", "Carol damage 30 ENTITY_ATTACK Bob", "tick 5");
		assertEquals(1, API.getKills(player("Bob")));
		assertEquals(1, API.getTotalKills(player("Bob")));
		assertEquals(1, API.getDeaths(player("Carol")));
		assertTrue(API.getPlayerInGame(player("Bob")) && API.getPlayerInSpect(player("Carol")));
		assertEquals("Carol", API.getHost());
		assertEquals(2, API.getPlayersInGame());
		assertEquals(1, API.getPlayersInSpect());
		// 105 ticks after the start, the clock reads six seconds.
		assertEquals("00:00:06", API.getClockTime());
		assertEquals(25, API.getBordeSize());
		// Bob kills Alice, is the last player standing and wins, and the motd turns to game over.
		run("Alice damage 30 ENTITY_ATTACK Bob");
		assertEquals(1, API.getWins(player("Bob")));
		seen(run("ping"), "[ping] §aLastUHC §7| §4Game over");
	}
}
