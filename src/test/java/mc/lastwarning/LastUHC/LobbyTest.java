/*
 * Checks what enabling the plugin creates, what shutdown removes or resets, the join and quit
 * messages, and who the whitelist lets in; each test's server runs in its own temporary folder.
 */
package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import mc.lastwarning.LastUHC.Nms.v1_8_R3.NMSHandler;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {

	@Test
	void enableWritesDataAndWorldsAndStopCleansUp() {
		assertTrue(LastUHC.getNMS() instanceof NMSHandler);
		File data = new File(folder, "plugins/LastUHC");
		for (String file : new String[] { "config.yml", "lang.yml", "scoreboards.yml", "withelist.yml", "inventorys.yml", "scenarios.yml" }) {
			assertTrue(new File(data, file).isFile(), file);
		}
		assertEquals(World.Environment.NETHER, server.getWorld("uhc_nether").getEnvironment());
		Block platform = server.getWorld("world").getBlockAt(0, 199, 0);
		// The lobby platform appears on exactly the fortieth tick: air after 39 ticks, emerald
		// after one more.
		run("tick 39");
		assertEquals(Material.AIR, platform.getType());
		run("tick 1");
		assertEquals(Material.EMERALD_BLOCK, platform.getType());

		// The radius, the cutclean toggle at slot 11 and the three kills below are set before
		// shutdown, so the test can see them undone.
		run("op Alice", "join Alice", "Alice /uhc config bordesize 25", "Alice /uhc setspawn", "Alice /scenarios", "Alice click 11");
		LastUHC.getPD().setInt(player("Alice"), "kills", 3);
		assertTrue(new File(folder, "uhc").isDirectory() && new File(folder, "uhc_nether").isDirectory());
		server.shutdown();
		assertFalse(new File(folder, "uhc").exists() || new File(folder, "uhc_nether").exists());
		// The config file holds 1500 again after shutdown, despite the 25 set before it.
		assertEquals(1500, YamlConfiguration.loadConfiguration(new File(data, "config.yml")).getInt("Config.world_radius"));
		assertFalse(YamlConfiguration.loadConfiguration(new File(data, "scenarios.yml")).getBoolean("Scenarios.cutclean"));
		assertEquals(0, LastUHC.getPD().getInt(player("Alice"), "kills"));
	}

	@Test
	void joiningCreatesTheFileOnceAndLeavingTellsTheOthers() {
		String out = run("join Alice", "join Bob");
		// The join message carries the online count and the 100-player maximum.
		seen(out, "Player §eAlice §afile create!", "[Alice] §aBob §7joined the game §8(§e2§8/§e100§8)");
		assertEquals("Bob §420❤", player("Bob").getPlayerListName());
		// A second join under the same name creates no new file.
		unseen(run("quit Bob", "join Bob"), "file create!");
		seen(run("quit Bob"), "[Alice] §cBob §7left the game §8(§e1§8/§e100§8)");
		assertEquals(1, LastUHC.getGame().getPlayers().size());
		// getFilePlayers keeps only Alice once Bob has left.
		assertEquals(Arrays.asList(player("Alice")), LastUHC.getFilePlayers());
	}

	@Test
	void whitelistLetsInListedPlayersOpsAndSpectatorsOnly() {
		run("op Alice", "join Alice", "Alice /wl on");
		seen(run("join Bob"), "[Bob kicked] §cYou are not on the whitelist!");
		assertNull(player("Bob"));
		// Bob is listed, Carol has the spectator permission and Dan is an op, and all three get
		// in.
		run("Alice /wl add Bob", "perm Carol uhc.game.spect", "op Dan", "join Bob", "join Carol", "join Dan");
		assertNotNull(player("Bob"));
		assertNotNull(player("Carol"));
		assertNotNull(player("Dan"));
	}
}
