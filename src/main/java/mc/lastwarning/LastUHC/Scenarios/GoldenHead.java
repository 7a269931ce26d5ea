/*
 * Implements goldenhead. setCraft registers a recipe that makes an item named §eGoldenHead, and it
 * must run once before the recipe exists on the server. Eating a golden apple with that exact name
 * swaps the player's regeneration and absorption for the effects set here. Each player death
 * places a nether fence topped by the victim's head. That death is reported to
 * Scenarios.detectDeath only when barebones is off.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GoldenHead implements Listener
{

	public static void setCraft()
	{
		ShapedRecipe craft = new ShapedRecipe(ItemBuilder.nameItem(322, 1, 0, "§eGoldenHead"));

		// Eight gold ingots ('@') surround a skull item with data 3 ('#') in the centre slot.
		craft.shape("@@@", "@#@", "@@@");
		craft.setIngredient('@', Material.GOLD_INGOT);
		craft.setIngredient('#', Material.SKULL_ITEM, 3);

		LastUHC.get().getServer().addRecipe(craft);
	}

	@EventHandler
	public void onConsume(final PlayerItemConsumeEvent e)
	{
		if ((((LastUHC.getGame().getInGame() || (LastUHC.getGame().getInGameEnd()))
				&& (Scenarios.getScenario("goldenhead"))))
				&& (e.getItem() != null))
		{
			if (e.getItem().getType().equals(Material.GOLDEN_APPLE))
			{
				// The display name is what separates a crafted head from an ordinary golden apple;
				// equalsIgnoreCase compares the colour-code prefix along with the text.
				if ((e.getItem().getItemMeta() != null)
						&& (e.getItem().getItemMeta().hasDisplayName())
						&& (e.getItem().getItemMeta().getDisplayName()
								.equalsIgnoreCase("§eGoldenHead")))
				{
					// Both effects are removed first, so the ones added below are what the player
					// is left with.
					e.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
					e.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION);
					// Durations are in ticks: 1800 gives 90 seconds of absorption at amplifier 0,
					// and 200 gives 10 seconds of regeneration at amplifier 1.
					e.getPlayer().addPotionEffect(
							new PotionEffect(PotionEffectType.ABSORPTION, 1800, 0));
					e.getPlayer().addPotionEffect(
							new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
					// A task scheduled with delay 0 runs on a later tick, after the consume event
					// has been processed, and sets absorption again so that this absorption is the
					// one that remains.
					new BukkitRunnable()
					{
						@Override
						public void run()
						{
							e.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION);
							e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 1800, 0));
						}
					}.runTaskLater(LastUHC.get(), 0L);
				}
			}
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		if ((((LastUHC.getGame().getInGame())
				|| (LastUHC.getGame().getInGameEnd())) && (Scenarios.getScenario("goldenhead")))
				&& (!Scenarios.getScenario("timebomb")))
		{
			Player p = e.getEntity();
			Player k = null;
			Location loc = p.getLocation();
			// The fence goes at the block half a block above the death point and the head one
			// block above it, so the skull rests on the fence.
			Block fence = p.getWorld().getBlockAt(loc.clone().add(0.0D, 0.5D, 0.0D));
			fence.setType(Material.NETHER_FENCE);

			p.getWorld().getBlockAt(p.getLocation().add(0.0D, 1.0D, 0.0D)).setType(Material.SKULL);

			Skull skull = (Skull) p.getLocation().add(0.0D, 1.0D, 0.0D).getBlock().getState();
			// update() writes the changed owner back to the block, so the skull shows the victim's
			// head.
			skull.setOwner(p.getName());
			skull.update();

			Block head = p.getLocation().add(0.0D, 1.0D, 0.0D).getBlock();
			head.setData((byte) 1);

			boolean hasKiller;

			if (p.getKiller() instanceof Player)
			{
				k = p.getKiller();
				hasKiller = true;
			}
			else
			{
				hasKiller = false;
			}

			// When barebones is on, BareBones already reports this death, so skipping the call
			// here keeps it from being reported twice.
			if (!Scenarios.getScenario("barebones")) Scenarios.detectDeath(p, k, hasKiller);
		}
	}

}
