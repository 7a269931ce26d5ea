/*
 * Tests turn scenarios on by clicking Alice's scenarios menu slots in play, then trigger them with
 * set, break, kill, damage, craft and tick verbs and read the printed drops and messages. The
 * slots used include 11 cutclean, 12 timebomb, 13 timber, 14 oresx2, 15 oresx3, 24 bowless, 32
 * barebones and 33 noenchant; goldenhead works without any click.
 */
package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.lastwarning.LastUHC.Scenarios.Scenarios;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

/** Each scenario, enabled from the menu before the start, at work in the game. */
class ScenarioTest extends ServerTest {

	/** Alice enables the scenarios at these menu slots, Bob and Carol join and the game starts with PvP on. */
	private void play(int... slots) {
		prepare("pvptime 0");
		run("Alice /scenarios");
		for (int slot : slots) {
			run("Alice click " + slot);
		}
		start("Bob", "Carol");
		run("tick 1");
	}

	/** Sets the block, Bob breaks it, and returns what that printed. */
	private String mine(Material ore) {
		// The block at 3,60,3 is set fresh on every call, so one test can mine several kinds of
		// ore in turn.
		return run("set uhc 3 60 3 " + ore, "Bob break 3 60 3");
	}

	@Test
	void cutCleanSmeltsOresAndCooksFood() {
		play(11);
		// Cutclean drops the smelted item plus an experience orb, worth 1 for iron and 2 for gold.
		seen(mine(Material.IRON_ORE), "drop IRON_INGOT x1 at 3,60,3", "experience orb 1 at 3,60,3");
		seen(mine(Material.GOLD_ORE), "drop GOLD_INGOT x1 at 3,60,3", "experience orb 2 at 3,60,3");
		seen(mine(Material.SAND), "drop GLASS x1 at 3,60,3");
		String cow = run("kill COW uhc 8 64 8");
		seen(cow, "drop COOKED_BEEF x1 at 8,64,8", "experience orb 3 at 8,64,8");
		unseen(cow, "RAW_BEEF");
	}

	@Test
	void timeBombPutsTheDropsInAChestThatExplodes() {
		play(12);
		Location death = player("Bob").getLocation();
		player("Bob").getInventory().addItem(new org.bukkit.inventory.ItemStack(Material.BOW));
		// The bow goes into the chest instead of onto the ground.
		unseen(run("Bob damage 30 LAVA"), "drop BOW");
		String open = "Carol open " + death.getBlockX() + " " + death.getBlockY() + " " + death.getBlockZ();
		run(open);
		assertEquals("§8Chest of Bob", player("Carol").getOpenInventory().getName());
		assertEquals("BOW x1", String.valueOf(player("Carol").getOpenInventory().getItem(0)));
		// The chest blows up 600 ticks after the death: nothing by 599, then the explosion,
		// lightning and a notice on the next tick.
		unseen(run("tick 599"), "explosion");
		seen(run("tick 1"), "[uhc] explosion of power 4.5", "[uhc] lightning", "[Carol] §aBob §edeath chest remove!");
		assertEquals(Material.AIR, death.getBlock().getType());
	}

	@Test
	void timberFellsTheLogsAboveAndBelow() {
		play(13);
		// Logs of both kinds above and one log below the broken block are set; the four ticks let
		// the felling finish.
		run("set uhc 6 64 6 LOG", "set uhc 6 65 6 LOG", "set uhc 6 66 6 LOG_2", "set uhc 6 63 6 LOG", "Bob break 6 64 6", "tick 4");
		World uhc = server.getWorld("uhc");
		for (int y = 63; y <= 66; y++) {
			assertEquals(Material.AIR, uhc.getBlockAt(6, y, 6).getType());
		}
	}

	@Test
	void doubleOresGiveTwoDrops() {
		play(14);
		seen(mine(Material.COAL_ORE), "drop COAL x2 at 3,60,3");
	}

	@Test
	void tripleOresGiveThreeDrops() {
		play(15);
		seen(mine(Material.DIAMOND_ORE), "drop DIAMOND x3 at 3,60,3");
	}

	@Test
	void goldLessAndDiamondLessTakeTheOreAndPayOnDeath() {
		play(20, 21);
		unseen(mine(Material.GOLD_ORE) + mine(Material.DIAMOND_ORE), "drop");
		// Mining gold and diamond ore drops nothing; Bob's death then drops eight gold ingots and
		// two diamonds.
		seen(run("Bob damage 30 LAVA"), "drop GOLD_INGOT x8", "drop DIAMOND x2");
	}

	@Test
	void fireLessCancelsFireAndLava() {
		play(22);
		// 200 ticks pass the ten-second fall grace, so the FALL hit shows that only fire and lava
		// are cancelled.
		run("tick 200");
		seen(run("Bob damage 3 LAVA", "Bob damage 3 FIRE", "Bob damage 3 FALL"), "[Bob hurt] LAVA cancelled",
				"[Bob hurt] FIRE cancelled", "[Bob hurt] 3.0 FALL");
	}

