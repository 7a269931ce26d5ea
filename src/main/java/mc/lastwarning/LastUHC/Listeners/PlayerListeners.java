/*
 * Ties player and world events to the game phase reported by LastUHC.getGame(): waiting, starting,
 * in game and game end. Login and join decide whether a connecting player is refused, restored as
 * a participant or made a spectator. Quit and kick share the same branches and punish participants
 * whom getGM() marks as targets, a mark that onDamageByEntity sets. Every move updates five static
 * lists of players outside square regions around the origin. Chat, commands, crafting, portals,
 * damage, hunger, weather and the server-list MOTD are filtered or rebuilt by config and phase.
 */
package mc.lastwarning.LastUHC.Listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.PlayerData.PlayerFile;
import mc.lastwarning.LastUHC.Scenarios.Scenarios;
import mc.lastwarning.LastUHC.Utils.MultiUtils;
import mc.lastwarning.LastUHC.Utils.StructuresUtils;
import mc.lastwarning.LastUHC.Utils.TeleportUtils;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PlayerListeners implements Listener {
	
	/**
	 * Players whose latest move target had |X| or |Z| above 1000; bp2 to bp5 use 500, 100, 50 and
	 * 25. The lists nest, so a player in bp1 is also in bp2 to bp5 after onMove runs. Within this
	 * class only onMove adds or removes entries.
	 */
	public static List<Player> bp1 = new ArrayList<Player>();
	public static List<Player> bp2 = new ArrayList<Player>();
	public static List<Player> bp3 = new ArrayList<Player>();
	public static List<Player> bp4 = new ArrayList<Player>();
	public static List<Player> bp5 = new ArrayList<Player>();
	
	@EventHandler
	public void createFile(PlayerJoinEvent e)
	{
		// A data file is created only when PlayerFile has none for this UUID, so returning players
		// keep their existing file.
		Player p = e.getPlayer();
		if ( PlayerFile.getYaml(p.getUniqueId()) == null ) LastUHC.getPD().createFile(p);
	}

	/**
	 * The three phase checks are separate ifs, not else-ifs. In game or at game end, whitelisted
	 * players rejoin as participants when relog is on; otherwise only holders of uhc.game.spect
	 * and ops become spectators, and anyone else gets no setup here. Every joiner gets the list
	 * name and title, and the join message is suppressed.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		if ( LastUHC.getGame().getInWaith() )
		{
			// If game in waith, sets format
			LastUHC.getGame().setPlayer(p, true, true, true, false, true);
		}
		if ( LastUHC.getGame().getInStarting() )
		{
			// If game in staring, sets format, teleports and builds the player spawn
			LastUHC.getGame().setPlayer(p, false, true, true, false, true);
			TeleportUtils.teleportPlayer(p, 1);
			StructuresUtils.createPlayerSpawn(p);
		}
		if ( LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd() )
		{
			// If game end or in game, sets format
			if ( LastUHC.getGame().getRelog() && LastUHC.getWL().getPlayerInList(p.getName()) )
			{
				LastUHC.getGame().setPlayer(p, false, false, false, true, true);
			} else
				if ( p.hasPermission("uhc.game.spect") || p.isOp() )
				{
					LastUHC.getGame().setSpect(p, true, true, true, true);
				}
		}
		p.setPlayerListName(LastUHC.getPD().getName(p));
		LastUHC.getNMS().sendTitle(p, 20, 60, 20, LastUHC.getLang().getstr("Title.up"),
				LastUHC.getLang().getstr("Title.down"));
		e.setJoinMessage(null);
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();
		// Ops and names on the OP list skip every check below.
		if ( !LastUHC.getWL().getPlayerInListOP(p.getName()) && !p.isOp() )
		{
			if ( !LastUHC.getGame().getInGame() && !LastUHC.getGame().getInGameEnd() )
			{
				// If game no in ingame, check players to whitelist and kick the connecting players
				if ( LastUHC.getWL().getWhiteList() )
				{
					if ( !LastUHC.getWL().getPlayerInList(p.getName())
							&& !p.hasPermission("uhc.game.spect") )
					{
						e.disallow(PlayerLoginEvent.Result.KICK_OTHER, LastUHC.getLang().getstr("Error.kickforwhitelist"));
					} else e.allow();
				}
			} else
			{
				// If game ending or ingame, check players to whitelist and kick the connecting players
				if ( LastUHC.getWL().getWhiteList() )
				{
					// Both relog branches refuse the same players with the same message, so relog
					// does not change who may log in; only the phase picks the message.
					if ( LastUHC.getGame().getRelog() )
					{
						if ( !LastUHC.getWL().getPlayerInList(p.getName())
								&& !p.hasPermission("uhc.game.spect") )
						{
							e.disallow(PlayerLoginEvent.Result.KICK_OTHER, LastUHC.getLang().getstr("Error.arena_ingame"));
						} else e.allow();
					} else
					{
						if ( !LastUHC.getWL().getPlayerInList(p.getName())
								&& !p.hasPermission("uhc.game.spect") )
						{
							e.disallow(PlayerLoginEvent.Result.KICK_OTHER, LastUHC.getLang().getstr("Error.arena_ingame"));
						} else e.allow();
					}
				}
			}
		}
	}

	/**
	 * Only participants and spectators are handled. Before the game, a leaver is fully removed. In
	 * game or at game end, a leaver marked as a target is removed, struck from the whitelist,
	 * killed and announced. Relog changes only the case of a leaver who is not a target:
	 * removePlayer runs with fewer flags and the whitelist entry stays, so onLogin lets the player
	 * back and onJoin restores them.
	 */
	@EventHandler
	public void onLeave(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		e.setQuitMessage(null);
		if ( LastUHC.getGame().getPlayerInGame(p) )
		{
			if ( !LastUHC.getGame().getInGame() && !LastUHC.getGame().getInGameEnd() )
			{
				// If game no in ingame, remove the player from the game
				LastUHC.getGame().removePlayer(p, true, true, true, true, true);
			} else
			{
				// If game ending or ingame, check whether the player left in combat
				if ( LastUHC.getGame().getRelog() )
				{
					// If relog is enabled, only players in combat are punished
					if ( LastUHC.getGame().getGM().getInTarget(p) )
					{
						// In combat: remove, drop from whitelist and kill
						LastUHC.getGame().removePlayer(p, true, true, true, true, true);
						// Once the whitelist entry is gone, onLogin refuses this player while the
						// whitelist is on.
						LastUHC.getWL().removeList(p.getName());
						LastUHC.getGame().playSound(Sound.CHICKEN_HURT);
						// Health is set to zero after removal, so the leaver dies on the way out.
						p.setHealth(0.0D);
						MultiUtils.globalMessage(
								LastUHC.getLang().getstr("Messages.leave_in_pvp").replaceAll("%player", p.getName()), true);
					} else
					{
						// Not in combat: only remove the format so the player can relog
						LastUHC.getGame().removePlayer(p, false, false, true, true, false);
					}
				} else
				{
					// If relog is not enabled, the player is always removed
					if ( LastUHC.getGame().getGM().getInTarget(p) )
					{
						// In combat: remove, drop from whitelist and kill
						LastUHC.getGame().removePlayer(p, true, true, true, true, true);
						LastUHC.getWL().removeList(p.getName());
						LastUHC.getGame().playSound(Sound.CHICKEN_HURT);
						p.setHealth(0.0D);
						MultiUtils.globalMessage(
								LastUHC.getLang().getstr("Messages.leave_in_pvp").replaceAll("%player", p.getName()), true);
					} else
					{
						// Not in combat: remove the player from the game
						LastUHC.getGame().removePlayer(p, true, true, true, true, true);
					}
				}
			}
		} else
			if ( LastUHC.getGame().getPlayerInSpect(p) )
			{
				// If the players are in spect mode, I remove of spect list
				LastUHC.getGame().removeSpect(p, true, true, true);
			}
	}

	/**
	 * Same branches as onLeave, applied to kicks; keep the two handlers in step when changing
	 * either.
	 */
	@EventHandler
	public void onKick(PlayerKickEvent e)
	{
		Player p = e.getPlayer();
		e.setLeaveMessage(null);
		if ( LastUHC.getGame().getPlayerInGame(p) )
		{
			if ( !LastUHC.getGame().getInGame() && !LastUHC.getGame().getInGameEnd() )
			{
				// If game no in ingame, remove the player from the game
				LastUHC.getGame().removePlayer(p, true, true, true, true, true);
			} else
			{
				// If game ending or ingame, check whether the player left in combat
				if ( LastUHC.getGame().getRelog() )
				{
					// If relog is enabled, only players in combat are punished
					if ( LastUHC.getGame().getGM().getInTarget(p) )
					{
						// In combat: remove, drop from whitelist and kill
						LastUHC.getGame().removePlayer(p, true, true, true, true, true);
						LastUHC.getWL().removeList(p.getName());
						LastUHC.getGame().playSound(Sound.CHICKEN_HURT);
						p.setHealth(0.0D);
						MultiUtils.globalMessage(
								LastUHC.getLang().getstr("Messages.leave_in_pvp").replaceAll("%player", p.getName()), true);
					} else
					{
						// Not in combat: only remove the format so the player can relog
						LastUHC.getGame().removePlayer(p, false, false, true, true, false);
					}
				} else
				{
					// If relog is not enabled, the player is always removed
					if ( LastUHC.getGame().getGM().getInTarget(p) )
					{
						// In combat: remove, drop from whitelist and kill
						LastUHC.getGame().removePlayer(p, true, true, true, true, true);
						LastUHC.getWL().removeList(p.getName());
						LastUHC.getGame().playSound(Sound.CHICKEN_HURT);
						p.setHealth(0.0D);
						MultiUtils.globalMessage(
								LastUHC.getLang().getstr("Messages.leave_in_pvp").replaceAll("%player", p.getName()), true);
					} else
					{
						// Not in combat: remove the player from the game
						LastUHC.getGame().removePlayer(p, true, true, true, true, true);
					}
				}
			}
		} else
			if ( LastUHC.getGame().getPlayerInSpect(p) )
			{
				// If the players are in spect mode, I remove of spect list
				LastUHC.getGame().removeSpect(p, true, true, true);
			}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e)
	{
		// World edits are cancelled only in the waiting and starting phases.
		if ( LastUHC.getGame().getInWaith() || LastUHC.getGame().getInStarting() )
		{
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e)
	{
		if ( LastUHC.getGame().getInWaith() || LastUHC.getGame().getInStarting() )
		{
			e.setCancelled(true);
		}
	}

	/**
	 * Entries of BlockItems are "MATERIAL" or "MATERIAL:data". Material.valueOf throws on an
	 * unknown name and Byte.valueOf throws on bad data, which ends the handler for that craft.
	 * isSimilar ignores stack size, so the zero amount used here does not matter.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onCraft(CraftItemEvent e)
	{
		// If the player craft some item of blocks item list is cancelled
		ItemStack air = new ItemStack(Material.AIR);
		for ( String s : LastUHC.getInv().getConfig().getStringList("BlockItems") )
		{
			String mat = s.split(":")[0];
			ItemStack is;
			// Entries are "MATERIAL" or "MATERIAL:data"
			if ( !s.contains(":") )
			{
				is = new ItemStack(Material.valueOf(mat));
			} else
			{
				// For "MATERIAL:3" the split gives data byte 3, passed as the stack's data value.
				byte type = Byte.valueOf(s.split(":")[1]);
				is = new ItemStack(Material.valueOf(mat), 0, (short) 0, type);
			}
			// If the recipe result is the same item, cancel the event and set an air result
			if ( e.getRecipe().getResult().isSimilar(is) )
			{
				e.setCancelled(true);
				// The result slot is also set to air. The loop does not break on a match, so it
				// still checks the remaining entries.
				e.getInventory().setResult(air);
			}
		}
	}

	@EventHandler
	public void onPortal(PlayerPortalEvent e)
	{
		// An event that is already cancelled is left as it is, and only nether portal travel is
		// decided here.
		if ( !e.isCancelled() )
		{
			// Nether portal travel follows the nether config value
			if ( e.getCause().equals(PlayerTeleportEvent.TeleportCause.NETHER_PORTAL) )
			{
				if ( !LastUHC.getbol("Config.nether") )
				{
					e.setCancelled(true);
				} else e.setCancelled(false);
			}
		}
	}

	@EventHandler
	public void onDamange(EntityDamageEvent e)
	{
		if ( e.getEntity() instanceof Player )
		{
			// Cancelled event in some circumstance fall and void
			Player p = (Player) e.getEntity();
			// Fall or void damage is cancelled outright when getFall() is true or in the waiting
			// or starting phase. Otherwise a player in the fall list has one such hit cancelled
			// and leaves the list. A player in the NCC no-clean list takes the hit and is removed
			// from that list.
			if ( e.getCause() == EntityDamageEvent.DamageCause.FALL || e.getCause() == EntityDamageEvent.DamageCause.VOID )
			{
				if ( !LastUHC.getGame().getFall() && !LastUHC.getGame().getInWaith()
						&& !LastUHC.getGame().getInStarting() )
				{
					if ( LastUHC.getGame().getPlayerInFallList(p) )
					{
						e.setCancelled(true);
						LastUHC.getGame().falllist.remove(p);
					} else
						if ( LastUHC.getNCC().getPlayerInNoClean(p) )
						{
							LastUHC.getNCC().removeNoClean(p);
						}
				} else e.setCancelled(true);
			}
			// The list name is refreshed on every damage event to a player, whatever the cause and
			// even when cancelled.
			p.setPlayerListName(LastUHC.getPD().getName(p));
		}
	}

	@EventHandler
	public void onDamageByEntity(EntityDamageByEntityEvent e)
	{
		// Snowballs and eggs count like melee from a player. Any of the three is cancelled unless
		// PvP is on, the phase is in game and the victim is not in the NCC no-clean list.
		if ( e.getDamager() instanceof Player || e.getDamager() instanceof Snowball
				|| e.getDamager() instanceof Egg )
		{
			if ( e.getEntity() instanceof Player )
			{
				Player p = (Player) e.getEntity();
				if ( LastUHC.getGame().getPvp() && !LastUHC.getGame().getInWaith()
						&& !LastUHC.getGame().getInStarting() && !LastUHC.getGame().getInGameEnd()
						&& !LastUHC.getNCC().getPlayerInNoClean(p) )
				{
					// If the pvp is enabled, mark the damaged player as in combat
					if ( !LastUHC.getGame().getGM().getInTarget(p) )
					{
						// This target mark is what onLeave and onKick read to punish leaving
						// during combat.
						LastUHC.getGame().getGM().setTarget(p);
					}
				} else e.setCancelled(true);
			}
		} else
				if ( e.getDamager() instanceof Arrow && e.getEntity() instanceof Player
						&& ((Arrow) e.getDamager()).getShooter() instanceof Player )
				{
					Player p = (Player) e.getEntity();
					Player shooter = (Player) ((Arrow) e.getDamager()).getShooter();
					// The event fires before the damage is applied, so the hearts shown are from
					// before this hit.
					shooter.sendMessage("§a" + p.getName() + " §eheal: §4" + MultiUtils.getPlayerHearts(p) + " hearts!");
				}
	}

	@EventHandler
	public void onFood(FoodLevelChangeEvent e)
	{
		if ( e.getEntity() instanceof Player )
		{
			// In waiting and starting, food level changes are cancelled and the event's level is
			// set to 20.
			if ( LastUHC.getGame().getInWaith() || LastUHC.getGame().getInStarting() )
			{
				e.setFoodLevel(20);
				e.setCancelled(true);
			}
		}
	}

	/**
	 * Prefix and name have & turned into § colour codes. With global_chat off or the player
	 * frozen, the message is dropped. Otherwise the event is cancelled and the message is rebuilt
	 * from player_chat for participants or spect_chat for spectators. Senders who are neither get
	 * nothing broadcast.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		PermissionUser user = PermissionsEx.getUser(p);
		String prefix = user.getPrefix();
		String name = p.getName();
		String message = e.getMessage();
		String world = p.getWorld().getName();
		prefix = prefix.replaceAll("&", "§");
		name = name.replaceAll("&", "§");
		if ( LastUHC.getbol("Config.global_chat") )
		{
			if ( !FrezeeListeners.getPlayerInFrezee(p) )
			{
				// With the colour permission, the message keeps its § codes and %world is filled.
				// Without it, § becomes &, %world is left unfilled and globalMessage gets false.
				if ( p.hasPermission("essentials.chat.color") )
				{
					e.setCancelled(true);
					if ( LastUHC.getGame().getPlayerInGame(p) )
					{
						MultiUtils.globalMessage(
								LastUHC.getLang().getstr("Messages.player_chat").replaceAll("%pex_prefix", prefix)
										.replaceAll("%name", name).replaceAll("%world", world)
										.replaceAll("%message", Matcher.quoteReplacement(message)),
								true);
					} else
						if ( LastUHC.getGame().getPlayerInSpect(p) )
						{
							MultiUtils.globalMessage(
									LastUHC.getLang().getstr("Messages.spect_chat").replaceAll("%pex_prefix", prefix)
											.replaceAll("%name", name).replaceAll("%world", world)
											.replaceAll("%message", Matcher.quoteReplacement(message)),
									true);
						}
				} else
				{
					e.setCancelled(true);
					if ( LastUHC.getGame().getPlayerInGame(p) )
					{
						MultiUtils.globalMessage(
								LastUHC.getLang().getstr("Messages.player_chat").replaceAll("%pex_prefix", prefix)
										.replaceAll("%name", name)
										.replaceAll("%message", Matcher.quoteReplacement(message.replaceAll("§", "&"))),
								false);
					} else
						if ( LastUHC.getGame().getPlayerInSpect(p) )
						{
							MultiUtils.globalMessage(
									LastUHC.getLang().getstr("Messages.spect_chat").replaceAll("%pex_prefix", prefix)
											.replaceAll("%name", name)
											.replaceAll("%message", Matcher.quoteReplacement(message.replaceAll("§", "&"))),
									false);
						}
				}
			} else e.setCancelled(true);
		} else e.setCancelled(true);
	}

	@EventHandler
	public void onCmd(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();
		// Matching is by substring over the whole command line, so an entry "/pl" also blocks
		// "/plugins".
		for ( String list : LastUHC.getLang().getConfig().getStringList("Block_Cmds") )
		{
			if ( e.getMessage().contains(list) )
			{
				// Bypass holders return on the first match. Anyone else is cancelled and messaged
				// once, then the loop stops.
				if ( p.hasPermission("uhc.cmd.bypass") )
				{
					return;
				} else
				{
					e.setCancelled(true);
					p.sendMessage(LastUHC.getLang().getstr("Error.block_cmd"));
					break;
				}
			}
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		// Scenario death handling runs only when none of timebomb, barebones or goldenhead is
		// active.
		if ( !Scenarios.getScenario("timebomb") && !Scenarios.getScenario("barebones")
				&& !Scenarios.getScenario("goldenhead") )
		{
			Player p = e.getEntity();
			Player k = null;
			boolean hasKiller;
			// getKiller returns a Player or null, so this test only checks for null; with no
			// player killer, k stays null and hasKiller is false.
			if ( p.getKiller() instanceof Player )
			{
				// I detect the killer
				k = p.getKiller();
				hasKiller = true;
			} else hasKiller = false;
			Scenarios.detectDeath(p, k, hasKiller);
		}
	}

	@EventHandler
	public void onWeather(WeatherChangeEvent e)
	{
		// Cancelled weather event in world
		e.setCancelled(true);
	}

	@EventHandler
	public void onMoveOutOfBounds(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		// The border check runs on every move in every phase.
		TeleportUtils.detectPlayerBordeReach(p);
		if ( LastUHC.getGame().getInWaith() || LastUHC.getGame().getInStarting() )
		{
			// p.getLocation() is the position before this move, not e.getTo(). In waiting and
			// starting, falling to Y -5 or lower returns the player to the spawn from getTC().
			if ( p.getLocation().getY() <= -5 )
			{
				p.teleport(LastUHC.getTC().getSpawn());
			}
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		// Bounds are strict and the regions are squares. A target at X=120, Z=-30 puts the player
		// in bp3, bp4 and bp5 but not bp1 or bp2; X=100 exactly counts as inside the 100 square.
		if ( e.getTo().getX() > 1000 || e.getTo().getX() < -1000 || e.getTo().getZ() > 1000
				|| e.getTo().getZ() < -1000 )
		{
			if ( !getPlayerInBP1(p) )
			{
				bp1.add(p);
			}
		} else if ( bp1.contains(p) )
		{
			bp1.remove(p);
		}

		if ( e.getTo().getX() > 500 || e.getTo().getX() < -500 || e.getTo().getZ() > 500
				|| e.getTo().getZ() < -500 )
		{
			if ( !getPlayerInBP2(p) )
			{
				bp2.add(p);
			}
		} else if ( bp2.contains(p) )
		{
			bp2.remove(p);
		}

		if ( e.getTo().getX() > 100 || e.getTo().getX() < -100 || e.getTo().getZ() > 100
				|| e.getTo().getZ() < -100 )
		{
			if ( !getPlayerInBP3(p) )
			{
				bp3.add(p);
			}
		} else if ( bp3.contains(p) )
		{
			bp3.remove(p);
		}

		if ( e.getTo().getX() > 50 || e.getTo().getX() < -50 || e.getTo().getZ() > 50
				|| e.getTo().getZ() < -50 )
		{
			if ( !getPlayerInBP4(p) )
			{
				bp4.add(p);
			}
		} else if ( bp4.contains(p) )
		{
			bp4.remove(p);
		}

		if ( e.getTo().getX() > 25 || e.getTo().getX() < -25 || e.getTo().getZ() > 25
				|| e.getTo().getZ() < -25 )
		{
			if ( !getPlayerInBP5(p) )
			{
				bp5.add(p);
			}
		} else if ( bp5.contains(p) )
		{
			bp5.remove(p);
		}
	}

	@EventHandler
	public void onPing(ServerListPingEvent e)
	{
		// If no phase flag is true, the MOTD is left unchanged.
		if ( LastUHC.getGame().getInWaith() )
		{
			e.setMotd(LastUHC.getLang().getstr("Moth.game_waith"));
		} else
			if ( LastUHC.getGame().getInStarting() )
			{
				e.setMotd(LastUHC.getLang().getstr("Moth.game_staring"));
			} else
				if ( LastUHC.getGame().getInGame() )
				{
					e.setMotd(LastUHC.getLang().getstr("Moth.game_ingame"));
				} else
					if ( LastUHC.getGame().getInGameEnd() )
					{
						e.setMotd(LastUHC.getLang().getstr("Moth.game_inend"));
					}
	}

	/**
	 * These five lookups report membership in the matching list; callers use them to tell how far
	 * out a player is.
	 */
	public static boolean getPlayerInBP1(Player p)
	{
		if ( bp1.contains(p) )
		{
			return true;
		}
		return false;
	}

	public static boolean getPlayerInBP2(Player p)
	{
		if ( bp2.contains(p) )
		{
			return true;
		}
		return false;
	}

	public static boolean getPlayerInBP3(Player p)
	{
		if ( bp3.contains(p) )
		{
			return true;
		}
		return false;
	}

	public static boolean getPlayerInBP4(Player p)
	{
		if ( bp4.contains(p) )
		{
			return true;
		}
		return false;
	}

	public static boolean getPlayerInBP5(Player p)
	{
		if ( bp5.contains(p) )
		{
			return true;
		}
		return false;
	}
}
