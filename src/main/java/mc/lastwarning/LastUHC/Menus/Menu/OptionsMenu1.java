/*
 * Builds and opens a per-player options menu of eleven warning toggles, taking its size, title and
 * every item from the inventory configuration. For each warning key the constructor reads a stored
 * boolean from player data and calls one of two helpers, which place an item in that warning's
 * configured slot. Both helpers use the same slot and name keys, so a toggle keeps its position
 * and label and only its icon changes between the on and off states.
 */
package mc.lastwarning.LastUHC.Menus.Menu;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.CreateMenu;
import mc.lastwarning.LastUHC.Utils.ItemBuilder;

import org.bukkit.entity.Player;

public class OptionsMenu1 extends CreateMenu 
{
	public OptionsMenu1(Player p) {
		super(LastUHC.getInv().getinte("Options.slots"), LastUHC.getInv().getstr("Options.name"));
		
		if(LastUHC.getPD().getPerm(p, "diamond_warning")){
			setItemOptions("diamond");
		}else{
			setItemError("diamond");
		}
		
		if(LastUHC.getPD().getPerm(p, "gold_warning")){
			setItemOptions("gold");
		}else{
			setItemError("gold");
		}
		
		if(LastUHC.getPD().getPerm(p, "iron_warning")){
			setItemOptions("iron");
		}else{
			setItemError("iron");
		}
		
		if(LastUHC.getPD().getPerm(p, "coal_warning")){
			setItemOptions("coal");
		}else{
			setItemError("coal");
		}
		
		if(LastUHC.getPD().getPerm(p, "emerald_warning")){
			setItemOptions("emerald");
		}else{
			setItemError("emerald");
		}
		
		if(LastUHC.getPD().getPerm(p, "lapis_warning")){
			setItemOptions("lapis");
		}else{
			setItemError("lapis");
		}
		
		if(LastUHC.getPD().getPerm(p, "redstone_warning")){
			setItemOptions("redstone");
		}else{
			setItemError("redstone");
		}
		
		if(LastUHC.getPD().getPerm(p, "fall_warning")){
			setItemOptions("fall");
		}else{
			setItemError("fall");
		}
		
		if(LastUHC.getPD().getPerm(p, "lava_warning")){
			setItemOptions("lava");
		}else{
			setItemError("lava");
		}
		
		if(LastUHC.getPD().getPerm(p, "poison_warning")){
			setItemOptions("poison");
		}else{
			setItemError("poison");
		}
		
		if(LastUHC.getPD().getPerm(p, "fire_warning")){
			setItemOptions("fire");
		}else{
			setItemError("fire");
		}
		
		open(p);
	}
	
	/**
	 * Builds the config path from subname, so "diamond" reads item_slot, item_id, item_data and
	 * item_name under Options.items.diamond_warning.
	 */
	public void setItemOptions(String subname){
		setItem(LastUHC.getInv().getinte("Options.items." + subname + "_warning.item_slot"),
				ItemBuilder.nameItem(LastUHC.getInv().getinte("Options.items." + subname + "_warning.item_id"),
						1, LastUHC.getInv().getinte("Options.items." + subname + "_warning.item_data"), 
						LastUHC.getInv().getstr("Options.items." + subname + "_warning.item_name")));
	}
	
	/**
	 * For the off state, the slot and name still come from the warning's own section, but the id
	 * and data come from the shared Options.items.disable_item section. Every disabled toggle
	 * therefore shows the same icon.
	 */
	public void setItemError(String subname){
		setItem(LastUHC.getInv().getinte("Options.items." + subname + "_warning.item_slot"),
				ItemBuilder.nameItem(LastUHC.getInv().getinte("Options.items.disable_item.item_id"),
						1, LastUHC.getInv().getinte("Options.items.disable_item.item_data"), 
						LastUHC.getInv().getstr("Options.items." + subname + "_warning.item_name")));
	}
}
