package mc.lastwarning.LastUHC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import mc.lastwarning.LastUHC.Listeners.FrezeeListeners;
import mc.lastwarning.LastUHC.Listeners.PlayerListeners;
import mc.lastwarning.LastUHC.Scenarios.Scenarios;

import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Boots the stand-in server in a temporary folder, enables LastUHC as the console does and drives it with console verbs. */
abstract class ServerTest {

	@TempDir
	File folder;
	CraftServer server;
	private Console console;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void boot() throws Exception {
		// These static lists keep their contents across server boots, so one test could leak into
		// the next.
		FrezeeListeners.frezee.clear();
		Scenarios.DeathChest.clear();
		for (java.util.List<?> list : java.util.Arrays.asList(PlayerListeners.bp1, PlayerListeners.bp2, PlayerListeners.bp3,
				PlayerListeners.bp4, PlayerListeners.bp5)) {
			list.clear();
		}
		// Everything the server prints goes to one buffer, and run reads it back.
		server = new CraftServer(folder, new PrintStream(output, true, "UTF-8"));
		server.loadPlugin();
		console = new Console(server);
	}

	@AfterEach
	void stop() {
		server.shutdown();
		// Any error the server logged fails the test, even when every assertion passed.
		assertEquals(Collections.emptyList(), server.getErrors());
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		// Emptied first, so the result holds only these lines' output.
		output.reset();
		for (String line : lines) {
			console.run(line);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Alice, an op, sets the spawn, a 25-block border, a 5-second countdown and the given settings. */
	void prepare(String... settings) {
		run("op Alice", "join Alice", "Alice /uhc setspawn", "Alice /uhc config bordesize 25", "Alice /uhc config starttime 5");
		for (String setting : settings) {
			run("Alice /uhc config " + setting);
		}
	}

	/** The others join and Alice starts the game, which begins 141 ticks later. */
	String start(String... others) {
		for (String name : others) {
			run("join " + name);
		}
		// The start takes the countdown in ticks plus 41: 5 seconds give 100 + 41 = 141.
		return run("Alice /uhc start", "tick 141");
	}

	CraftPlayer player(String name) {
		return server.getPlayerExact(name);
	}

	/**
	 * Plain substring matches, so a part may sit anywhere in the output.
	 */
	static void seen(String output, String... parts) {
		for (String part : parts) {
			assertTrue(output.contains(part), "expected \"" + part + "\" in:\n" + output);
		}
	}

	static void unseen(String output, String... parts) {
		for (String part : parts) {
			assertFalse(output.contains(part), "did not expect \"" + part + "\" in:\n" + output);
		}
	}
}
