/*
 * Moves players to spawn points in the "uhc" world and keeps them inside a square border.
 * teleportPlayer builds one candidate location per supported radius from the paired
 * getRandomX/getRandomZ tables, each of which draws an index through getRandomNum and maps it to a
 * fixed half-block coordinate. During the starting phase the configured radius picks the
 * candidate; for stages 2 to 6 the stage number picks it, for players whose matching
 * PlayerListeners.getPlayerInBP check is true. Every move in teleportPlayer goes through
 * onTeleportPlayer, while detectPlayerBordeReach teleports directly, pushing a player who is past
 * the radius plus one back inside the wall.
 */
package mc.lastwarning.LastUHC.Utils;

import java.util.Random;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Listeners.PlayerListeners;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class TeleportUtils
{
	/**
	 * The starting-phase block and the stage block are separate ifs, so both can run in one call;
	 * a stage outside 2 to 6 leaves only the starting-phase part.
	 */
	public static void teleportPlayer(Player player, int stage)
	{
		if(player == null) return;
		
		World w = Bukkit.getWorld("uhc");
		
		// All six candidates are drawn on every call, although at most two are used. X and Z come
		// from separate draws, so a pair such as getRandomX1 = 1497.5 and getRandomZ1 = -25.5
		// gives (1497.5, 150.5, -25.5), always at the fixed height 150.5.
		Location loc1 = new Location(w, TeleportUtils.getRandomX1(), 150.5D, TeleportUtils.getRandomZ1());
		Location loc2 = new Location(w, TeleportUtils.getRandomX2(), 150.5D, TeleportUtils.getRandomZ2());
		Location loc3 = new Location(w, TeleportUtils.getRandomX3(), 150.5D, TeleportUtils.getRandomZ3());
		Location loc4 = new Location(w, TeleportUtils.getRandomX4(), 150.5D, TeleportUtils.getRandomZ4());
		Location loc5 = new Location(w, TeleportUtils.getRandomX5(), 150.5D, TeleportUtils.getRandomZ5());
		Location loc6 = new Location(w, TeleportUtils.getRandomX6(), 150.5D, TeleportUtils.getRandomZ6());
		
		if(player == null) return;
		
		if(LastUHC.getGame().getInStarting())
		{
			// The radius must equal 1500, 1000, 500, 100, 50 or 25 exactly. For any other value
			// nobody is teleported here, but createPlayerSpawn still runs.
			if(LastUHC.getinte("Config.world_radius") == 1500)
			{
				onTeleportPlayer(player, loc1);
				
				// 60 ticks is three seconds of damage immunity at the normal 20 ticks per second,
				// set after the player lands.
				player.setNoDamageTicks(60);
				LastUHC.getGame().getGM().showPlayer(player);
			}
			else if(LastUHC.getinte("Config.world_radius") == 1000)
			{
				onTeleportPlayer(player, loc2);
				
				player.setNoDamageTicks(60);
				LastUHC.getGame().getGM().showPlayer(player);
			}
			else if(LastUHC.getinte("Config.world_radius") == 500)
			{
				onTeleportPlayer(player, loc3);
				
				player.setNoDamageTicks(60);
				LastUHC.getGame().getGM().showPlayer(player);
			}
			else if(LastUHC.getinte("Config.world_radius") == 100)
			{
				onTeleportPlayer(player, loc4);
				
				player.setNoDamageTicks(60);
				LastUHC.getGame().getGM().showPlayer(player);
			}
			else if(LastUHC.getinte("Config.world_radius") == 50)
			{
				onTeleportPlayer(player, loc5);
				
				player.setNoDamageTicks(60);
				LastUHC.getGame().getGM().showPlayer(player);
			}
			else if(LastUHC.getinte("Config.world_radius") == 25)
			{
				onTeleportPlayer(player, loc6);
				
				player.setNoDamageTicks(60);
				LastUHC.getGame().getGM().showPlayer(player);
			}
			
			// This runs after the radius branch, so it sees the player's post-teleport position
			// whenever a radius matched.
			StructuresUtils.createPlayerSpawn(player);
		}
		
		// Stage n uses loc n: stage 2 the 1000 table, 3 the 500 table, 4 the 100 table, 5 the 50
		// table, 6 the 25 table.
		if(stage == 2)
		{
			if(PlayerListeners.getPlayerInBP1(player))
			{
				onTeleportPlayer(player, loc2);
		
				player.setNoDamageTicks(60);
				// player.getLocation() is read after the teleport, so createAir gets the landing
				// spot, not the old one.
				StructuresUtils.createAir(player.getLocation());
				LastUHC.getGame().getGM().showPlayer(player);
			}
		}
		else if(stage == 3)
		{
			if(PlayerListeners.getPlayerInBP2(player))
			{
				onTeleportPlayer(player, loc3);
				
				player.setNoDamageTicks(60);
				StructuresUtils.createAir(player.getLocation());
				LastUHC.getGame().getGM().showPlayer(player);
			}
		}
		else if(stage == 4)
		{
			if(PlayerListeners.getPlayerInBP3(player))
			{
				onTeleportPlayer(player, loc4);
				
				player.setNoDamageTicks(60);
				StructuresUtils.createAir(player.getLocation());
				LastUHC.getGame().getGM().showPlayer(player);
			}
		}
		else if(stage == 5)
		{
			if(PlayerListeners.getPlayerInBP4(player))
			{
				onTeleportPlayer(player, loc5);
				
				player.setNoDamageTicks(60);
				StructuresUtils.createAir(player.getLocation());
				LastUHC.getGame().getGM().showPlayer(player);
			}
		}
		else if(stage == 6)
		{
			if(PlayerListeners.getPlayerInBP5(player))
			{
				onTeleportPlayer(player, loc6);
				
				player.setNoDamageTicks(60);
				StructuresUtils.createAir(player.getLocation());
				LastUHC.getGame().getGM().showPlayer(player);
			}
		}
	}
	
	/**
	 * The sound is played at the location read after teleport, so it plays at the destination.
	 * Only ArrayIndexOutOfBoundsException is caught and logged with a fixed message; any other
	 * exception, including a NullPointerException from a null player, propagates to the caller.
	 */
	public static void onTeleportPlayer(Player player, Location location)
	{
		try
		{
			player.teleport(location);
			player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1, 1);
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			LastUHC.log("Null Player!");
		}
	}
	
	/**
	 * Draws 1 to 34 and returns the matching entry: ±1497.5, then ±1400.5 down to ±100.5 in steps
	 * of 100, then ±50.5 and ±25.5. Each magnitude has both signs, so a roll of 7 gives 1200.5 and
	 * 8 gives -1200.5. The .5 centres the player on a block.
	 */
	public static double getRandomX1()
	{
		switch(getRandomNum(34, 1))
		{
			case 1: return 1497.5D;
			case 2: return -1497.5D;
			case 3: return 1400.5D;
			case 4: return -1400.5D;
			case 5: return 1300.5D;
			case 6: return -1300.5D;
			case 7: return 1200.5D;
			case 8: return -1200.5D;
			case 9: return 1100.5D;
			case 10: return -1100.5D;
			case 11: return 1000.5D;
			case 12: return -1000.5D;
			case 13: return 900.5D;
			case 14: return -900.5D;
			case 15: return 800.5D;
			case 16: return -800.5D;
			case 17: return 700.5D;
			case 18: return -700.5D;
			case 19: return 600.5D;
			case 20: return -600.5D;
			case 21: return 500.5D;
			case 22: return -500.5D;
			case 23: return 400.5D;
			case 24: return -400.5D;
			case 25: return 300.5D;
			case 26: return -300.5D;
			case 27: return 200.5D;
			case 28: return -200.5D;
			case 29: return 100.5D;
			case 30: return -100.5D;
			case 31: return 50.5D;
			case 32: return -50.5D;
			case 33: return 25.5D;
			case 34: return -25.5D;
		}
		// Reached only for a roll with no matching case.
		return 500.5D;
	}
	
	/**
	 * Same table as getRandomX1, but with its own draw, so Z does not follow X.
	 */
	public static double getRandomZ1()
	{
		switch(getRandomNum(34, 1))
		{
			case 1: return 1497.5D;
			case 2: return -1497.5D;
			case 3: return 1400.5D;
			case 4: return -1400.5D;
			case 5: return 1300.5D;
			case 6: return -1300.5D;
			case 7: return 1200.5D;
			case 8: return -1200.5D;
			case 9: return 1100.5D;
			case 10: return -1100.5D;
			case 11: return 1000.5D;
			case 12: return -1000.5D;
			case 13: return 900.5D;
			case 14: return -900.5D;
			case 15: return 800.5D;
			case 16: return -800.5D;
			case 17: return 700.5D;
			case 18: return -700.5D;
			case 19: return 600.5D;
			case 20: return -600.5D;
			case 21: return 500.5D;
			case 22: return -500.5D;
			case 23: return 400.5D;
			case 24: return -400.5D;
			case 25: return 300.5D;
			case 26: return -300.5D;
			case 27: return 200.5D;
			case 28: return -200.5D;
			case 29: return 100.5D;
			case 30: return -100.5D;
			case 31: return 50.5D;
			case 32: return -50.5D;
			case 33: return 25.5D;
			case 34: return -25.5D;
		}
		return 500.5D;
	}
	
	/**
	 * Table for radius 1000, with rolls 1 to 43: ±997.5, then ±950.5 down to ±50.5 in steps of 50,
	 * then ±25.5.
	 */
	public static double getRandomX2()
	{
		switch(getRandomNum(43, 1))
		{
			case 1: return 997.5D;
			case 2: return -997.5D;
			case 3: return 950.5D;
			case 4: return -950.5D;
			case 5: return 900.5D;
			case 6: return -900.5D;
			case 7: return 850.5D;
			case 8: return -850.5D;
			case 9: return 800.5D;
			case 10: return -800.5D;
			case 11: return 750.5D;
			case 12: return -750.5D;
			case 13: return 700.5D;
			case 14: return -700.5D;
			case 15: return 650.5D;
			case 16: return -650.5D;
			case 17: return 600.5D;
			case 18: return -600.5D;
			case 19: return 550.5D;
			case 20: return -550.5D;
			case 21: return 500.5D;
			case 22: return -500.5D;
			case 23: return 450.5D;
			case 24: return -450.5D;
			case 25: return 400.5D;
			case 26: return -400.5D;
			case 27: return 350.5D;
			case 28: return -350.5D;
			case 29: return 300.5D;
			case 30: return -300.5D;
			case 31: return 250.5D;
			case 32: return -250.5D;
			case 34: return 200.5D;
			case 35: return -200.5D;
			case 36: return 150.5D;
			case 37: return -150.5D;
			case 38: return 100.5D;
			case 39: return -100.5D;
			case 40: return 50.5D;
			case 41: return -50.5D;
			case 42: return 25.5D;
			case 43: return -25.5D;
		}
		return 500.5D;
	}
	
	/**
	 * Same table as getRandomX2, drawn separately.
	 */
	public static double getRandomZ2()
	{
		switch(getRandomNum(43, 1))
		{
			case 1: return 997.5D;
			case 2: return -997.5D;
			case 3: return 950.5D;
			case 4: return -950.5D;
			case 5: return 900.5D;
			case 6: return -900.5D;
			case 7: return 850.5D;
			case 8: return -850.5D;
			case 9: return 800.5D;
			case 10: return -800.5D;
			case 11: return 750.5D;
			case 12: return -750.5D;
			case 13: return 700.5D;
			case 14: return -700.5D;
			case 15: return 650.5D;
			case 16: return -650.5D;
			case 17: return 600.5D;
			case 18: return -600.5D;
			case 19: return 550.5D;
			case 20: return -550.5D;
			case 21: return 500.5D;
			case 22: return -500.5D;
			case 23: return 450.5D;
			case 24: return -450.5D;
			case 25: return 400.5D;
			case 26: return -400.5D;
			case 27: return 350.5D;
			case 28: return -350.5D;
			case 29: return 300.5D;
			case 30: return -300.5D;
			case 31: return 250.5D;
			case 32: return -250.5D;
			case 34: return 200.5D;
			case 35: return -200.5D;
			case 36: return 150.5D;
			case 37: return -150.5D;
			case 38: return 100.5D;
			case 39: return -100.5D;
			case 40: return 50.5D;
			case 41: return -50.5D;
			case 42: return 25.5D;
			case 43: return -25.5D;
		}
		return 500.5D;
	}
	
	/**
	 * Table for radius 500, with rolls 1 to 23: ±497.5, then ±450.5 down to ±50.5 in steps of 50,
	 * then ±25.5.
	 */
	public static double getRandomX3()
	{
		switch(getRandomNum(23, 1))
		{
			case 1: return 497.5D;
			case 2: return -497.5D;
			case 3: return 450.5D;
			case 4: return -450.5D;
			case 5: return 400.5D;
			case 6: return -400.5D;
			case 7: return 350.5D;
			case 8: return -350.5D;
			case 9: return 300.5D;
			case 10: return -300.5D;
			case 11: return 250.5D;
			case 12: return -250.5D;
			case 14: return 200.5D;
			case 15: return -200.5D;
			case 16: return 150.5D;
			case 17: return -150.5D;
			case 18: return 100.5D;
			case 19: return -100.5D;
			case 20: return 50.5D;
			case 21: return -50.5D;
			case 22: return 25.5D;
			case 23: return -25.5D;
		}
		return 250.5D;
	}
	
	/**
	 * Same table as getRandomX3, drawn separately.
	 */
	public static double getRandomZ3()
	{
		switch(getRandomNum(23, 1))
		{
			case 1: return 497.5D;
			case 2: return -497.5D;
			case 3: return 450.5D;
			case 4: return -450.5D;
			case 5: return 400.5D;
			case 6: return -400.5D;
			case 7: return 350.5D;
			case 8: return -350.5D;
			case 9: return 300.5D;
			case 10: return -300.5D;
			case 11: return 250.5D;
			case 12: return -250.5D;
			case 14: return 200.5D;
			case 15: return -200.5D;
			case 16: return 150.5D;
			case 17: return -150.5D;
			case 18: return 100.5D;
			case 19: return -100.5D;
			case 20: return 50.5D;
			case 21: return -50.5D;
			case 22: return 25.5D;
			case 23: return -25.5D;
		}
		return 250.5D;
	}
	
	/**
	 * Table for radius 100, with rolls 1 to 22: ±97.5, then ±90.5 down to ±0.5 in steps of 10.
	 */
	public static double getRandomX4()
	{
		switch(getRandomNum(22, 1))
		{
			case 1: return 97.5D;
			case 2: return -97.5D;
			case 3: return 90.5D;
			case 4: return -90.5D;
			case 5: return 80.5D;
			case 6: return -80.5D;
			case 7: return 70.5D;
			case 8: return -70.5D;
			case 9: return 60.5D;
			case 10: return -60.5D;
			case 11: return 50.5D;
			case 12: return -50.5D;
			case 13: return 40.5D;
			case 14: return -40.5D;
			case 15: return 30.5D;
			case 16: return -30.5D;
			case 17: return 20.5D;
			case 18: return -20.5D;
			case 19: return 10.5D;
			case 20: return -10.5D;
			case 21: return 0.5D;
			case 22: return -0.5D;
		}
		return 50.5D;
	}
	
	/**
	 * Same table as getRandomX4, drawn separately.
	 */
	public static double getRandomZ4()
	{
		switch(getRandomNum(22, 1))
		{
			case 1: return 97.5D;
			case 2: return -97.5D;
			case 3: return 90.5D;
			case 4: return -90.5D;
			case 5: return 80.5D;
			case 6: return -80.5D;
			case 7: return 70.5D;
			case 8: return -70.5D;
			case 9: return 60.5D;
			case 10: return -60.5D;
			case 11: return 50.5D;
			case 12: return -50.5D;
			case 13: return 40.5D;
			case 14: return -40.5D;
			case 15: return 30.5D;
			case 16: return -30.5D;
			case 17: return 20.5D;
			case 18: return -20.5D;
			case 19: return 10.5D;
			case 20: return -10.5D;
			case 21: return 0.5D;
			case 22: return -0.5D;
		}
		return 50.5D;
	}
	
	/**
	 * Table for radius 50, with rolls 1 to 12: ±47.5, then ±40.5 down to ±0.5 in steps of 10.
	 */
	public static double getRandomX5()
	{
		switch(getRandomNum(12, 1))
		{
			case 1: return 47.5D;
			case 2: return -47.5D;
			case 3: return 40.5D;
			case 4: return -40.5D;
			case 5: return 30.5D;
			case 6: return -30.5D;
			case 7: return 20.5D;
			case 8: return -20.5D;
			case 9: return 10.5D;
			case 10: return -10.5D;
			case 11: return 0.5D;
			case 12: return -0.5D;
		}
		return 25.5D;
	}
	
	/**
	 * Same table as getRandomX5, drawn separately.
	 */
	public static double getRandomZ5()
	{
		switch(getRandomNum(12, 1))
		{
			case 1: return 47.5D;
			case 2: return -47.5D;
			case 3: return 40.5D;
			case 4: return -40.5D;
			case 5: return 30.5D;
			case 6: return -30.5D;
			case 7: return 20.5D;
			case 8: return -20.5D;
			case 9: return 10.5D;
			case 10: return -10.5D;
			case 11: return 0.5D;
			case 12: return -0.5D;
		}
		return 25.5D;
	}
	
	/**
	 * Table for radius 25, with rolls 1 to 12: ±22.5, then ±20.5 down to ±0.5 in steps of 5.
	 */
	public static double getRandomX6()
	{
		switch(getRandomNum(12, 1))
		{
			case 1: return 22.5D;
			case 2: return -22.5D;
			case 3: return 20.5D;
			case 4: return -20.5D;
			case 5: return 15.5D;
			case 6: return -15.5D;
			case 7: return 10.5D;
			case 8: return -10.5D;
			case 9: return 5.5D;
			case 10: return -5.5D;
			case 11: return 0.5D;
			case 12: return -0.5D;
		}
		return 15.5D;
	}
	
	/**
	 * Same table as getRandomX6, drawn separately.
	 */
	public static double getRandomZ6()
	{
		switch(getRandomNum(12, 1))
		{
			case 1: return 22.5D;
			case 2: return -22.5D;
			case 3: return 20.5D;
			case 4: return -20.5D;
			case 5: return 15.5D;
			case 6: return -15.5D;
			case 7: return 10.5D;
			case 8: return -10.5D;
			case 9: return 5.5D;
			case 10: return -5.5D;
			case 11: return 0.5D;
			case 12: return -0.5D;
		}
		return 15.5D;
	}
	
	/**
	 * Returns a value from min to max inclusive; note that max is the first argument. For (34, 1),
	 * nextInt(34) yields 0 to 33 and adding 1 gives 1 to 34. max must be at least min, or nextInt
	 * receives a non-positive bound and throws. A new Random is created on every call.
	 */
	public static int getRandomNum(int max, int min)
	{
		Random rand = new Random();
		return min + rand.nextInt(max - min + 1);
	}
	
	public static void detectPlayerBordeReach(Player player)
	{
		if(player == null) return;
		
		Location to = null;
		World world = player.getWorld();
		
		// With a radius of 500, size is 502, so a player is moved once their block coordinate
		// passes 501 in either direction.
		final int size = (LastUHC.getinte("Config.world_radius") + 2);

		// The four checks run in sequence and each reads the location again, so a player past a
		// corner can be moved twice, once per axis. Example: with a radius of 500, blockX 502
		// sends the player to x = 499.5.
		if(player.getLocation().getBlockX() > size - 1)
		{
			// Height is sampled at column size - 4 (498 for a radius of 500), and 1.7 is added to
			// the highest block Y there; Z is kept and centred with +0.5.
			to = new Location(world, size - 2.5, world.getHighestBlockYAt(size - 4, player.getLocation().getBlockZ()) + 1.7
										, player.getLocation().getBlockZ() + 0.5);
			
			// Five ticks of damage immunity cover the move.
			player.setNoDamageTicks(5);
			player.teleport(to);
			
			StructuresUtils.createAir(player.getLocation());
			player.sendMessage(LastUHC.getLang().getstr("Messages.border_jump_wall"));
		}
		
		// Mirrors the X check on the Z axis: X is kept and centred, and height is sampled at Z =
		// size - 4.
		if(player.getLocation().getBlockZ() > size - 1)
		{
			to = new Location(world, player.getLocation().getBlockX() + 0.5
					, world.getHighestBlockYAt(player.getLocation().getBlockX(), size - 4) + 1.7, size - 2.5);
			
			player.setNoDamageTicks(5);
			player.teleport(to);
			
			StructuresUtils.createAir(player.getLocation());
			player.sendMessage(LastUHC.getLang().getstr("Messages.border_jump_wall"));
		}
		
		// Negative X side: target x is -size + 2.5 (-499.5 for a radius of 500), with height
		// sampled at -size + 4.
		if(player.getLocation().getBlockX() < -size + 1)
		{
			to = new Location(world, -size + 2.5, world.getHighestBlockYAt(-size + 4, player.getLocation().getBlockZ()) + 1.7
										, player.getLocation().getBlockZ() + 0.5);
			
			player.setNoDamageTicks(5);
			player.teleport(to);
			
			StructuresUtils.createAir(player.getLocation());
			player.sendMessage(LastUHC.getLang().getstr("Messages.border_jump_wall"));
		}
		
		// Negative Z side, mirroring the check above.
		if(player.getLocation().getBlockZ() < -size + 1)
		{
			to = new Location(world, player.getLocation().getBlockX() + 0.5
					, world.getHighestBlockYAt(player.getLocation().getBlockX(), -size + 4) + 1.7, -size + 2.5);
			
			player.setNoDamageTicks(5);
			player.teleport(to);
			
			StructuresUtils.createAir(player.getLocation());
			player.sendMessage(LastUHC.getLang().getstr("Messages.border_jump_wall"));
		}
	}
}
