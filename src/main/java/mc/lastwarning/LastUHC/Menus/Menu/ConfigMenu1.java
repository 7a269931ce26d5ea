/*
 * Builds and opens a six-row settings page for player p, showing five numeric game settings read
 * from the plugin configuration. Each setting has a display item whose lore shows its current
 * total, with its value buttons stacked in the same column above and below it, since slots that
 * differ by 9 fall in one column of a nine-wide chest grid. The totals are read once, when the
 * page is built, so the lore reflects a changed value only after a new page is constructed.
 */
package mc.lastwarning.LastUHC.Menus.Menu;

import com.google.common.collect.Lists;

import java.util.List;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.CreateMenu;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.entity.Player;

public class ConfigMenu1 extends CreateMenu{

	public ConfigMenu1(Player p) {
		super(6, LastUHC.getInv().getstr("Config.Pag1.name"));
		
		List<String> bs = Lists.newLinkedList();
		bs.add("§7Total: §a" + LastUHC.getinte("Config.world_radius"));
		// Border size uses five preset buttons (50, 100, 500, 1000, 1500) rather than step
		// buttons; its display sits alone at slot 1 and the presets fill column 1 below it, from
		// slot 10 to slot 46.
		setItem(1, ItemBuilder.newItem(2, 1, 0, "§aBorde Size", bs.toArray(new String[bs.size()])));
		setItem(10, ItemBuilder.nameItem(173, 1, 0, "§e50"));
		setItem(19, ItemBuilder.nameItem(42, 1, 0, "§e100"));
		setItem(28, ItemBuilder.nameItem(22, 1, 0, "§e500"));
		setItem(37, ItemBuilder.nameItem(41, 1, 0, "§e1000"));
		setItem(46, ItemBuilder.nameItem(57, 1, 0, "§e1500"));
		
		List<String> st = Lists.newLinkedList();
		st.add("§7Total: §a" + LastUHC.getinte("Config.starting_countdown"));
		setItem(21, ItemBuilder.newItem(381, 1, 0, "§aStart Time", st.toArray(new String[st.size()])));
		// Start Time occupies column 3: +5 at 3, +1 at 12, the display at 21, -1 at 30 and -5 at
		// 39. Border Time and Pvp Time repeat this pattern in columns 5 and 7.
		setItem(3, ItemBuilder.nameItem(266, 1, 0, "§e+5"));
		setItem(12, ItemBuilder.nameItem(371, 1, 0, "§e+1"));
		setItem(30, ItemBuilder.nameItem(370, 1, 0, "§c-1"));
		setItem(39, ItemBuilder.nameItem(265, 1, 0, "§c-5"));
	
		List<String> bt = Lists.newLinkedList();
		bt.add("§7Total: §a" + LastUHC.getinte("Config.start_border"));
		setItem(23, ItemBuilder.newItem(2, 1, 0, "§aBorde Time", bt.toArray(new String[bt.size()])));
		setItem(5, ItemBuilder.nameItem(266, 1, 0, "§e+5"));
		setItem(14, ItemBuilder.nameItem(371, 1, 0, "§e+1"));
		setItem(32, ItemBuilder.nameItem(370, 1, 0, "§c-1"));
		setItem(41, ItemBuilder.nameItem(265, 1, 0, "§c-5"));
		
		List<String> pt = Lists.newLinkedList();
		pt.add("§7Total: §a" + LastUHC.getinte("Config.pvp_time"));
		setItem(25, ItemBuilder.newItem(276, 1, 0, "§aPvp Time", pt.toArray(new String[pt.size()])));
		setItem(7, ItemBuilder.nameItem(266, 1, 0, "§e+5"));
		setItem(16, ItemBuilder.nameItem(371, 1, 0, "§e+1"));
		setItem(34, ItemBuilder.nameItem(370, 1, 0, "§c-1"));
		setItem(43, ItemBuilder.nameItem(265, 1, 0, "§c-5"));
		
		List<String> ht = Lists.newLinkedList();
		ht.add("§7Total: §a" + LastUHC.getinte("Config.final_heal"));
		setItem(27, ItemBuilder.newItem(373, 1, 0, "§aHeal Time", ht.toArray(new String[ht.size()])));
		// Heal Time sits one row lower, in column 0: +5 at 9, +1 at 18, the display at 27, then -1
		// at 36 and -5 at 45.
		setItem(9, ItemBuilder.nameItem(266, 1, 0, "§e+5"));
		setItem(18, ItemBuilder.nameItem(371, 1, 0, "§e+1"));
		setItem(36, ItemBuilder.nameItem(370, 1, 0, "§c-1"));
		setItem(45, ItemBuilder.nameItem(265, 1, 0, "§c-5"));
		
		setItem(54, ItemBuilder.nameItem(262, 1, 0, "§dNext page"));
		setItem(50, ItemBuilder.nameItem(340, 1, 0, "§cCloset"));
		open(p);
	}
}
