/*
 * Applies cutclean while a game is running or ending. Ore breaks go to Scenarios.detectOres with a
 * multiplier of 1 unless oresx2 or oresx3 is on. For each listed mob type, the vanilla drops are
 * cleared and replaced through dropItemDeath. Each replacement is a guaranteed item, a second item
 * rolled against a chance, and an experience orb. Entity types missing from the chain keep their
 * normal drops.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class CutClean implements Listener
{

	@EventHandler
	public void onPickOre(BlockBreakEvent e)
	{
		if ((LastUHC.getGame().getInGame()
				|| (LastUHC.getGame().getInGameEnd())) && (Scenarios.getScenario("cutclean")))
		{
			Player p = e.getPlayer();
			Block block = e.getBlock();
			if (((p.getGameMode() != GameMode.CREATIVE || p.getItemInHand() == null))
					&& (!Scenarios.getScenario("oresx2")) && (!Scenarios.getScenario("oresx3")))
			{
				Scenarios.detectOres(block, 1);
			}
		}
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e)
	{
		if (((LastUHC.getGame().getInGame())
				|| (LastUHC.getGame().getInGameEnd())) && (Scenarios.getScenario("cutclean")))
		{
			Entity ent = e.getEntity();
			Location loc = ent.getLocation();

			if (e.getEntityType() == EntityType.CHICKEN)
			{
				// Clearing first stops the vanilla drops from appearing beside the items spawned
				// by dropItemDeath.
				e.getDrops().clear();
				// The chicken gets chance 50 and 2 experience, while every other branch gives 3
				// experience.
				dropItemDeath(loc, ItemBuilder.normalItem(366, 1, 0), 50,
						ItemBuilder.normalItem(262, 1, 0), true, 2);
			}
			else if (e.getEntityType() == EntityType.COW)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(364, 1, 0), 50,
						ItemBuilder.normalItem(334, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.PIG)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(320, 1, 0), 50,
						ItemBuilder.normalItem(334, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.SHEEP)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(364, 1, 0), 50,
						ItemBuilder.normalItem(334, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.SKELETON)
			{
				e.getDrops().clear();
				// A higher chance makes the second item more frequent, so skeletons, at 5, yield
				// it far less often than the animals at 50.
				dropItemDeath(loc, ItemBuilder.normalItem(262, 1, 0), 5,
						ItemBuilder.normalItem(261, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.SQUID)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(350, 1, 0), 30,
						ItemBuilder.normalItem(338, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.SPIDER)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(287, 1, 0), 20,
						ItemBuilder.normalItem(30, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.ZOMBIE)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(367, 1, 0), 50,
						ItemBuilder.normalItem(364, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.CREEPER)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(289, 1, 0), 20,
						ItemBuilder.normalItem(384, 1, 0), true, 3);
			}
			else if (e.getEntityType() == EntityType.PIG_ZOMBIE)
			{
				e.getDrops().clear();
				dropItemDeath(loc, ItemBuilder.normalItem(367, 1, 0), 10,
						ItemBuilder.normalItem(266, 1, 0), true, 3);
			}
		}
	}

	/**
	 * Items are spawned straight into the world instead of through the event's drop list, so they
	 * appear even though that list was cleared. stack always drops, stack2 drops only when the
	 * chance roll passes, and the orb spawns only when withXp is true.
	 */
	public static void dropItemDeath(Location loc, ItemStack stack, int chance, ItemStack stack2,
			boolean withXp, int xp)
	{
		// The spawn point is shifted half a block on each axis from loc. clone leaves loc itself
		// unchanged, so all three spawns use the same offset.
		Item item = loc.getWorld().dropItem(loc.clone().add(0.5D, 0.5D, 0.5D), stack);
		// Zero velocity keeps the item at its spawn point instead of letting it drift away.
		item.setVelocity(new Vector(0, 0, 0));
		// The comparison is strict, so with chance 50 a roll of 49 drops stack2 and a roll of 50
		// does not.
		if (MultiUtils.getChance() < chance)
		{
			Item item2 = loc.getWorld().dropItem(loc.clone().add(0.5D, 0.5D, 0.5D), stack2);
			item2.setVelocity(new Vector(0, 0, 0));
		}
		if (withXp)
		{
			ExperienceOrb orb = loc.getWorld().spawn(
					loc.clone().add(0.5D, 0.5D, 0.5D), ExperienceOrb.class);
			orb.setExperience(xp);
		}
	}

}
