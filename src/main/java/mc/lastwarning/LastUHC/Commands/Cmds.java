/*
 * Handles every chat command of the plugin through one executor that branches on the command label
 * and then on the first argument. Player senders reach the uhc, scenarios, giveall, mutechat,
 * respawn and frezee/ss branches. These read and write the plugin config, drive the shared game
 * object returned by LastUHC.getGame() through its phases, and open menus. The whitelist/wl branch
 * sits outside the player check, so any sender can use it. Most guarded subcommands check
 * permission through hasPermission before acting, and each config edit is saved to disk right
 * after it is set. Every path returns true, so Bukkit never prints the registered usage text.
 */
package mc.lastwarning.LastUHC.Commands;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Listeners.FrezeeListeners;
import mc.lastwarning.LastUHC.Menus.Menu.ConfigMenu1;
import mc.lastwarning.LastUHC.Menus.Menu.Scenarios1;
import mc.lastwarning.LastUHC.Menus.Menu.StatsMenu1;
import mc.lastwarning.LastUHC.Utils.BorderUtils;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;
import mc.lastwarning.LastUHC.Utils.MultiUtils;
import mc.lastwarning.LastUHC.Utils.StructuresUtils;
import mc.lastwarning.LastUHC.Utils.TeleportUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no state of its own, so all effects go through the static accessors on LastUHC and the
 * utility classes.
 */
public class Cmds implements CommandExecutor{

