/*
 * Builds and opens a stats menu whose size, title and three items come from the Stats section of
 * the inventory configuration. The %player placeholder in the title becomes the viewer's name.
 * Each item's name has its placeholder replaced by a per-player count stored in player data.
 */
package mc.lastwarning.LastUHC.Menus.Menu;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.CreateMenu;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.entity.Player;

public class StatsMenu1 extends CreateMenu
{
	public StatsMenu1(Player p) {
		super(LastUHC.getInv().getinte("Stats.slots"), LastUHC.getInv().getstr("Stats.name")
				.replaceAll("%player", p.getName()));

		// Example: with item_name "Kills: %kills" and a stored count of 7, the item is named
		// "Kills: 7". The data key read here is totalkills, while wins and deaths use keys that
		// match their placeholders.
		setItem(LastUHC.getInv().getinte("Stats.items.kills.item_slot"),
				ItemBuilder.nameItem(LastUHC.getInv().getinte("Stats.items.kills.item_id"), 1, 
						LastUHC.getInv().getinte("Stats.items.kills.item_data"), LastUHC.getInv().getstr("Stats.items.kills.item_name")
						.replaceAll("%kills", LastUHC.getPD().getInt(p, "totalkills") + "")));

		setItem(LastUHC.getInv().getinte("Stats.items.wins.item_slot"),
				ItemBuilder.nameItem(LastUHC.getInv().getinte("Stats.items.wins.item_id"), 1, 
						LastUHC.getInv().getinte("Stats.items.wins.item_data"), LastUHC.getInv().getstr("Stats.items.wins.item_name")
						.replaceAll("%wins", LastUHC.getPD().getInt(p, "wins") + "")));
		
		setItem(LastUHC.getInv().getinte("Stats.items.deaths.item_slot"),
				ItemBuilder.nameItem(LastUHC.getInv().getinte("Stats.items.deaths.item_id"), 1, 
						LastUHC.getInv().getinte("Stats.items.deaths.item_data"), LastUHC.getInv().getstr("Stats.items.deaths.item_name")
						.replaceAll("%deaths", LastUHC.getPD().getInt(p, "deaths") + "")));

		open(p);
	}
}
