/*
 * Cancels every click on an item with meta in the inventory titled by the SpectMenu.name setting,
 * compared without case. When that item is a skull whose owner name exactly matches an online
 * player, the clicker is also teleported to that player.
 */
package mc.lastwarning.LastUHC.Menus.Click;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.meta.SkullMeta;

public class ClickSpectMenu1 implements Listener {

    @EventHandler
    public void onInvClick(InventoryClickEvent e){
        Player p = (Player) e.getWhoClicked();
        if(e.getInventory().getName().equalsIgnoreCase(LastUHC.getInv().getstr("SpectMenu.name")) && e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()){
            e.setCancelled(true);
            Player tg = e.getCurrentItem().getItemMeta() instanceof SkullMeta ? Bukkit.getPlayerExact(((SkullMeta) e.getCurrentItem().getItemMeta()).getOwner()) : null;
            if(tg != null){
                p.teleport(tg);
            }
        }
    }
}
