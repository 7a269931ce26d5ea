/*
 * Manages per-player game state and world setup for a UHC match running in the world named "uhc".
 * A player can be marked with setTarget, and the mark expires by itself after a delay. inComing
 * checks that mark when a player dies: a marked victim credits the killer with kills, and an
 * unmarked one gets a plain death message. getDeathMessage builds that text from language
 * templates. The other methods are one-step helpers for the border, daylight, whitelist, spawn
 * structures, respawning and tick conversion.
 */
package mc.lastwarning.LastUHC.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.BorderUtils;
import mc.lastwarning.LastUHC.Utils.StructuresUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.scheduler.BukkitRunnable;

public class GameManager
{

    /**
     * Players whose death currently credits a killer in inComing; setTarget adds a player here and
     * a scheduled task removes them again.
     */
    public List<Player> target = new ArrayList<Player>();
    /**
     * Holds the expiry task for each player's mark; setTarget replaces the entry, so only the
     * newest task is kept per player.
     */
    public HashMap<Player, BukkitRunnable> timers = new HashMap<Player, BukkitRunnable>();

    public boolean getInTarget(final Player p)
    {
        if (target.contains(p))
            return true;
        return false;
    }

    public void setTarget(final Player p)
    {
        if (p != null)
        {
            if (!getInTarget(p))
                target.add(p);
            // Cancelling the earlier task makes a renewed mark last a full 600 ticks from the
            // latest call instead of ending when the first timer fires.
            if (timers.containsKey(p))
                timers.get(p).cancel();
            timers.put(p, new BukkitRunnable()
            {
                @Override
                public void run()
                {
                    if (getInTarget(p))
                        target.remove(p);
                }

            });
            // 600 ticks is 30 seconds at the standard 20 ticks per second.
            timers.get(p).runTaskLater(LastUHC.get(), 600L);
        }
    }

    public void createBorde()
    {
        final World world = Bukkit.getWorld("uhc");
        // Each recognised radius gets a border one block past it, so 500 gives 501; any other
        // configured value places no border at all.
        if (LastUHC.getinte("Config.world_radius") == 1500)
            BorderUtils.setBorder(1501, 4, Material.BEDROCK, world);
        else if (LastUHC.getinte("Config.world_radius") == 1000)
            BorderUtils.setBorder(1001, 4, Material.BEDROCK, world);
        else if (LastUHC.getinte("Config.world_radius") == 500)
            BorderUtils.setBorder(501, 4, Material.BEDROCK, world);
        else if (LastUHC.getinte("Config.world_radius") == 100)
            BorderUtils.setBorder(101, 4, Material.BEDROCK, world);
        else if (LastUHC.getinte("Config.world_radius") == 50)
            BorderUtils.setBorder(51, 4, Material.BEDROCK, world);
        else if (LastUHC.getinte("Config.world_radius") == 25)
            BorderUtils.setBorder(26, 4, Material.BEDROCK, world);
    }

    public void showPlayer(Player p)
    {
        for (final Player sp : Bukkit.getOnlinePlayers())
        {
            // Hiding p and showing it again 10 ticks later makes each online client, p's own
            // included, redraw that player.
            sp.hidePlayer(p);
            new BukkitRunnable()
            {
                @Override
                public void run()
                {
                    sp.showPlayer(p);
                }
            }.runTaskLater(LastUHC.get(), 10L);
        }
    }

    public void infinityDay()
    {
        final World world = Bukkit.getWorld("uhc");
        // With the daylight cycle off, setting time 0 leaves the world fixed at the start of the
        // day.
        LastUHC.get().getServer().getWorld("uhc").setGameRuleValue("doDaylightCycle", "false");
        world.setTime(0L);
    }

    public void setAllWl()
    {
        // Adds names without clearing the list first; resetWL below clears it so that only players
        // online now remain.
        for (Player p : Bukkit.getOnlinePlayers())
            if (p != null)
                LastUHC.getWL().addList(p.getName());
    }

    public void resetWL()
    {
        LastUHC.getWL().resetList();
        for (Player p : Bukkit.getOnlinePlayers())
            if (p != null)
                LastUHC.getWL().addList(p.getName());
    }

    public int converMinutes(int minutes)
    {
        // Converts to ticks at 20 per second and 60 seconds per minute, so 5 minutes gives 6000.
        return minutes * 20 * 60;
    }

