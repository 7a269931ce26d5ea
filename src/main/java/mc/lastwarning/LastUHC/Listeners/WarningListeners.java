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
		if(p.getGameMode() != GameMode.CREATIVE || p.getItemInHand() == null){
			if(block.getType() == Material.DIAMOND_ORE){
				LastUHC.getPD().setInt(p, "diamonds", LastUHC.getPD().getInt(p, "diamonds") + 1);
				if(LastUHC.getPD().getPerm(p, "diamond_warning")) warnMessage("§6"+p.getName()+ " §7pick §b§lDIAMONDS");
			}else if(block.getType() == Material.GOLD_ORE){
				LastUHC.getPD().setInt(p, "gold", LastUHC.getPD().getInt(p, "gold") + 1);
				if(LastUHC.getPD().getPerm(p, "gold_warning")) warnMessage("§6"+p.getName()+ " §7pick §e§lGOLD");
			}else if(block.getType() == Material.IRON_ORE){
				LastUHC.getPD().setInt(p, "iron", LastUHC.getPD().getInt(p, "iron") + 1);
				if(LastUHC.getPD().getPerm(p, "iron_warning")) warnMessage("§6"+p.getName()+ " §7pick §f§lIRON");
			}else if(block.getType() == Material.COAL_ORE){
				LastUHC.getPD().setInt(p, "coal", LastUHC.getPD().getInt(p, "coal") + 1);
				if(LastUHC.getPD().getPerm(p, "coal_warning")) warnMessage("§6"+p.getName()+ " §7pick §8§lCOAL");
			}else if(block.getType() == Material.EMERALD_ORE){
				LastUHC.getPD().setInt(p, "emerald", LastUHC.getPD().getInt(p, "emerald") + 1);
				if(LastUHC.getPD().getPerm(p, "emerald_warning")) warnMessage("§6"+p.getName()+ " §7pick §a§lEMERALD");
			}else if(block.getType() == Material.LAPIS_ORE){
				LastUHC.getPD().setInt(p, "lapis", LastUHC.getPD().getInt(p, "lapis") + 1);
				if(LastUHC.getPD().getPerm(p, "lapis_warning")) warnMessage("§6"+p.getName()+ " §7pick §1§lLAPIS");
			}else if(block.getType() == Material.REDSTONE_ORE){
				LastUHC.getPD().setInt(p, "redstone", LastUHC.getPD().getInt(p, "redstone") + 1);
				if(LastUHC.getPD().getPerm(p, "redstone_warning")) warnMessage("§6"+p.getName()+ " §7pick §4§lREDSTONE");
			}
		}
	}
	@EventHandler
	public void onDamange(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			if(e.getCause() == DamageCause.FALL){
				if(LastUHC.getPD().getPerm(p, "fall_warning")) warnMessage("§6"+p.getName()+ " §7damange by §e§lFALL");
			}else if(e.getCause() == DamageCause.POISON){
				if(LastUHC.getPD().getPerm(p, "poison_warning")) warnMessage("§6"+p.getName()+ " §7damange by §e§lPOISON");
			}else if(e.getCause() == DamageCause.LAVA){
				if(LastUHC.getPD().getPerm(p, "lava_warning")) warnMessage("§6"+p.getName()+ " §7damange by §e§lLAVA");
			}else if(e.getCause() == DamageCause.FIRE){
				if(LastUHC.getPD().getPerm(p, "fire_warning")) warnMessage("§6"+p.getName()+ " §7damange by §e§lFIRE");
			}
		}
	}
	

	public void warnMessage(String msg){
		for(Player p : LastUHC.getGame().getSpects()) if(p.hasPermission("uhc.game.mod")) p.sendMessage(msg);
	}
}
