/*
 * On a death during a game with timebomb on, places a chest at the death spot and adds bonus drops
 * for other active scenarios. It moves every drop into a 45-slot inventory kept in
 * Scenarios.DeathChest under that chest. After 600 ticks the chest is removed with an explosion,
 * lightning and a broadcast. onOpenInv opens the stored inventory when a player right-clicks such
 * a chest. Death bookkeeping then goes through Scenarios.detectDeath.
 */
package mc.lastwarning.LastUHC.Scenarios;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeBomb implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if ((LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()) && Scenarios.getScenario("timebomb")) {
			Player p = e.getEntity();
			Player k = null;
			
			Location loc = p.getLocation();
			
			// getBlockAt floors the coordinates: a death at y=64.0 gives 64.5, block 64; at y=64.7
			// it gives 65.2, block 65.
			Block chest = p.getWorld().getBlockAt(loc.clone().add(0, 0.5, 0));
			chest.setType(Material.CHEST);
			Block air = p.getWorld().getBlockAt(loc.clone().add(0, 1.5, 0));
			air.setType(Material.AIR);
			
			if (Scenarios.getScenario("goldenhead")) {
				e.getDrops().add(ItemBuilder.skullItem(p.getName(), "§a" + p.getName()));
			}
			if (Scenarios.getScenario("goldless")) {
				e.getDrops().add(ItemBuilder.normalItem(266, 8, 0));
			}
			if (Scenarios.getScenario("barebones")) {
				e.getDrops().add(ItemBuilder.normalItem(264, 2, 0));
				e.getDrops().add(ItemBuilder.normalItem(322, 2, 0));
				e.getDrops().add(ItemBuilder.normalItem(262, 32, 0));
				e.getDrops().add(ItemBuilder.normalItem(287, 2, 0));
			}
			if (Scenarios.getScenario("diamondless")) {
				e.getDrops().add(ItemBuilder.normalItem(264, 2, 0));
			}
			
			// Five rows of nine slots; "%player" in the configured title becomes the dead player's
			// name.
			Inventory inv = Bukkit.createInventory(null, 45, LastUHC.getInv().getstr("DeathChest.name").replaceAll("%player", p.getName()));
			inv.clear();
			
			for (ItemStack items : e.getDrops()) {
				inv.addItem(items);
			}
			// Clearing the drops stops the items from also landing on the ground, so they exist
			// only in the chest inventory.
			e.getDrops().clear();
			
			Scenarios.DeathChest.put(chest, inv);
		
			// 600 ticks is 30 seconds at the normal 20 ticks per second; the captured chest, loc
			// and p are used then.
			new BukkitRunnable() {            	
				public void run() {
            		chest.setType(Material.AIR);
            		Scenarios.DeathChest.remove(chest);
            		p.getWorld().createExplosion(loc, 4.5f);
        			p.getWorld().strikeLightning(loc);
        			MultiUtils.globalMessage("§a" + p.getName() + " §edeath chest remove!", true);
            	}
            }.runTaskLater(LastUHC.get(), 600L);
			
			
			boolean hasKiller = false;
			// k stays null unless the killer is a player, and hasKiller tells detectDeath whether
			// to credit kills.
			if (p.getKiller() instanceof Player) {
				k = p.getKiller();
				hasKiller = true;
			}	
			Scenarios.detectDeath(p, k, hasKiller);
		}
	}
		
	@EventHandler
	public void onOpenInv(PlayerInteractEvent e) {
		if (LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()) {
			// Works whatever the timebomb flag is, so chests stored earlier still open.
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.CHEST) {
				Block block = e.getClickedBlock();
				// Locations are compared because the clicked Block object need not be the instance
				// stored as the key.
				for (Block blocks : Scenarios.DeathChest.keySet()) {
					if (blocks.getLocation().equals(block.getLocation())) {
						// Cancelling keeps the real, empty chest from opening, so the stored
						// inventory is shown instead.
						e.setCancelled(true);
						e.getPlayer().openInventory(Scenarios.DeathChest.get(blocks));
					}
				}
			}
		}
	}
	
}
