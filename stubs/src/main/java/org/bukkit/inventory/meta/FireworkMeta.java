// Stand-in for the Bukkit API: a firework rocket's effects and power.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {

	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		// Accepts any value; Bukkit throws for a negative or too large power.
		return new ArrayList<FireworkEffect>(effects);
	}

	public void setPower(int power) {
		this.power = power;
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = getEffects();
		return copy;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && effects.isEmpty();
	}
}
