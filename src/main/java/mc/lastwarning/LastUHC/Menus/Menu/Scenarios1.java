/*
 * Builds and opens a five-row menu of fifteen game scenarios, each in a fixed slot, laid out as
 * three rows of five in slots 12-16, 21-25 and 30-34. For each scenario the constructor asks
 * Scenarios.getScenario whether it is active. An active scenario gets a fixed item with a yellow
 * name, and an inactive one gets the shared disable item from the inventory configuration. The
 * inactive label depends on the viewer: with the matching uhc.scenarios permission it shows the
 * scenario name in red, and without it the name is only the red colour code with no text.
 */
package mc.lastwarning.LastUHC.Menus.Menu;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.CreateMenu;
import mc.lastwarning.LastUHC.Scenarios.Scenarios;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class Scenarios1 extends CreateMenu{

	public Scenarios1(Player p) {
		super(5, LastUHC.getInv().getstr("Scenarios.name"));

		// Example of the inactive branch: with cutclean off and the player lacking
		// uhc.scenarios.cutclean, slot 12 gets the disable item named only "§c". With the
		// permission, the same item is named "§cCutClean". The permission is checked only in this
		// branch, so an active scenario is labelled for every viewer.
		if(!Scenarios.getScenario("cutclean")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.cutclean")){
				name = "§cCutClean";
			}
			// The disable item's id and data are looked up again for each inactive scenario rather
			// than stored once. All inactive scenarios share one icon and differ only in slot and
			// name.
			setItem(12, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(12, ItemBuilder.nameItem(265, 1, 0, "§eCutClean"));
		}
		
		if(!Scenarios.getScenario("timebomb")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.timebomb")){
				name = "§cTimeBomb";
			}
			setItem(13, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(13, ItemBuilder.nameItem(46, 1, 0, "§eTimeBomb"));
		}

		if(!Scenarios.getScenario("timber")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.timber")){
				name = "§cTimber";
			}
			setItem(14, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(14, ItemBuilder.nameItem(17, 1, 0, "§eTimber"));
		}
		
		// The key and the shown name differ here: oresx2 is displayed as DoubleOres, while the
		// permission node uses the key, uhc.scenarios.oresx2. Keys in this menu are lower case and
		// names are CamelCase.
		if(!Scenarios.getScenario("oresx2")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.oresx2")){
				name = "§cDoubleOres";
			}
			setItem(15, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			// The two active ore multipliers use the same base item and are told apart by their
			// LOOT_BONUS_BLOCKS enchantment level: 2 here and 3 for TripleOres.
			setItem(15, ItemBuilder.enchantItem(265, 1, 0, "§eDoubleOres", Enchantment.LOOT_BONUS_BLOCKS, 2));
		}

		if(!Scenarios.getScenario("oresx3")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.oresx3")){
				name = "§cTripleOres";
			}
			setItem(16, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(16, ItemBuilder.enchantItem(265, 1, 0, "§eTripleOres", Enchantment.LOOT_BONUS_BLOCKS, 3));
		}
		
		// The second row of scenarios starts here, in slots 21 to 25, exactly nine slots below the
		// first row's 12 to 16.
		if(!Scenarios.getScenario("goldless")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.goldless")){
				name = "§cGoldLess";
			}
			setItem(21, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(21, ItemBuilder.nameItem(266, 1, 0, "§eGoldLess"));
		}
		
		if(!Scenarios.getScenario("diamondless")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.diamondless")){
				name = "§cDiamondLess";
			}
			setItem(22, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(22, ItemBuilder.nameItem(264, 1, 0, "§eDiamondLess"));
		}
		
		if(!Scenarios.getScenario("fireless")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.fireless")){
				name = "§cFireLess";
			}
			setItem(23, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(23, ItemBuilder.nameItem(327, 1, 0, "§eFireLess"));
		}
		
		if(!Scenarios.getScenario("nocleanup")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.nocleanup")){
				name = "§cNoCleanUp";
			}
			setItem(24, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(24, ItemBuilder.nameItem(276, 1, 0, "§eNoCleanUp"));
		}
		
		if(!Scenarios.getScenario("bowless")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.bowless")){
				name = "§cBowLess";
			}
			setItem(25, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(25, ItemBuilder.nameItem(261, 1, 0, "§eBowLess"));
		}
		
		// The third row, slots 30 to 34, follows the same pattern, nine slots below the second.
		if(!Scenarios.getScenario("rodless")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.rodless")){
				name = "§cRodLess";
			}
			setItem(30, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(30, ItemBuilder.nameItem(346, 1, 0, "§eRodLess"));
		}
		
		if(!Scenarios.getScenario("goldenhead")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.goldenhead")){
				name = "§cGoldenHead";
			}
			setItem(31, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(31, ItemBuilder.nameItem(322, 1, 0, "§eGoldenHead"));
		}
		
		if(!Scenarios.getScenario("nofall")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.nofall")){
				name = "§cNoFall";
			}
			setItem(32, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(32, ItemBuilder.nameItem(309, 1, 0, "§eNoFall"));
		}
		
		if(!Scenarios.getScenario("barebones")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.barebones")){
				name = "§cBareBones";
			}
			setItem(33, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(33, ItemBuilder.nameItem(15, 1, 0, "§eBareBones"));
		}
		
		if(!Scenarios.getScenario("noenchant")){
			String name = "§c";
			if(p.hasPermission("uhc.scenarios.noenchant")){
				name = "§cNoEnchant";
			}
			setItem(34, ItemBuilder.nameItem(LastUHC.getInv().getinte("Scenarios.items.disable_item.item_id"), 1, LastUHC.getInv().getinte("Scenarios.items.disable_item.item_data"), name));
		}else{
			setItem(34, ItemBuilder.nameItem(116, 1, 0, "§eNoEnchant"));
		}
		
		// Every one of the fifteen slots is filled by one branch or the other before the menu is
		// opened, whatever the scenario states or permissions.
		open(p);
	}
}
