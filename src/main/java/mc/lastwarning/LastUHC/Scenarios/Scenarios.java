/*
 * Turns scenario flags stored under "Scenarios.<name>" in the scenario config into behaviour.
 * registerScenarios registers one listener for each flag that is on when it runs. detectOres,
 * detectDeath and dropItem are shared helpers that those listeners call. detectOres chooses what a
 * broken block yields by testing flags in turn, and dropItem then clears the block and spawns the
 * item and optional experience at its centre. DeathChest is shared state: it maps chest blocks to
 * the inventories that are opened in their place.
 */
package mc.lastwarning.LastUHC.Scenarios;

import java.util.HashMap;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public class Scenarios {

	/**
	 * Filled and emptied by TimeBomb; lookups there compare block locations, not Block identity.
	 */
	public static HashMap<Block, Inventory> DeathChest = new HashMap<Block, Inventory>();
	
	/**
	 * Each flag is read once, here, so a flag turned on after this call gets no listener until
	 * this runs again.
	 */
	public static void registerScenarios() {
		PluginManager pm = LastUHC.get().getServer().getPluginManager();
		
		if (getScenario("cutclean")) pm.registerEvents(new CutClean(), LastUHC.get());
		if (getScenario("timebomb")) pm.registerEvents(new TimeBomb(), LastUHC.get());
		if (getScenario("timber")) pm.registerEvents(new Timber(), LastUHC.get());
		if (getScenario("oresx2")) pm.registerEvents(new DoubleOres(), LastUHC.get());
		if (getScenario("oresx3")) pm.registerEvents(new TripleOres(), LastUHC.get());
		if (getScenario("goldless")) pm.registerEvents(new GoldLess(), LastUHC.get());
		if (getScenario("diamondless")) pm.registerEvents(new DiamondLess(), LastUHC.get());
		if (getScenario("fireless")) pm.registerEvents(new FireLess(), LastUHC.get());
		if (getScenario("nocleanup")) pm.registerEvents(new NoCleanUP(), LastUHC.get());
		if (getScenario("bowless")) pm.registerEvents(new BowLess(), LastUHC.get());
		if (getScenario("rodless")) pm.registerEvents(new RodLess(), LastUHC.get());
		// The recipe is set up before the listener is registered, so both are active together.
		if (getScenario("goldenhead")) {
			GoldenHead.setCraft();
			pm.registerEvents(new GoldenHead(), LastUHC.get());
		}
		if (getScenario("nofall")) pm.registerEvents(new NoFall(), LastUHC.get());
		if (getScenario("barebones")) pm.registerEvents(new BareBones(), LastUHC.get());
		if (getScenario("noenchant")) pm.registerEvents(new NoEnchant(), LastUHC.get());
	}
	
	public static boolean getScenario(String scenario) {
		if (LastUHC.getScenario().getbol("Scenarios." + scenario)) return true;
		else return false;
	}
	
	/**
	 * Writes and saves at once but registers or unregisters nothing; the change only matters to
	 * listeners that re-check the flag on each event.
	 */
	public static void setScenario(String scenario, boolean b) {
		LastUHC.getScenario().getConfig().set("Scenarios." + scenario, b);
		LastUHC.getScenario().save();
	}
	
	// Drops use legacy numeric item ids (id, amount, data)
	public static void detectOres(Block block, int amount) {
		// Each branch re-reads block.getType(). dropItem sets the block to AIR, so once one branch
		// drops, no later branch can match the same block. The first five cases apply only with
		// cutclean and ignore amount.
		if (block.getType() == Material.DEAD_BUSH && getScenario("cutclean")) {
			dropItem(block, ItemBuilder.normalItem(357, 1, 0), false, 0);
		}
		if (block.getType() == Material.RED_MUSHROOM && getScenario("cutclean")) {
			dropItem(block, ItemBuilder.normalItem(282, 1, 0), false, 0);
		}
		if (block.getType() == Material.BROWN_MUSHROOM && getScenario("cutclean")) {
			dropItem(block, ItemBuilder.normalItem(282, 1, 0), false, 0);
		}
		if (block.getType() == Material.SAND && getScenario("cutclean")) {
			dropItem(block, ItemBuilder.normalItem(20, 1, 0), true, 1);
		}
		if (block.getType() == Material.GRAVEL && getScenario("cutclean")) {
			dropItem(block, ItemBuilder.normalItem(318, 1, 0), false, 0);
		}
		// Coal drops whatever flags are set.
		if (block.getType() == Material.COAL_ORE) {
			dropItem(block, ItemBuilder.normalItem(263, amount, 0), true, 1);
		}
		if (block.getType() == Material.IRON_ORE) {
			if (getScenario("cutclean")) {
				dropItem(block, ItemBuilder.normalItem(265, amount, 0), true, 1);
			} else {
				dropItem(block, ItemBuilder.normalItem(15, amount, 0), false, 0);
			}
		}
		// With goldless the block is only removed and drops nothing. With barebones, gold yields
		// the same ids as iron ore, with cutclean deciding between them.
		if (block.getType() == Material.GOLD_ORE) {
			if (getScenario("barebones")) {
				if (getScenario("goldless")) {
					block.setType(Material.AIR);
				} else if (getScenario("cutclean")) {
					dropItem(block, ItemBuilder.normalItem(265, amount, 0), true, 1);
				} else {
					dropItem(block, ItemBuilder.normalItem(15, amount, 0), false, 0);
				}
			} else {
				if (getScenario("goldless")) {
					block.setType(Material.AIR);
				} else if (getScenario("cutclean")) {
					dropItem(block, ItemBuilder.normalItem(266, amount, 0), true, 2);
				} else {
					dropItem(block, ItemBuilder.normalItem(14, amount, 0), false, 0);
				}
			}
		}
		// Example: a TripleOres break of diamond ore with no flags set yields a stack of 3 of id
		// 264 and a single orb worth 3 xp, since xp is not scaled by amount.
		if (block.getType() == Material.DIAMOND_ORE) {
			
			if (getScenario("barebones")) {
				if (getScenario("diamondless")) {
					block.setType(Material.AIR);
				} else {
					dropItem(block, ItemBuilder.normalItem(265, amount, 0), true, 1);
				}
			} else {
				if (getScenario("diamondless")) {
					block.setType(Material.AIR);
				} else {
					dropItem(block, ItemBuilder.normalItem(264, amount, 0), true, 3);
				}
			}
			
		}
		// Emerald has no removal flag; barebones alone changes its drop.
		if (block.getType() == Material.EMERALD_ORE) {
			if (getScenario("barebones")) {
				dropItem(block, ItemBuilder.normalItem(265, amount, 0), true, 1);
			} else {
				dropItem(block, ItemBuilder.normalItem(388, amount, 0), true, 3);
			}
		}
		
	}
	
	/**
	 * Does nothing when p is null. When help is true, k must be a player, because kills and
	 * totalkills are written to k.
	 */
	public static void detectDeath(Player p, Player k, boolean help) {
		if (p != null) {
			LastUHC.getRC().setInv(p.getUniqueId(), p.getInventory().getContents());
			LastUHC.getRC().setArmor(p.getUniqueId(), p.getInventory().getArmorContents());
			LastUHC.getRC().setLoc(p.getUniqueId(), p.getLocation());
			// CUSTOM is the fallback when the player has no recorded last damage.
			EntityDamageEvent.DamageCause dCause = EntityDamageEvent.DamageCause.CUSTOM;
			if (p.getLastDamageCause() != null) {
				dCause = p.getLastDamageCause().getCause();
			}
			// The game is only told of the death if the player is in the game and a game phase is
			// running.
			if (LastUHC.getGame().getPlayerInGame(p)) {
				if (LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()) {
					LastUHC.getGame().playerDeath(p, k, dCause);
				}
			}
			
			// The death counter rises even outside a game, unlike the call above.
			LastUHC.getPD().setInt(p, "deaths", LastUHC.getPD().getInt(p, "deaths") + 1);
			
			if (help) {
				LastUHC.getPD().setInt(k, "kills", LastUHC.getPD().getInt(k, "kills") + 1);	
				LastUHC.getPD().setInt(k, "totalkills", LastUHC.getPD().getInt(k, "totalkills") + 1);	
			}
			LastUHC.getGame().playSound(Sound.WITHER_IDLE);
		}
	}
	
	/**
	 * Example: a block at (10, 64, -3) drops its item at (10.5, 64.5, -2.5). Zero velocity keeps
	 * the item at that point instead of letting it scatter. The orb gets exactly xp, not a
	 * multiple of the stack size.
	 */
	public static void dropItem(Block block, ItemStack stack, boolean withXp, int xp) {
		Location loc = block.getLocation();
		block.setType(Material.AIR);
		Item item = block.getWorld().dropItem(loc.clone().add(0.5, 0.5, 0.5), stack);
		item.setVelocity(new Vector (0, 0, 0));
		if (withXp) {
			ExperienceOrb orb = block.getWorld().spawn(loc.clone().add(0.5, 0.5, 0.5), ExperienceOrb.class);
			orb.setExperience(xp);
		}
	}
	
}
