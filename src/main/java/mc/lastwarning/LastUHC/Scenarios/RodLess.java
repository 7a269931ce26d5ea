/*
 * Stops fishing rods from being crafted while a game is running or ending with rodless on, by
 * replacing the result shown in the crafting grid with air.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class RodLess implements Listener
{

	@EventHandler
	public void onRodCraft(PrepareItemCraftEvent e)
	{
		if (((LastUHC.getGame().getInGame())
				|| (LastUHC.getGame().getInGameEnd())) && (Scenarios.getScenario("rodless")))
		{
			ItemStack air = new ItemStack(Material.AIR);
			Material item = e.getRecipe().getResult().getType();

			// Only the recipe's result type is checked, so every other recipe keeps its normal
			// result.
			if (item == Material.FISHING_ROD)
			{
				e.getInventory().setResult(air);
			}
		}
	}

}