	@Test
	void noCleanUpShieldsTheKillerForTwentySecondsFromHisLastKill() {
		// Dave joins before play so that he is in the game for Bob to kill later.
		run("join Dave");
		play(23);
		run("Carol damage 30 ENTITY_ATTACK Bob");
		seen(run("Bob damage 2 ENTITY_ATTACK Alice"), "[Bob hurt] ENTITY_ATTACK cancelled");
		// Bob killed Carol on the first line; 300 ticks later he kills Dave, and 200 ticks after
		// that it is 25 seconds since the first kill but only 10 since the last, so he is still
		// shielded.
		run("tick 300", "Dave damage 30 ENTITY_ATTACK Bob", "tick 200");
		seen(run("Bob damage 2 ENTITY_ATTACK Alice"), "[Bob hurt] ENTITY_ATTACK cancelled");
		// 200 more ticks reach 20 seconds after the last kill, and the shield is gone.
		run("tick 200");
		seen(run("Bob damage 2 ENTITY_ATTACK Alice"), "[Bob hurt] 2.0 ENTITY_ATTACK");
	}

	@Test
	void bowLessRodLessAndNoEnchantStopTheirCrafts() {
		play(24, 29, 33);
		// Slots 24, 29 and 33 block the bow, rod and enchantment table recipes while a book can
		// still be made.
		seen(run("Bob craft BOW", "Bob craft FISHING_ROD", "Bob craft ENCHANTMENT_TABLE", "Bob craft BOOK"),
				"cannot make BOW", "cannot make FISHING_ROD", "cannot make ENCHANTMENT_TABLE", "makes BOOK x1");
	}

	@Test
	void goldenHeadLeavesAHeadOnAFenceAndHeals() {
		play();
		Location death = player("Bob").getLocation();
		run("Bob damage 30 LAVA");
		assertEquals(Material.NETHER_FENCE, death.getBlock().getType());
		seen(run("block uhc " + death.getBlockX() + " " + (death.getBlockY() + 1) + " " + death.getBlockZ()), "SKULL data 1 owner Bob");
		seen(run("Carol craft GOLDEN_APPLE"), "[Carol craft] makes GOLDEN_APPLE x1 \"§eGoldenHead\"");
		// Eating the golden head gives absorption for 1800 ticks and regeneration for 200.
		seen(run("Carol eat", "tick 1", "info Carol"), "ABSORPTION 1 for 1800 ticks", "REGENERATION 2 for 200 ticks");
	}

	@Test
	void scenariosTurnedOffInTheGameStandDown() {
		play(12, 13, 15, 24, 32, 33);
		for (String scenario : new String[] { "timebomb", "timber", "oresx3", "bowless", "barebones", "noenchant", "goldenhead" }) {
			// The scenarios are switched off after the start, so the checks below show that each
			// one is read when its event fires.
			Scenarios.setScenario(scenario, false);
		}
		run("set uhc 6 64 6 LOG", "set uhc 6 65 6 LOG", "Bob break 6 64 6", "tick 4");
		assertEquals(Material.LOG, server.getWorld("uhc").getBlockAt(6, 65, 6).getType());
		unseen(mine(Material.DIAMOND_ORE), "DIAMOND x3", "experience orb");
		seen(run("Bob craft BOW", "Bob craft ENCHANTMENT_TABLE"), "makes BOW x1", "makes ENCHANTMENT_TABLE x1");
		Location death = player("Bob").getLocation();
		unseen(run("Bob damage 30 LAVA"), "drop DIAMOND x1", "drop ARROW x32");
		// No timebomb chest or golden head fence is left at the death spot.
		assertEquals(Material.AIR, death.getBlock().getType());
		assertEquals(1, LastUHC.getPD().getInt(player("Bob"), "deaths"));
	}

	@Test
	void noFallCancelsFallDamage() {
		play(31);
		run("tick 200");
		seen(run("Bob damage 3 FALL"), "[Bob hurt] FALL cancelled");
	}

	@Test
	void bareBonesGivesIronAndPaysOnDeath() {
		play(32);
		// Barebones turns gold ore into iron ore, and diamond and emerald ore into iron ingots.
		seen(mine(Material.GOLD_ORE), "drop IRON_ORE x1");
		seen(mine(Material.DIAMOND_ORE), "drop IRON_INGOT x1");
		seen(mine(Material.EMERALD_ORE), "drop IRON_INGOT x1");
		seen(run("Bob damage 30 ENTITY_ATTACK Carol"), "drop DIAMOND x1", "drop GOLDEN_APPLE x1", "drop ARROW x32", "drop STRING x4");
		assertTrue(LastUHC.getGame().getInGame());
		assertEquals(1, LastUHC.getPD().getInt(player("Bob"), "deaths"));
		assertEquals(1, LastUHC.getPD().getInt(player("Carol"), "kills"));
		assertEquals(1, LastUHC.getPD().getInt(player("Carol"), "totalkills"));
	}
}
