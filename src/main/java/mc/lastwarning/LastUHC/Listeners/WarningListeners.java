/*
 * Turns ore mining and certain kinds of player damage into chat alerts for moderating spectators.
 * onPick adds one to a per-player ore counter in the getPD store and announces the break.
 * onDamange announces fall, poison, lava and fire damage. Both pass the text and a warning key to
 * warnMessage, which picks recipients by permission and by each recipient's own toggle for that
 * key.
 */
package mc.lastwarning.LastUHC.Listeners;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class WarningListeners implements Listener {

	@EventHandler
	public void onPick(BlockBreakEvent e){
		Player p = e.getPlayer();
		Block block = e.getBlock();
		// Counting runs for any player not in creative mode, and for a creative player only when
		// getItemInHand returns null.
		if(p.getGameMode() != GameMode.CREATIVE || p.getItemInHand() == null){
			if(block.getType() == Material.DIAMOND_ORE){
				// The counter is read and then written back plus one, so a stored diamonds count
				// of 4 becomes 5 after this break; the counter key "diamonds" is separate from the
				// alert key "diamond_warning".
				LastUHC.getPD().setInt(p, "diamonds", LastUHC.getPD().getInt(p, "diamonds") + 1);
				warnMessage("§6"+p.getName()+ " §7pick §b§lDIAMONDS", "diamond_warning");
			}else if(block.getType() == Material.GOLD_ORE){
				LastUHC.getPD().setInt(p, "gold", LastUHC.getPD().getInt(p, "gold") + 1);
				warnMessage("§6"+p.getName()+ " §7pick §e§lGOLD", "gold_warning");
			}else if(block.getType() == Material.IRON_ORE){
				LastUHC.getPD().setInt(p, "iron", LastUHC.getPD().getInt(p, "iron") + 1);
				warnMessage("§6"+p.getName()+ " §7pick §f§lIRON", "iron_warning");
			}else if(block.getType() == Material.COAL_ORE){
				LastUHC.getPD().setInt(p, "coal", LastUHC.getPD().getInt(p, "coal") + 1);
				warnMessage("§6"+p.getName()+ " §7pick §8§lCOAL", "coal_warning");
			}else if(block.getType() == Material.EMERALD_ORE){
				LastUHC.getPD().setInt(p, "emerald", LastUHC.getPD().getInt(p, "emerald") + 1);
				warnMessage("§6"+p.getName()+ " §7pick §a§lEMERALD", "emerald_warning");
			}else if(block.getType() == Material.LAPIS_ORE){
				LastUHC.getPD().setInt(p, "lapis", LastUHC.getPD().getInt(p, "lapis") + 1);
				warnMessage("§6"+p.getName()+ " §7pick §1§lLAPIS", "lapis_warning");
			}else if(block.getType() == Material.REDSTONE_ORE){
				LastUHC.getPD().setInt(p, "redstone", LastUHC.getPD().getInt(p, "redstone") + 1);
				warnMessage("§6"+p.getName()+ " §7pick §4§lREDSTONE", "redstone_warning");
			}
		}
	}
	@EventHandler
	public void onDamange(EntityDamageEvent e){
		// Non-player entities are ignored, and causes other than the four below send no alert.
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			if(e.getCause() == DamageCause.FALL){
				warnMessage("§6"+p.getName()+ " §7damange by §e§lFALL", "fall_warning");
			}else if(e.getCause() == DamageCause.POISON){
				warnMessage("§6"+p.getName()+ " §7damange by §e§lPOISON", "poison_warning");
			}else if(e.getCause() == DamageCause.LAVA){
				warnMessage("§6"+p.getName()+ " §7damange by §e§lLAVA", "lava_warning");
			}else if(e.getCause() == DamageCause.FIRE){
				warnMessage("§6"+p.getName()+ " §7damange by §e§lFIRE", "fire_warning");
			}
		}
	}
	

	/**
	 * Sends msg only to players in getSpects who hold uhc.game.mod and whose getPerm for the
	 * warning key is true, so each key (e.g. "fall_warning") has to match the one toggled in the
	 * options menu click handler.
	 */
	public void warnMessage(String msg, String warning){
		for(Player p : LastUHC.getGame().getSpects()) if(p.hasPermission("uhc.game.mod") && LastUHC.getPD().getPerm(p, warning)) p.sendMessage(msg);
	}
}
