/*
 * Freezes players: while a player is in the shared static list, these event handlers cancel
 * movement, item handling, block and inventory actions, interaction, vehicles, damage, hunger and
 * configured commands. setFrezee and removeFrezee send the player a configured message and add or
 * remove the player. A frozen player who quits or is kicked is removed from the list, and the
 * console then runs a configured command with that player's name.
 */
package mc.lastwarning.LastUHC.Listeners;

import java.util.ArrayList;
import java.util.List;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;

public class FrezeeListeners implements Listener
{

    /**
     * Static, so every listener instance and every caller shares one list; each handler below
     * checks membership here.
     */
    public static List<Player> frezee = new ArrayList<Player>();

    public static boolean getPlayerInFrezee(Player p)
    {
        if (frezee.contains(p))
            return true;
        return false;
    }

    /**
     * true adds p only if absent and false removes p only if present, so the list never holds
     * duplicates.
     */
    public static void setPlayerInFrezee(Player p, boolean bol)
    {
        if (bol)
        {
            if (!frezee.contains(p))
                frezee.add(p);
        }
        else
        {
            if (frezee.contains(p))
                frezee.remove(p);
        }
    }

    public static void setFrezee(Player p)
    {
        if (p != null)
        {
            MultiUtils.listMessage(p, "Frezee.frezee_message");
            setPlayerInFrezee(p, true);
        }
    }

    public static void removeFrezee(Player p)
    {
        if (p != null)
        {
            MultiUtils.listMessage(p, "Frezee.unfrezee_message");
            setPlayerInFrezee(p, false);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
            e.setTo(e.getFrom());
    }

    @EventHandler
    public void onPickupItem(PlayerPickupItemEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
            e.setCancelled(true);
    }

    @EventHandler
    protected void onPlayerDropItem(PlayerDropItemEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
            e.setCancelled(true);
    }

    @EventHandler
    protected void onBlockDamage(BlockDamageEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
            e.setCancelled(true);
    }

    @EventHandler
    protected void onEntityDamage(EntityDamageEvent e)
    {
        if ((e.getEntity() instanceof Player) && !(e.getEntity().hasMetadata("NPC")))
        {
            if (getPlayerInFrezee((Player) e.getEntity()))
            {
                e.setCancelled(true);
                // Fire is cleared so that a burning frozen player does not keep taking fire ticks;
                // entities tagged with NPC metadata are skipped.
                e.getEntity().setFireTicks(0);
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
        {
            // The player is taken off the static list before the command runs, so no entry remains
            // for someone who has left; onKick does the same.
            FrezeeListeners.removeFrezee(p);
            Bukkit.getServer().dispatchCommand(
                Bukkit.getConsoleSender(),
                LastUHC.getLang().getstr("Frezee.leave_ban_command").replaceAll("%player",
                    p.getName()));
        }
    }

    @EventHandler
    public void onKick(PlayerKickEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
        {
            FrezeeListeners.removeFrezee(p);
            Bukkit.getServer().dispatchCommand(
                Bukkit.getConsoleSender(),
                LastUHC.getLang().getstr("Frezee.leave_ban_command").replaceAll("%player",
                    p.getName()));
        }
    }

    @EventHandler
    public void onCmd(PlayerCommandPreprocessEvent e)
    {
        final Player p = e.getPlayer();
        // Each entry matches as a substring anywhere in the full message, slash and arguments
        // included, so "spawn" blocks both "/spawn" and "/setspawn". The break means at most one
        // message is sent per command.
        for (String list : LastUHC.getLang().getConfig().getStringList("Frezee.block_cmds"))
            if (FrezeeListeners.getPlayerInFrezee(p) && e.getMessage().contains(list))
            {
                e.setCancelled(true);
                p.sendMessage(LastUHC.getLang().getstr("Frezee.block_cmd_message"));
                break;
            }
    }

    @EventHandler
    public void onDamageByEntity(EntityDamageByEntityEvent e)
    {
        // Only player-on-player hits against a frozen victim are cancelled here.
        if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Player))
        {
            final Player p = (Player) e.getEntity();
            if (getPlayerInFrezee(p))
                e.setCancelled(true);
        }
    }

    @EventHandler
    protected void onFoodLevelChange(FoodLevelChangeEvent e)
    {
        if ((e.getEntity() instanceof Player) && !(e.getEntity().hasMetadata("NPC")))
        {
            if (getPlayerInFrezee((Player) e.getEntity()))
            {
                e.setCancelled(true);
                ((Player) e.getEntity()).setFoodLevel(20);
                ((Player) e.getEntity()).setSaturation(20);
            }
        }
    }

    @EventHandler
    protected void onPlayerInteract(PlayerInteractEvent e)
    {
        final Player player = e.getPlayer();
        if (FrezeeListeners.getPlayerInFrezee(player))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent e)
    {
        // The clicker is cast to Player here and in onClick before the list lookup.
        if (FrezeeListeners.getPlayerInFrezee((Player) e.getWhoClicked()))
            e.setCancelled(true);
    }

    @EventHandler
    public void onVehicleEnter(VehicleEnterEvent e)
    {
        if (e.getEntered() instanceof Player)
            if (FrezeeListeners.getPlayerInFrezee((Player) e.getEntered()))
                e.setCancelled(true);
    }

    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
            e.setCancelled(true);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e)
    {
        final Player p = (Player) e.getWhoClicked();
        if (getPlayerInFrezee(p))
            e.setCancelled(true);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
            e.setCancelled(true);
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e)
    {
        final Player p = e.getPlayer();
        if (getPlayerInFrezee(p))
            e.setCancelled(true);
    }

}