    public void removeGlass()
    {
        for (Player p : LastUHC.getGame().getPlayers())
            if (p != null)
                StructuresUtils.removeSpawn(p);
    }

    /**
     * time is a delay in ticks. When it ends, a player who is not null is respawned through the
     * NMS helper and then passed to setSpect, with items forwarded.
     */
    public void onRespawn(final Player p, int time, final boolean items)
    {
        new BukkitRunnable()
        {
            @Override
            public void run()
            {
                if (p != null)
                {
                    LastUHC.getNMS().respawnPlayer(p);
                    LastUHC.getGame().setSpect(p, true, true, items, true);
                }
            }

        }.runTaskLater(LastUHC.get(), time);
    }

    public void inComing(DamageCause cause, Player player, Player killer)
    {
        // The killer is credited only while the victim is marked, and kills and totalkills each go
        // up by one. If the killer is the victim, nothing is recorded or sent.
        if (getInTarget(player))
        {
            if (killer != player)
            {
                LastUHC.getPD().setInt(killer, "kills", LastUHC.getPD().getInt(killer, "kills") + 1);
                LastUHC.getPD().setInt(killer, "totalkills", LastUHC.getPD().getInt(killer, "totalkills") + 1);
                if (player != null)
                    player.sendMessage(getDeathMessage(cause, true, player, killer));
                LastUHC.getGame().messageAll(getDeathMessage(cause, true, player, killer));
            }
        }
        else
        {
            // Unmarked deaths pass the player as the killer too and leave out the killer section.
            if (player != null)
                player.sendMessage(getDeathMessage(cause, false, player, player));
            LastUHC.getGame().messageAll(getDeathMessage(cause, false, player, player));

        }
    }

    /**
     * %player becomes the victim's name and %killer the killer's name. second is the killer
     * section, added only when withHelp is true. ENTITY_ATTACK and PROJECTILE put the killer into
     * first and blank second, so the killer is named once. For example, ENTITY_EXPLOSION with
     * withHelp gives explosion plus killer_section. replaceAll reads its arguments as regex, so $
     * and \ in a name are special.
     */
    public String getDeathMessage(DamageCause dCause, boolean withHelp, Player player, Player killer)
    {
        String first = "";
        String second = LastUHC.getLang().getstr("Death_Messages.killer_section").replaceAll("%killer", killer.getName());
        if (dCause.equals(DamageCause.BLOCK_EXPLOSION) || dCause.equals(DamageCause.ENTITY_EXPLOSION))
            first = LastUHC.getLang().getstr("Death_Messages.explosion").replaceAll("%player", player.getName());

        else if (dCause.equals(DamageCause.DROWNING))
            first = LastUHC.getLang().getstr("Death_Messages.drowning").replaceAll("%player", player.getName());

        else if (dCause.equals(DamageCause.FIRE) || dCause.equals(DamageCause.FIRE_TICK))
            first = LastUHC.getLang().getstr("Death_Messages.fire").replaceAll("%player", player.getName());

        else if (dCause.equals(DamageCause.ENTITY_ATTACK))
        {
            first = LastUHC.getLang().getstr("Death_Messages.pvp").replaceAll("%player", player.getName()).replaceAll("%killer", killer.getName());
            second = "";
        }
        else if (dCause.equals(DamageCause.FALLING_BLOCK))
            first = LastUHC.getLang().getstr("Death_Messages.falling_block").replaceAll("%player", player.getName());

        else if (dCause.equals(DamageCause.LAVA))
            first = LastUHC.getLang().getstr("Death_Messages.lava").replaceAll("%player", player.getName());

        else if (dCause.equals(DamageCause.PROJECTILE))
        {
            first = LastUHC.getLang().getstr("Death_Messages.projectile").replaceAll("%player", player.getName()).replaceAll("%killer", killer.getName());
            second = "";
        }
        else if (dCause.equals(DamageCause.SUFFOCATION))
            first = LastUHC.getLang().getstr("Death_Messages.suffocation").replaceAll("%player", player.getName());

        else if (dCause.equals(DamageCause.VOID) || dCause.equals(DamageCause.FALL))
            first = LastUHC.getLang().getstr("Death_Messages.void").replaceAll("%player", player.getName());

        else
            first = LastUHC.getLang().getstr("Death_Messages.general").replaceAll("%player", player.getName());

        if (withHelp)
            return first + second;
        return first;
    }
}