	/**
	 * Dispatches on the label first; each label matches at most one of the top-level blocks, so
	 * one block runs per call. Inside /uhc, the start, stats, setspawn and configmenu checks are
	 * independent ifs, while config onward forms a single else-if chain.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Everything down to the whitelist block needs a Player because it uses the sender's
		// location, world or inventory; other senders skip straight to the whitelist check.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (label.equalsIgnoreCase("uhc")) {
				// A bare /uhc prints the help list; setspawn is accepted below although it is not
				// printed here.
				if (args.length < 1) {
					p.sendMessage("§bCommands list:");
					p.sendMessage("§a/uhc §cstart");
					p.sendMessage("§a/uhc §cstats");
					p.sendMessage("§a/uhc §cconfig");
					p.sendMessage("§a/uhc §cconfigmenu");
					p.sendMessage("§a/uhc §cborder");
					p.sendMessage("§a/uhc §cinvsee");
					p.sendMessage("§a/uhc §cspect");
					p.sendMessage("§a/uhc §chost");
					p.sendMessage("§a/uhc §chealall");
					return true;
				}
				if (args[0].equalsIgnoreCase("start")) {
					// Each guarded branch returns right after the denial message, so nothing below
					// it runs.
					if (!hasPermission(p, "uhc.cmds.start")) {
						p.sendMessage("§cYou no have permissons!");
						return true;
					}
					// Start needs a saved spawn first. gamePreStart runs only when the spawn
					// exists and the game is still waiting, so repeating the command after the
					// start only prints the blocked message.
					if (!LastUHC.getTC().existSpawn()) {
						p.sendMessage("§cThe spawn no extis, use /uhc setspawn!");
					}else if (LastUHC.getGame().getInWaith()) {
						LastUHC.getGame().gamePreStart();
					}else {
						p.sendMessage("§cThe game is now in game, this command is block now!");
					}
				}
				if (args[0].equalsIgnoreCase("stats")) {
					// Menus open when constructed; there is no permission check, so any player can
					// open the stats and config menus.
					new StatsMenu1(p);
				}
				if (args[0].equalsIgnoreCase("setspawn")) {
					if (!hasPermission(p, "uhc.cmds.setspawn")) {
						p.sendMessage("§cYou no have permissons!");
						return true;
					}
					// Stores the sender's current location under the name Spawn; the existSpawn
					// checks elsewhere in this method depend on this having run.
					LastUHC.getTC().setLocation(p.getLocation(), "Spawn");
					p.sendMessage("§aSpawn set!");
				}
				if (args[0].equalsIgnoreCase("configmenu")) {
					new ConfigMenu1(p);
				}
				if (args[0].equalsIgnoreCase("config")) {
					// Without uhc.cmds.config, and without op, a player can only view the current
					// values: the listing is printed and the method returns before any setter
					// branch is reached.
					if (!hasPermission(p, "uhc.cmds.config")) {
						p.sendMessage("§aConfig:");
						p.sendMessage("§bWorld radius: §a" +  LastUHC.getinte("Config.world_radius"));
						p.sendMessage("§bStart countdown: §a" +  LastUHC.getinte("Config.starting_countdown") + " seg");
						p.sendMessage("§bStart border: §a" +  LastUHC.getinte("Config.start_border") + " min");
						p.sendMessage("§bPvp Time: §a" +  LastUHC.getinte("Config.pvp_time") + " min");
						p.sendMessage("§bFinal heal: §a" +  LastUHC.getinte("Config.final_heal") + " min");
						p.sendMessage("§bRelog time: §a" +  LastUHC.getinte("Config.relog_time") + " min");
						p.sendMessage("§bApple rate: §a" +  LastUHC.getinte("Config.apple_rate") + "%");
						p.sendMessage("§bTotal food: §a" +  LastUHC.getinte("Config.food"));
						p.sendMessage("§bGive food: §a" +  LastUHC.getbol("Config.give_food"));
						p.sendMessage("§bNether: §a" +  LastUHC.getbol("Config.nether"));
						p.sendMessage("§bGlobal chat: §a" +  LastUHC.getbol("Config.global_chat"));
						p.sendMessage("§bMax players: §a" +  LastUHC.getinte("Config.max_players") + " max");
						return true;
					}
					// With permission but no key, the same listing is shown plus a pointer to the
					// key list.
					if (args.length < 2) {
						p.sendMessage("§aConfig:");
						p.sendMessage("§bWorld radius: §a" +  LastUHC.getinte("Config.world_radius"));
						p.sendMessage("§bStart countdown: §a" +  LastUHC.getinte("Config.starting_countdown") + " seg");
						p.sendMessage("§bStart border: §a" +  LastUHC.getinte("Config.start_border") + " min");
						p.sendMessage("§bPvp Time: §a" +  LastUHC.getinte("Config.pvp_time") + " min");
						p.sendMessage("§bFinal heal: §a" +  LastUHC.getinte("Config.final_heal") + " min");
						p.sendMessage("§bRelog time: §a" +  LastUHC.getinte("Config.relog_time") + " min");
						p.sendMessage("§bApple rate: §a" +  LastUHC.getinte("Config.apple_rate") + "%");
						p.sendMessage("§bTotal food: §a" +  LastUHC.getinte("Config.food"));
						p.sendMessage("§bGive food: §a" +  LastUHC.getbol("Config.give_food"));
						p.sendMessage("§bNether: §a" +  LastUHC.getbol("Config.nether"));
						p.sendMessage("§bGlobal chat: §a" +  LastUHC.getbol("Config.global_chat"));
						p.sendMessage("§bMax players: §a" +  LastUHC.getinte("Config.max_players") + " max");
						p.sendMessage("§aUse /uhc config §call");
						return true;
					}
					// Each numeric key follows the same pattern: require a third argument, parse
					// it as an int, write it under its Config path and save at once.
					// Integer.parseInt rejects decimals, blanks and values outside the int range,
					// so /uhc config bordesize 10.5 only prints Invalid number and leaves the file
					// untouched. Negative numbers parse and are stored as given.
					if (args[1].equalsIgnoreCase("bordesize")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config bordesize §c{size}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							LastUHC.get().getConfig().set("Config.world_radius", i);
							LastUHC.get().saveConfig();
							// Only the radius change calls the game's update after saving; the
							// other keys are just persisted.
							LastUHC.getGame().update();
							p.sendMessage("§aSet §bWorld radius §ain §6" + i + " blocks");
							p.sendMessage("§cPlace use 1500, 1000, 500, 100, 50 or 25 to prevent errors!");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("starttime")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config starttime §c{time}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							// Stored as a count of seconds, matching the seg unit echoed back to
							// the player.
							LastUHC.get().getConfig().set("Config.starting_countdown", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bStart countdown §ain §6" + i + " seg");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("bordetime")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config bordetime §c{time}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							// Stored as minutes, matching the unit in the confirmation.
							LastUHC.get().getConfig().set("Config.start_border", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bStart border §ain §6" + i + " min");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("food")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config food §c{total}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							LastUHC.get().getConfig().set("Config.food", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bTotal food §ain §6" + i);
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("healtime")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config healtime §c{time}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							LastUHC.get().getConfig().set("Config.final_heal", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bFinal heal §ain §6" + i + " min");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("relogtime")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config relogtime §c{time}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							LastUHC.get().getConfig().set("Config.relog_time", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bRelog time §ain §6" + i + " min");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("applerate")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config applerate §c{rate}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							// Stored as a whole-number percentage: /uhc config applerate 3 stores
							// 3 and is echoed as 3%.
							LastUHC.get().getConfig().set("Config.apple_rate", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bApple rate §ain §6" + i + "%");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("pvptime")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config pvptime §c{time}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							LastUHC.get().getConfig().set("Config.pvp_time", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bPvp time §ain §6" + i + " min");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("max")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config max §c{time}");
							return true;
						}
						try {
							int i = Integer.parseInt(args[2]);
							// Accepts any int, including zero or negative, exactly as the other
							// numeric keys do.
							LastUHC.get().getConfig().set("Config.max_players", i);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bMax players §ain §6" + i + " max");
						} catch (NumberFormatException e) {
							p.sendMessage("§cInvalid number!");
						}
					}else if (args[1].equalsIgnoreCase("givefood")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config givefood §ctrue/false");
							return true;
						}
						// Only the words true or false, in any case, change the flag. Any other
						// third argument falls through both checks, and the command ends with no
						// message.
						if (args[2].equalsIgnoreCase("true")) {
							LastUHC.get().getConfig().set("Config.give_food", true);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bGive food §ain §6true");
						}else if (args[2].equalsIgnoreCase("false")) {
							LastUHC.get().getConfig().set("Config.give_food", false);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bGive food §ain §6false");
						}
					}else if (args[1].equalsIgnoreCase("nether")) {
						if (args.length < 3) {
							p.sendMessage("§cPlace use:");
							p.sendMessage("§a/uhc config nether §ctrue/false");
							return true;
						}
						// Same true/false handling as givefood, written to the nether key.
						if (args[2].equalsIgnoreCase("true")) {
							LastUHC.get().getConfig().set("Config.nether", true);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bNether §ain §6true");
						}else if (args[2].equalsIgnoreCase("false")) {
							LastUHC.get().getConfig().set("Config.nether", false);
							LastUHC.get().saveConfig();
							p.sendMessage("§aSet §bNether §ain §6false");
						}
					}else if (args[1].equalsIgnoreCase("all")) {
						// Lists the setter keys; nether is accepted above but not printed here.
						p.sendMessage("§aThe list commands is:");
						p.sendMessage("§a/uhc config §cbordesize");
						p.sendMessage("§a/uhc config §cstarttime");
						p.sendMessage("§a/uhc config §cbordetime");
						p.sendMessage("§a/uhc config §cpvptime");
						p.sendMessage("§a/uhc config §chealtime");
						p.sendMessage("§a/uhc config §crelogtime");
						p.sendMessage("§a/uhc config §capplerate");
						p.sendMessage("§a/uhc config §cmax");
						p.sendMessage("§a/uhc config §cfood");
						p.sendMessage("§a/uhc config §cgivefood true/false");
					}else {
						p.sendMessage("§aUse /uhc config §call");
					}
				}else if (args[0].equalsIgnoreCase("border")) {
					if (!hasPermission(p, "uhc.cmds.border")) {
						p.sendMessage("§cYou no have permissons!");
						return true;
					}
					if (args.length < 2) {
						p.sendMessage("§cUse §a/uhc border §c{size}");
						return true;
					}
					// Parses the new size, then rebuilds the wall through BorderUtils with bedrock
					// in the sender's world, passing 4 as its second argument. It then records the
					// size in MultiUtils and calls the game manager's infinityDay. Non-numeric
					// input stops before any of these run.
					try {
						int i = Integer.parseInt(args[1]);
						BorderUtils.setBorder(i, 4, Material.BEDROCK, p.getWorld()); 
						MultiUtils.setBorder(i);
						LastUHC.getGame().getGM().infinityDay();
						// Each non-null participant from getAll is added to falllist at most once,
						// because the membership check prevents duplicates across repeated border
						// commands. Each one is then teleported through TeleportUtils with the
						// argument 3.
						for (Player pa : LastUHC.getGame().getAll()) {
							if (pa != null) {
								if (!LastUHC.getGame().getPlayerInFallList(pa)) {
									LastUHC.getGame().falllist.add(pa);
								}
								TeleportUtils.teleportPlayer(pa, 3);
							}
						}
					} catch (NumberFormatException e) {
						p.sendMessage("§cInvalid number!");
					}
				}else if (args[0].equalsIgnoreCase("invsee")) {
					if (!hasPermission(p, "uhc.cmds.invsee")) {
						p.sendMessage("§cYou no have permissons!");
						return true;
					}
					if (args.length < 2) {
						p.sendMessage("§cUse §a/uhc invsee §c<player>");
						return true;
					}
					// getPlayerExact matches a full name only, so partial names yield null and the
					// offline message.
					Player tg = Bukkit.getPlayerExact(args[1]);
					if (tg == null) {
						p.sendMessage("§cThe player is offline!");
					}else {
						MultiUtils.openPlayerInv(p, tg);
					}
				}else if (args[0].equalsIgnoreCase("spect")) {
					if (!hasPermission(p, "uhc.cmds.spect")) {
						p.sendMessage("§cYou no have permissons!");
						return true;
					}
					if (args.length < 2) {
						p.sendMessage("§cUse §a/uhc spect §cadd/remove <player>");
						return true;
					}
					// Spectator changes need the spawn to be set, so this is checked before either
					// add or remove.
					if (!LastUHC.getTC().existSpawn()) {
						p.sendMessage("§cThe spawn no extis, use /uhc setspawn!");
						return true;
					}
					if (args[1].equalsIgnoreCase("add")) {
						if (args.length < 3) {
							p.sendMessage("§cUse §a/uhc spect add §c<player>");
							return true;
						}
						Player tg = Bukkit.getPlayerExact(args[2]);
						if (tg == null) {
							p.sendMessage("§cThe player is offline!");
						}else {
							if (LastUHC.getGame().getPlayerInSpect(tg)) {
								p.sendMessage("§cThis player is now in SpectMode!");
							}else {
								// A player still in the game is first removed from the player side
								// and then switched to spectator; otherwise only the spectator
								// switch runs. The boolean flags go to the game object as they
								// stand.
								if (LastUHC.getGame().getPlayerInGame(tg)) {
									LastUHC.getGame().removePlayer(tg, false, true, false, true, true);
									LastUHC.getGame().setSpect(tg, true, true, true, true);
								}else {
									LastUHC.getGame().setSpect(tg, true, true, true, true);
								}
								
							}
						}
					}else if (args[1].equalsIgnoreCase("remove")) {
						if (args.length < 3) {
							p.sendMessage("§cUse §a/uhc spect remove §c<player>");
							return true;
						}
						Player tg = Bukkit.getPlayerExact(args[2]);
						if (tg == null) {
							p.sendMessage("§cThe player is offline!");
						}else {
							if (!LastUHC.getGame().getPlayerInSpect(tg)) {
								p.sendMessage("§cThis player no is SpectMode!");
							}else {
								// The target is made visible again before its new role is chosen
								// by game phase.
								LastUHC.getGame().getGM().showPlayer(tg);
								// The phase decides how the spectator rejoins. While waiting, they
								// become a normal player and the game state is refreshed. While
								// starting, they are also teleported with argument 1 and get a
								// spawn structure built. During or after the game, they rejoin
								// with a different flag set and no update call. If none of these
								// phases holds, only the visibility change above takes effect.
								if (!LastUHC.getGame().getInGame() && !LastUHC.getGame().getInGameEnd()) {
									if (LastUHC.getGame().getInWaith()) {
										LastUHC.getGame().removeSpect(tg, false, false, true);
										LastUHC.getGame().setPlayer(tg, true, true, true, false, true);
										LastUHC.getGame().update();
									}else {
										if (LastUHC.getGame().getInStarting()) {
											LastUHC.getGame().removeSpect(tg, false, false, true);
											LastUHC.getGame().setPlayer(tg, false, true, true, false, true);
											TeleportUtils.teleportPlayer(tg, 1);
											StructuresUtils.createPlayerSpawn(tg);
											LastUHC.getGame().update();
										}
									}
								}else {
									LastUHC.getGame().removeSpect(tg, false, false, true);
									LastUHC.getGame().setPlayer(tg, true, true, false, true, false);
								}
							}
						}
					}
				}else if (args[0].equalsIgnoreCase("host")) {
					if (!hasPermission(p, "uhc.cmds.host")) {
						p.sendMessage("§cYou no have permissons!");
						return true;
					}
					if (args.length < 2) {
						p.sendMessage("§cUse §a/uhc host §cadd/remove <player>");
						return true;
					}
					if (args[1].equalsIgnoreCase("add")) {
						if (args.length < 3) {
							p.sendMessage("§cUse §a/uhc host add §c<player>");
							return true;
						}
						Player tg = Bukkit.getPlayerExact(args[2]);
						if (tg == null) {
							p.sendMessage("§cThe player is offline!");
						}else {
							// Host add and remove both refuse a change that would do nothing. A
							// duplicate add, or removing someone who is not a host, only prints a
							// message and skips update.
							if (LastUHC.getGame().getPlayerInHost(tg)) {
								p.sendMessage("§cThis player is Host!");
							}else {
								LastUHC.getGame().setHost(tg);
								LastUHC.getGame().update();
								p.sendMessage("§aHost add: §e" +tg.getName());
							}
						}
					}else if (args[1].equalsIgnoreCase("remove")) {
						if (args.length < 3) {
							p.sendMessage("§cUse §a/uhc host remove §c<player>");
							return true;
						}
						Player tg = Bukkit.getPlayerExact(args[2]);
						if (tg == null) {
							p.sendMessage("§cThe player is offline!");
						}else {
							if (!LastUHC.getGame().getPlayerInHost(tg)) {
								p.sendMessage("§cThis player no is Host!");
							}else {
								LastUHC.getGame().removeHost(tg);
								LastUHC.getGame().update();
								p.sendMessage("§aHost remove: §e" +tg.getName());
							}
						}
					}
				}else if (args[0].equalsIgnoreCase("healall")) {
					if (!hasPermission(p, "uhc.cmds.healall")) {
						p.sendMessage("§cYou no have permissons!");
						return true;
					}
					// Sets each entry of getPlayers to 20 health, a full bar at the default
					// maximum, and then announces who triggered it.
					for (Player tg : LastUHC.getGame().getPlayers()) {
						tg.setHealth(20.0D);
					}
					LastUHC.getGame().messageAll("§aAll heal for: §e" + p.getName());
				}
			}
			if (label.equalsIgnoreCase("scenarios")) {
				// The scenarios menu needs the spawn but no permission.
				if (!LastUHC.getTC().existSpawn()) {
					p.sendMessage("§cThe spawn no extis, use /uhc setspawn!");
					return true;
				}
				new Scenarios1(p);
			}
			if (label.equalsIgnoreCase("giveall")) {
				if (!hasPermission(p, "uhc.cmds.giveall")) {
					p.sendMessage("§cYou no have permissons!");
					return true;
				}
				// Format is /giveall <id>[:data] <amount>: args[0] holds the numeric item id, with
				// optional data after a colon, and args[1] holds the amount.
				if (args.length < 2) {
					p.sendMessage("§cUse §a/giveall §c<id> <data>");
					return true;
				}
				String itemid = args[0];
				int item = 0;
				int data = 0;
				int amount = 0;
				// Example: /giveall 35:14 10 splits into item 35 and data 14, then amount 10.
				// Without a colon, data stays 0.
				if (itemid.contains(":")) {
			        String[] split = itemid.split(":");
			        try {
			        	item = Integer.valueOf(split[0]);
			        } catch (NumberFormatException e) {
						p.sendMessage("§cInvalid number!");
						return true;
					}
			        try {
			        	data = Integer.valueOf(split[1]);
			        } catch (NumberFormatException e) {
						p.sendMessage("§cInvalid number!");
						return true;
					}
			    } else {
			        try {
			        	item = Integer.valueOf(args[0]);
			        } catch (NumberFormatException e) {
						p.sendMessage("§cInvalid number!");
						return true;
					}
			    }
				try {
		        	amount = Integer.valueOf(args[1]);
		        } catch (NumberFormatException e) {
					p.sendMessage("§cInvalid number!");
					return true;
				}
				// Resolves the numeric id through Bukkit's numeric Material lookup; an unknown id
				// gives null and stops before anything is given. The material name is used only in
				// the broadcast, while ItemBuilder builds the stack from the raw numbers.
				Material material = Material.getMaterial(item);
				if (material == null) {
					p.sendMessage("§cInvalid number!");
					return true;
				}
				// Every current player receives the stack; Bukkit's addItem hands back whatever
				// does not fit instead of placing it, and that remainder is not used here.
				for (Player pg : LastUHC.getGame().getPlayers()) {
					pg.getInventory().addItem(ItemBuilder.normalItem(item, amount, data));
				}
				LastUHC.getGame().messageAll("§a" + p.getName() + " §egive all: §a" + material.toString() + " §ex §a" + amount);
			}
			if (label.equalsIgnoreCase("mutechat")) {
				if (!hasPermission(p, "uhc.cmds.mutechat")) {
					p.sendMessage("§cYou no have permissons!");
					return true;
				}
				if (args.length < 1) {
					p.sendMessage("§cUse §a/mutechat §ctrue/false");
					return true;
				}
				// The argument is inverted into the stored flag: /mutechat true saves global_chat
				// as false, and /mutechat false saves it as true. Other words change nothing and
				// print nothing.
				if (args[0].equalsIgnoreCase("true")) {
					LastUHC.get().getConfig().set("Config.global_chat", false);
					LastUHC.get().saveConfig();
					p.sendMessage("§aSet §bGlobal chat §ain §6false");
				}else if (args[0].equalsIgnoreCase("false")) {
					LastUHC.get().getConfig().set("Config.global_chat", true);
					LastUHC.get().saveConfig();
					p.sendMessage("§aSet §bGlobal chat §ain §6true");
				}
			}
			if (label.equalsIgnoreCase("respawn")) {
				if (!hasPermission(p, "uhc.cmds.respawn")) {
					p.sendMessage("§cYou no have permissons!");
					return true;
				}
				if (args.length < 1) {
					p.sendMessage("§cUse §a/respawn §c<player>");
					return true;
				}
				// Respawning needs the spawn to be set, so this is checked before the target is
				// looked up.
				if (!LastUHC.getTC().existSpawn()) {
					p.sendMessage("§cThe spawn no extis, use /uhc setspawn!");
					return true;
				}
				Player tg = Bukkit.getPlayerExact(args[0]);
				if (tg == null) {
					p.sendMessage("§cThe player is offline!");
				}else {
					// The waiting and starting checks only print a warning and do not return, so
					// execution continues into the in-game and ended checks below.
					if (LastUHC.getGame().getInWaith()) {
						p.sendMessage("§cError, The gane no is now running!");
					}
					if (LastUHC.getGame().getInStarting()) {
						p.sendMessage("§cError, The gane no is now running!");
					}
					if (LastUHC.getGame().getInGame()) {
						// A spectator is taken out of spectator mode through removeSpect before
						// setPlayer re-adds them and the respawn component takes over. A
						// non-spectator goes straight to the same two calls.
						if (LastUHC.getGame().getPlayerInSpect(tg)) {
							LastUHC.getGame().removeSpect(tg, false, true, true);
							LastUHC.getGame().setPlayer(tg, false, false, true, false, true);
							LastUHC.getRC().respawnPlayer(tg);
							p.sendMessage("§aRespawning §e" + tg.getName() + " §awaith...");
						}else {
							LastUHC.getGame().setPlayer(tg, false, false, true, false, true);
							LastUHC.getRC().respawnPlayer(tg);
							p.sendMessage("§aRespawning §e" + tg.getName() + " §awaith...");
						}
						
					}
					// After the game has ended, a respawn reopens it: the phase goes back to
					// in-game, PvP is switched on directly through the public pvp field, and
					// fireworks are stopped before the player is restored as above.
					if (LastUHC.getGame().getInGameEnd()) {
						LastUHC.getGame().setInGame();
						LastUHC.getGame().pvp = true;
						LastUHC.getGame().stopFireWorks();
						if (LastUHC.getGame().getPlayerInSpect(tg)) {
							LastUHC.getGame().removeSpect(tg, false, true, true);
							LastUHC.getGame().setPlayer(tg, false, false, true, false, true);
							LastUHC.getRC().respawnPlayer(tg);
							p.sendMessage("§aRespawning §e" + tg.getName() + " §awaith...");
						}else {
							LastUHC.getGame().setPlayer(tg, false, false, true, false, true);
							LastUHC.getRC().respawnPlayer(tg);
							p.sendMessage("§aRespawning §e" + tg.getName() + " §awaith...");
						}
					}
				}
			}
			// frezee and ss are aliases for a toggle kept by FrezeeListeners: a frozen target is
			// released, and any other target is frozen.
			if (label.equalsIgnoreCase("frezee") || label.equalsIgnoreCase("ss")) {
				if (!hasPermission(p, "uhc.cmds.frezee")) {
					p.sendMessage("§cYou no have permissons!");
					return true;
				}
				if (args.length < 1) {
					p.sendMessage("§cUse §a/frezee §c<player>");
					return true;
				}
				Player tg = Bukkit.getPlayerExact(args[0]);
				if (tg == null) {
					p.sendMessage("§cThe player is offline!");
				}else {
					if (FrezeeListeners.getPlayerInFrezee(tg)) {
						FrezeeListeners.removeFrezee(tg);
						p.sendMessage("§aYou unfrezee to: §e" + tg.getName());
					}else {
						FrezeeListeners.setFrezee(tg);
						p.sendMessage("§cYou frezee to: §e" + tg.getName());
					}
				}
			}
		}
		// Runs for any sender, console included, because it sits outside the Player check.
		// Permission here uses the sender's own hasPermission or op status, since the helper below
		// takes a Player.
		if (label.equalsIgnoreCase("whitelist") || label.equalsIgnoreCase("wl")) {
			if (!sender.hasPermission("uhc.cmds.whitelist") && !sender.isOp()) {
				sender.sendMessage("§cYou no have permissons!");
				return true;
			}
			if (args.length < 1) {
				// With no arguments, shows the current state from getWhiteList followed by the
				// usage lines.
				sender.sendMessage("§aWhitelist: §e" + LastUHC.getWL().getWhiteList());
				sender.sendMessage("§cUse §a/wl §coff/on");
				sender.sendMessage("§cUse §a/wl §cadd/remove <player>");
				sender.sendMessage("§cUse §a/wl §caddop/removeop <player>");
				sender.sendMessage("§cUse §a/wl §creset");
				sender.sendMessage("§cUse §a/wl §cresetop");
				return true;
			}
			if (args[0].equalsIgnoreCase("on")) {
				LastUHC.getWL().setWhiteList(true);
				sender.sendMessage("§eWhiteList: §aEnable");
			}else if (args[0].equalsIgnoreCase("off")) {
				LastUHC.getWL().setWhiteList(false);
				sender.sendMessage("§eWhiteList: §cDisable");
			}else if (args[0].equalsIgnoreCase("add")) {
				if (args.length < 2) {
					sender.sendMessage("§cUse §a/wl add §c<player>");
					return true;
				}
				String name = args[1];
				LastUHC.getWL().addList(name);
				sender.sendMessage("§aPlayer add WhiteList!");
			}else if (args[0].equalsIgnoreCase("remove")) {
				if (args.length < 2) {
					sender.sendMessage("§cUse §a/wl remove §c<player>");
					return true;
				}
				String name = args[1];
				LastUHC.getWL().removeList(name);
				sender.sendMessage("§aPlayer remove WhiteList!");
			}else if (args[0].equalsIgnoreCase("addop")) {
				if (args.length < 2) {
					sender.sendMessage("§cUse §a/wl addop §c<player>");
					return true;
				}
				String name = args[1];
				LastUHC.getWL().addListOP(name);
				sender.sendMessage("§aPlayer add WhiteList!");
			}else if (args[0].equalsIgnoreCase("removeop")) {
				if (args.length < 2) {
					sender.sendMessage("§cUse §a/wl removeop §c<player>");
					return true;
				}
				String name = args[1];
				LastUHC.getWL().removeListOP(name);
				sender.sendMessage("§aPlayer remove WhiteList!");
			}else if (args[0].equalsIgnoreCase("reset")) {
				LastUHC.getWL().resetList();
				sender.sendMessage("§aWhitelist normal reset!");
			}else if (args[0].equalsIgnoreCase("resetop")) {
				LastUHC.getWL().resetListOP();
				sender.sendMessage("§aWhitelist op reset!");
			}
		}
		// Returning true even for unmatched subcommands keeps Bukkit from printing usage; unknown
		// /wl actions are silently ignored.
		return true;
	}
	
	/**
	 * Ops pass every check regardless of permission nodes; anyone else needs the exact node
	 * string.
	 */
	public boolean hasPermission(Player p, String perm) {
		if (!p.isOp() && !p.hasPermission(perm)) {
			return false;
		}
		return true;
	}
}
