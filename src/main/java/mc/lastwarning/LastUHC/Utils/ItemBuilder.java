/*
 * Static factories that build Bukkit ItemStacks from numeric ids, amounts and data values, then
 * attach display names, lore, skull owners, leather colors or enchantments through the item's
 * meta. Each method creates the stack, fetches a copy of its meta, changes that copy and writes it
 * back with setItemMeta, because edits to the fetched meta do not reach the stack until it is set.
 */
package mc.lastwarning.LastUHC.Utils;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

	public static ItemStack normalItem(int id, int amount, int data) {
	    // The data value is cast to short, so values outside the short range wrap; for example
	    // 65536 becomes 0.
	    return new ItemStack(id, amount, (short) data);
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack skullItem(String name, String fakename) {
		
		// Data value 3 is the player-head variant, the one whose owner decides the texture.
		ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta im = (SkullMeta)is.getItemMeta();
        // The display name gets a fixed color prefix; the owner name only picks the head's skin,
        // so the shown name can differ from it.
        im.setDisplayName("§a" + fakename);
        im.setOwner(name);
        is.setItemMeta(im);
        return is;
	}
	

	@SuppressWarnings("deprecation")
	public static ItemStack skullItemLore(String name, String fakename, ArrayList<String> lore) {
		
		ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta im = (SkullMeta)is.getItemMeta();
		im.setDisplayName(fakename);
		im.setOwner(name);
		
		// Each lore line has & turned into § so that color codes written with & work; lore is
		// assigned only inside the loop, so an empty list leaves the item with no lore.
		ArrayList<String> color = new ArrayList<String>();
		for(String l : lore) {
            color.add(l.replaceAll("&", "§"));
            im.setLore(color);
        }
		
		is.setItemMeta(im);
		return is;
	}
	
	public static ItemStack nameItem(int id, int amount, int data, String name) {
	    ItemStack item = new ItemStack(id, amount, (short) data);
	    ItemMeta im = item.getItemMeta();
	    im.setDisplayName(name);
	    item.setItemMeta(im);
	    return item;
	}
	
	public static ItemStack newItem(int id, int amount, int data, String name, String... lore) {
	    ItemStack item = new ItemStack(id, amount, (short) data);
	    ItemMeta im = item.getItemMeta();
	    im.setDisplayName(name);
	    // Lines are added unchanged, with no & translation unlike skullItemLore; with no lore
	    // arguments the item gets no lore.
	    List<String> color = Lists.newLinkedList();
	    for (String l : lore) {
	      color.add(l);
	      im.setLore(color);
	    }
	    item.setItemMeta(im);
	    return item;
	  }
	
	public static ItemStack armorItem(int id, int amount, String name, Color color) {
	    ItemStack item = new ItemStack(id, amount);
	    // The cast works only when id names leather armor, since other items' meta is not
	    // LeatherArmorMeta and throws ClassCastException; the color is written back before the
	    // meta is fetched again for the name, so the second fetch keeps it.
	    LeatherArmorMeta lam = (LeatherArmorMeta)item.getItemMeta();
	    lam.setColor(color);
	    item.setItemMeta(lam);
	    ItemMeta im = item.getItemMeta();
	    im.setDisplayName(name);
	    item.setItemMeta(im);
	    return item;
	}
	
	public static ItemStack loreItem(int id, int amount, int data, String name,
			String... string) {
		// Same steps as newItem: lines are copied unchanged and lore is set only when at least one
		// line is given.
		ItemStack item = new ItemStack(id, amount, (short) data);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		List<String> color = Lists.newLinkedList();
		for (String l : string) {
			color.add(l);
			im.setLore(color);
		}
		item.setItemMeta(im);
		return item;
	}
	
	public static ItemStack enchantItem(int id, int amount, int data,   String name, Enchantment enchant, int lvl) {
	    ItemStack item = new ItemStack(id, amount, (short) data);
	    ItemMeta im = item.getItemMeta();
	    im.setDisplayName(name);
	    // Passing false keeps the enchantment's usual level limits rather than forcing any level.
	    im.addEnchant(enchant, lvl, false);
	    item.setItemMeta(im);
	    return item;
	}
	
	public static ItemStack enchantItem(int id, int amount, int data,   String name, Enchantment enchant, Enchantment enchant2, int lvl, int lvl2) {
	    ItemStack item = new ItemStack(id, amount, (short) data);
	    ItemMeta im = item.getItemMeta();
	    im.setDisplayName(name);
	    im.addEnchant(enchant, lvl, false);
	    // Both enchantments go on the same meta; if enchant2 equals enchant, the second level
	    // replaces the first.
	    im.addEnchant(enchant2, lvl2, false);
	    item.setItemMeta(im);
	    return item;
	}
}
