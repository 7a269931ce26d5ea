/*
 * Cancels clicks in the stats menu so players cannot take or move its items.
 */
package mc.lastwarning.LastUHC.Menus.Click;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickStatsMenu implements Listener {

    @EventHandler
    public void onInvClick(InventoryClickEvent e){
        // Matches by inventory title, ignoring case, against the text getstr returns for the key
        // Stats.name.
        if(e.getInventory().getName().equalsIgnoreCase(LastUHC.getInv().getstr("Stats.name"))){
            e.setCancelled(true);
        }
    }
}
