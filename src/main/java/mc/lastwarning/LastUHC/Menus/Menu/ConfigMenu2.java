/*
 * Builds and opens the second six-row settings page. It shows three numeric settings (relog time,
 * max players and food) and two on/off settings (give food and nether). The numeric displays sit
 * at slots 19, 21 and 23, with +5 and +1 buttons 18 and 9 slots above each and -1 and -5 buttons 9
 * and 18 slots below, as on the first page. The on/off settings show their current boolean under a
 * "Status" label, and the bottom row holds a previous-page item and a close item.
 */
package mc.lastwarning.LastUHC.Menus.Menu;

import com.google.common.collect.Lists;

import java.util.List;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.CreateMenu;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.entity.Player;

public class ConfigMenu2 extends CreateMenu{

	public ConfigMenu2(Player p) {
		super(6, LastUHC.getInv().getstr("Config.Pag2.name"));
		
		List<String> rt = Lists.newLinkedList();
		rt.add("§7Total: §a" + LastUHC.getinte("Config.relog_time"));
		setItem(19, ItemBuilder.newItem(347, 1, 0, "§aRelog time", rt.toArray(new String[rt.size()])));
		setItem(1, ItemBuilder.nameItem(266, 1, 0, "§e+5"));
		setItem(10, ItemBuilder.nameItem(371, 1, 0, "§e+1"));
		setItem(28, ItemBuilder.nameItem(370, 1, 0, "§c-1"));
		setItem(37, ItemBuilder.nameItem(265, 1, 0, "§c-5"));
	
		List<String> mp = Lists.newLinkedList();
		mp.add("§7Total: §a" + LastUHC.getinte("Config.max_players"));
		setItem(21, ItemBuilder.newItem(397, 1, 3, "§aMax players", mp.toArray(new String[mp.size()])));
		setItem(3, ItemBuilder.nameItem(266, 1, 0, "§e+5"));
		setItem(12, ItemBuilder.nameItem(371, 1, 0, "§e+1"));
		setItem(30, ItemBuilder.nameItem(370, 1, 0, "§c-1"));
		setItem(39, ItemBuilder.nameItem(265, 1, 0, "§c-5"));
	
		List<String> food = Lists.newLinkedList();
		food.add("§7Total: §a" + LastUHC.getinte("Config.food"));
		setItem(23, ItemBuilder.newItem(364, 1, 0, "§aFood", food.toArray(new String[food.size()])));
		setItem(5, ItemBuilder.nameItem(266, 1, 0, "§e+5"));
		setItem(14, ItemBuilder.nameItem(371, 1, 0, "§e+1"));
		setItem(32, ItemBuilder.nameItem(370, 1, 0, "§c-1"));
		setItem(41, ItemBuilder.nameItem(265, 1, 0, "§c-5"));
		
		List<String> gf = Lists.newLinkedList();
		gf.add("§7Status: §a" + LastUHC.getbol("Config.give_food"));
		setItem(7, ItemBuilder.newItem(364, 1, 0, "§aGive Food", gf.toArray(new String[gf.size()])));
		// Each on/off setting has its display on row 0, with Enable directly below it and Disable
		// one row lower. The two buttons share one base item and differ only in data value (5 or
		// 14) and in name.
		setItem(16, ItemBuilder.nameItem(35, 1, 5, "§aEnable"));
		setItem(25, ItemBuilder.nameItem(35, 1, 14, "§cDisable"));
		
		List<String> nether = Lists.newLinkedList();
		// getbol yields a boolean, so the lore reads "true" or "false" after the Status label. It
		// is always drawn in the green colour code, whatever the value.
		nether.add("§7Status: §a" + LastUHC.getbol("Config.nether"));
		setItem(9, ItemBuilder.newItem(87, 1, 0, "§aNether", nether.toArray(new String[nether.size()])));
		setItem(18, ItemBuilder.nameItem(35, 1, 5, "§aEnable"));
		setItem(27, ItemBuilder.nameItem(35, 1, 14, "§cDisable"));
		
		setItem(46, ItemBuilder.nameItem(262, 1, 0, "§dPrevious page"));
		setItem(50, ItemBuilder.nameItem(340, 1, 0, "§cCloset"));

		open(p);
	}
}
