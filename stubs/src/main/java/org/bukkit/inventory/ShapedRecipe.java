// Stand-in for the Bukkit API: a recipe laid out in a 3x3 shape.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * Stores shape and ingredients unchecked, unlike Bukkit, which rejects malformed shapes.
 */
public class ShapedRecipe extends Recipe {

	private String[] shape;
	private final Map<Character, ItemStack> ingredients = new LinkedHashMap<Character, ItemStack>();

	public ShapedRecipe(ItemStack result) {
		super(result);
	}

	public ShapedRecipe shape(String... shape) {
		this.shape = shape.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, 0);
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
		ingredients.put(key, new ItemStack(ingredient, 1, (short) data));
		return this;
	}

	@Override
	public String toString() {
		return String.join("/", shape) + " " + ingredients;
	}
}
