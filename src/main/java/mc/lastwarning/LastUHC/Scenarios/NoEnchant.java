/*
 * While the game is running or ending and the noenchant scenario is on, a recipe whose result is
 * an enchantment table gets an air result, so the grid offers nothing to take; every other recipe
 * is left alone.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class NoEnchant implements Listener
{

	@EventHandler
	public void onEnchantCraft(PrepareItemCraftEvent e)
	{
		if (((LastUHC.getGame().getInGame())
				|| (LastUHC.getGame().getInGameEnd())) && (Scenarios.getScenario("noenchant")))
		{
			ItemStack air = new ItemStack(Material.AIR);
			Material item = e.getRecipe().getResult().getType();

			if (item == Material.ENCHANTMENT_TABLE)
			{
				e.getInventory().setResult(air);
			}
		}
	}

}
