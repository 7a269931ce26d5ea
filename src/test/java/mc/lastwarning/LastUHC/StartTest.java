/*
 * A player joining the lobby lands at spawn 0.5,200,0.5 and gets the welcome title and a sidebar
 * showing one player and the 1500 border.
 */
package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void joiningPlayerGetsLobbySpawnTitleAndSidebar() {
		String out = run("join Alice", "info Alice");
		seen(out, "[Alice title] §6§lLastUHC | §7Welcome to the UHC", "sidebar: §6§lLastUHC", "15 §fPlayers: §a1",
				"§fBorder: §e1500");
		assertEquals(new Location(server.getWorld("world"), 0.5, 200, 0.5), player("Alice").getLocation());
	}
}
