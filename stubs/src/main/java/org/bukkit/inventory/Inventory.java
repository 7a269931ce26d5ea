// Stand-in for the Bukkit API: an inventory with a title and numbered slots.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * A fixed-size slot array; setItem stores a copy, and addItem fills matching stacks before empty
 * slots.
 */
public class Inventory {

	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null ? null : item.clone();
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			for (int pass = 0; pass < 2 && left > 0; pass++) {
				for (int slot = 0; slot < contents.length && left > 0; slot++) {
					ItemStack there = contents[slot];
					if (pass == 0 ? there != null && there.isSimilar(items[i]) : there == null) {
						if (there == null) {
							there = items[i].clone();
							there.setAmount(0);
							contents[slot] = there;
						}
						// Caps every stack at 64, unlike Bukkit, which uses each material's own
						// maximum.
						int moved = Math.min(left, 64 - there.getAmount());
						there.setAmount(there.getAmount() + moved);
						left -= moved;
					}
				}
			}
			if (left > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(left);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		clear();
		for (int slot = 0; slot < items.length && slot < contents.length; slot++) {
			setItem(slot, items[slot]);
		}
	}
}
