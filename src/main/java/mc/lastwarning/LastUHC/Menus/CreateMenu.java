/*
 * Base for chest menus: a subclass constructor sizes and titles a new inventory, then fills it
 * with setItem or addItem, using items built by the static factory helpers. The inventory lives in
 * a static field, so each construction replaces it for every menu instance.
 */
package mc.lastwarning.LastUHC.Menus;

import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public abstract class CreateMenu {

	public static Inventory inv;

	/**
	 * Size is 9 slots per line, so lines = 6 gives 54 slots.
	 */
	public CreateMenu(int lines, String name) {
		inv = Bukkit.createInventory(null, 9*lines, name);
	}
	public void addItem(ItemStack item) {
		inv.addItem(item);
	}
	/**
	 * Slot is 1-based: slot 1 fills index 0, matching the slot + 1 used by the click handlers.
	 */
	public void setItem(int slot, ItemStack item) {
		inv.setItem(slot-1, item);
	}
	public void open(Player p) {
		p.openInventory(inv);
	}
	public Inventory inv() {
		return inv;
	}
	public String name() {
		return inv.getName();
	}
	public static ItemStack newItem(int id, int amount, int data, String name, String... lore) {
		ItemStack item = new ItemStack(id, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// setLore runs only inside the loop, so with no lore lines the meta's lore is left
		// untouched.
		List<String> loreList = Lists.newLinkedList();
		for (String line : lore) {
		loreList.add(line);
		meta.setLore(loreList); }
		item.setItemMeta(meta);
		return item;
	}
	public static ItemStack armorItem(int id, int amount, Color acolor, String name, String... lore) {
		ItemStack item = new ItemStack(id, amount);
		// The id must be a leather armor item or this cast fails; the colored meta is stored
		// before it is re-read to set the name and lore.
		LeatherArmorMeta leatherMeta = (LeatherArmorMeta) item.getItemMeta();
		leatherMeta.setColor(acolor);
		item.setItemMeta(leatherMeta);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		List<String> loreList = Lists.newLinkedList();
		for (String line : lore) {
		loreList.add(line);
		meta.setLore(loreList); }
		item.setItemMeta(meta);
		return item;
	}
	public static ItemStack skullItem(String name, String fakename, String... lore) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setDisplayName("§a"+fakename);
		List<String> loreList = Lists.newLinkedList();
		for (String line : lore) {
		loreList.add(line);
		meta.setLore(loreList); }
		meta.setOwner(name);
		skull.setItemMeta(meta);
		return skull;
	}
}
