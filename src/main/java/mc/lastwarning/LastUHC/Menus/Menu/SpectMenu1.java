/*
 * Builds and opens a six-row menu for viewer p, with one head item per player in the game's player
 * list. Each head's lore comes from the configured SpectMenu.items.skull_lore lines, with %player
 * replaced by that player's name and %healt by the heart count from MultiUtils.getPlayerHearts.
 */
package mc.lastwarning.LastUHC.Menus.Menu;

import java.util.ArrayList;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.CreateMenu;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.entity.Player;

public class SpectMenu1 extends CreateMenu
{
	public SpectMenu1(Player p) {
		super(6, LastUHC.getInv().getstr("SpectMenu.name"));
	
		for(Player tg : LastUHC.getGame().getPlayers())
		{
			ArrayList<String> lore = new ArrayList<>();

			for(String lored : LastUHC.getInv().getConfig().getStringList("SpectMenu.items.skull_lore")){
				lore.add(lored.replaceAll("%player", tg.getName()).replaceAll("%healt", MultiUtils.getPlayerHearts(tg) + ""));
			}
			
			addItem(ItemBuilder.skullItemLore(tg.getName(), "§a" + tg.getName(), lore));
			lore.clear();
		}
		open(p);
	}

}
