/*
 * Handles clicks in the options menu whose title matches the configured Options.name, so a
 * spectating moderator can turn each alert type on or off. The clicked item's display name is
 * matched against the configured item names. The matching boolean in the getPD store is flipped,
 * and OptionsMenu1 is constructed again for the player. The flipped keys are the same warning keys
 * that WarningListeners.warnMessage checks before sending an alert, so a toggle here controls
 * which alerts that player receives.
 */
package mc.lastwarning.LastUHC.Menus.Click;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.Menu.OptionsMenu1;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickOptionsMenu1 implements Listener {


	@EventHandler
	public void onInvClick (InventoryClickEvent e) {
		// The cast assumes whoever clicked is a Player.
		Player p = (Player) e.getWhoClicked();
		// The title match ignores case, and clicks in any other inventory are left alone.
		if(e.getInventory().getName().equalsIgnoreCase(LastUHC.getInv().getstr("Options.name"))) {
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
				// The click is cancelled before the spectator and permission checks, so in this
				// menu any item with meta stays in place, even for players who cannot toggle
				// anything.
				e.setCancelled(true);
				String name = e.getCurrentItem().getItemMeta().getDisplayName();
				if(LastUHC.getGame().getPlayerInSpect(p)){
					if(p.hasPermission("uhc.game.mod")){
					// Each check is a separate if using contains, so a display name that includes
					// several configured item names flips every one of them and builds the menu
					// once per match.
					if(name.contains(LastUHC.getInv().getstr("Options.items.diamond_warning.item_name"))){
						// If diamond_warning is true it becomes false and the player stops getting
						// diamond alerts; if it is false it becomes true.
						if(LastUHC.getPD().getPerm(p, "diamond_warning")){
							LastUHC.getPD().setPerm(p, "diamond_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "diamond_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.gold_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "gold_warning")){
							LastUHC.getPD().setPerm(p, "gold_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "gold_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.iron_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "iron_warning")){
							LastUHC.getPD().setPerm(p, "iron_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "iron_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.coal_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "coal_warning")){
							LastUHC.getPD().setPerm(p, "coal_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "coal_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.lapis_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "lapis_warning")){
							LastUHC.getPD().setPerm(p, "lapis_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "lapis_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.emerald_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "emerald_warning")){
							LastUHC.getPD().setPerm(p, "emerald_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "emerald_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.redstone_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "redstone_warning")){
							LastUHC.getPD().setPerm(p, "redstone_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "redstone_warning", true);	
						}
						new OptionsMenu1(p);
					}
					// The damage toggles follow the ore ones, and fall, lava, poison and fire
					// match the four causes that onDamange reports.
					if(name.contains(LastUHC.getInv().getstr("Options.items.fall_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "fall_warning")){
							LastUHC.getPD().setPerm(p, "fall_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "fall_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.lava_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "lava_warning")){
							LastUHC.getPD().setPerm(p, "lava_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "lava_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.poison_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "poison_warning")){
							LastUHC.getPD().setPerm(p, "poison_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "poison_warning", true);	
						}
						new OptionsMenu1(p);
					}
					if(name.contains(LastUHC.getInv().getstr("Options.items.fire_warning.item_name"))){
						if(LastUHC.getPD().getPerm(p, "fire_warning")){
							LastUHC.getPD().setPerm(p, "fire_warning", false);
						}else{
							LastUHC.getPD().setPerm(p, "fire_warning", true);	
						}
						new OptionsMenu1(p);
					}
					}
				}
			}
		}
	}

}
