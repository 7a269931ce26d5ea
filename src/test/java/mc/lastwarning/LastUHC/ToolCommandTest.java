/*
 * Tests commands outside /uhc: the scenarios menu under per-scenario permissions, giveall,
 * mutechat, respawn, freeze with /frezee and /ss, and whitelist editing from a player and from the
 * console.
 */
package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.lastwarning.LastUHC.Listeners.FrezeeListeners;
import mc.lastwarning.LastUHC.Scenarios.Scenarios;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ToolCommandTest extends ServerTest {

	@Test
	void scenariosMenuTogglesWhatThePlayerMayChange() {
		run("join Bob", "perm Bob uhc.scenarios.timber");
		// The scenarios menu does not open until a spawn has been set.
		seen(run("Bob /scenarios"), "[Bob] §cThe spawn no extis, use /uhc setspawn!");
		run("op Alice", "join Alice", "Alice /uhc setspawn", "Bob /scenarios");
		assertEquals("§cTimber", player("Bob").getOpenInventory().getItem(13).getItemMeta().getDisplayName());
		// Holding only uhc.scenarios.timber, Bob sees Timber named while the cutclean slot's name
		// is just "§c", and his click there changes nothing.
		assertEquals("§c", player("Bob").getOpenInventory().getItem(11).getItemMeta().getDisplayName());
		// Toggling a scenario is announced to the other players.
		seen(run("Bob click 13"), "[Alice] §aBob§b enable Scenario:§a Timber");
		assertTrue(Scenarios.getScenario("timber"));
		run("Bob click 11");
		assertFalse(Scenarios.getScenario("cutclean"));
		seen(run("Bob click 13"), "[Alice] §aBob§b disable Scenario:§a Timber");
		assertFalse(Scenarios.getScenario("timber"));
		run("Alice /scenarios", "Alice click 14", "Alice click 15");
		// Choosing slot 15 after 14 leaves oresx3 on and oresx2 off, so the two exclude each
		// other.
		assertTrue(Scenarios.getScenario("oresx3") && !Scenarios.getScenario("oresx2"));
	}

	@Test
	void giveallAndMutechat() {
		run("op Alice", "join Alice", "join Bob");
		// "35:14 2" is id 35 with data 14 and amount 2, which Bob receives as WOOL:14 x2.
		seen(run("Alice /giveall 35:14 2"), "[Bob] §aAlice §egive all: §aWOOL §ex §a2");
		assertEquals("WOOL:14 x2", String.valueOf(player("Bob").getInventory().getItem(0)));
		// With only an id, the command prints its usage.
		seen(run("Alice /giveall 364"), "[Alice] §cUse §a/giveall §c<id> <data>");
		seen(run("Alice /giveall 280 5"), "[Bob] §aAlice §egive all: §aSTICK §ex §a5");
		run("Alice /mutechat true");
		unseen(run("Bob say hello"), "hello");
		run("Alice /mutechat false");
		seen(run("Bob say hello"), "[Alice] §fBob§7: §fhello");
	}

	@Test
	void respawnGivesBackTheInventoryAndPlace() {
		prepare("pvptime 0");
		// Respawn is refused while the game is not running.
		seen(run("join Bob", "Alice /respawn Bob"), "[Alice] §cError, The gane no is now running!");
		start();
		player("Bob").getInventory().addItem(new ItemStack(Material.DIAMOND, 2));
		Location death = player("Bob").getLocation();
		// The ten ticks let Bob's lava death turn him into a spectator.
		run("Bob damage 30 LAVA", "tick 10");
		assertTrue(LastUHC.getGame().getPlayerInSpect(player("Bob")));
		seen(run("Alice /respawn Bob"), "[Alice] §aRespawning §eBob §awaith...");
		assertTrue(LastUHC.getGame().getPlayerInGame(player("Bob")));
		// Respawn returns him to the game at the place of his death, with his two diamonds.
		assertEquals(death, player("Bob").getLocation());
		assertEquals("DIAMOND x2", String.valueOf(player("Bob").getInventory().getItem(0)));
	}

	@Test
	void frozenPlayerCannotMoveBreakOrUseBlockedCommandsAndIsBannedForLeaving() {
		prepare();
		start("Bob");
		seen(run("Alice /frezee Bob"), "[Bob] §c§lYou are frozen!", "[Alice] §cYou frezee to: §eBob");
		Location before = player("Bob").getLocation();
		run("Bob move 5 90 5");
		// A frozen player's move is undone.
		assertEquals(before, player("Bob").getLocation());
		seen(run("set uhc 3 60 3 STONE", "Bob break 3 60 3"), "Bob breaks STONE at 3,60,3 - cancelled");
		seen(run("Bob /msg Alice help"), "[Bob] §cYou cannot use this command while frozen!");
		// /ss thaws Bob, so his next move and break go through; the second /ss freezes him again.
		seen(run("Alice /ss Bob"), "[Bob] §aYou are no longer frozen.");
		run("Bob move 5 90 5.5");
		assertEquals(5.5, player("Bob").getLocation().getZ(), 0);
		unseen(run("Bob break 3 60 3"), "cancelled");
		run("Alice /ss Bob");
		Player bob = player("Bob");
		// Quitting while frozen makes the console ban him and takes him off the frozen list.
		seen(run("quit Bob"), "[console] ran /ban Bob Left the server while frozen");
		assertFalse(FrezeeListeners.getPlayerInFrezee(bob));
	}

	@Test
	void whitelistCommandsFromAPlayerAndTheConsole() {
		run("join Alice", "join Bob", "quit Bob", "quit Alice");
		// The console accepts both wl and whitelist, and addop puts Carol on the op list.
		run("console wl on", "console whitelist add Bob", "console wl addop Carol");
		assertTrue(LastUHC.getWL().getWhiteList());
		run("join Bob", "join Carol");
		assertNotNull(player("Bob"));
		assertNotNull(player("Carol"));
		run("op Bob", "Bob /wl remove Bob", "Bob /wl removeop Carol", "Bob /wl add Alice", "Bob /wl addop Dan");
		assertFalse(LastUHC.getWL().getPlayerInList("Bob") || LastUHC.getWL().getPlayerInListOP("Carol"));
		seen(run("Bob /wl reset", "Bob /wl resetop"), "[Bob] §aWhitelist normal reset!", "[Bob] §aWhitelist op reset!");
		// reset empties the normal list, so Alice is gone.
		assertFalse(LastUHC.getWL().getPlayerInList("Alice"));
		assertTrue(LastUHC.getWL().getPlayerInListOP("Dan"));
		run("Bob /wl off", "join Eve");
		assertNotNull(player("Eve"));
		// Carol is not an op and is refused, so the whitelist stays off and Frank gets in.
		seen(run("Carol /wl on"), "[Carol] §cYou no have permissons!");
		run("join Frank");
		assertNotNull(player("Frank"));
	}
}
