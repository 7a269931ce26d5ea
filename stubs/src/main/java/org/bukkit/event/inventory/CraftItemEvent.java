// Stand-in for the Bukkit API: a player takes the result of a recipe (a click on the result slot).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends InventoryClickEvent {

	private final Recipe recipe;

	public CraftItemEvent(Recipe recipe, CraftingInventory inventory, HumanEntity who) {
		super(inventory, who, 0, inventory.getResult());
		this.recipe = recipe;
	}

	public Recipe getRecipe() {
		return recipe;
	}

	@Override
	public CraftingInventory getInventory() {
		return (CraftingInventory) super.getInventory();
	}
}
