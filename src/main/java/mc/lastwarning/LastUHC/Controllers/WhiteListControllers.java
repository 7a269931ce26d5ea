/*
 * Manages a whitelist stored in a YAML-backed config: an on/off flag, a "list" of names and a
 * "list_op" of names. Each change reads the current list, changes it, writes it back under the
 * same key and saves the file. The reset methods walk the player data folder and remove every
 * stored name from the matching list.
 */
package mc.lastwarning.LastUHC.Controllers;

import java.io.File;
import java.util.List;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.PlayerData.PlayerFile;

import org.bukkit.configuration.file.YamlConfiguration;

public class WhiteListControllers {

	public boolean getWhiteList() {
		if(LastUHC.getWhiteList().getbol("whitelist")) {
			return true;
		}
		return false;
	}
	public void setWhiteList(boolean bol) {
		LastUHC.getWhiteList().getConfig().set("whitelist", bol);
		LastUHC.getWhiteList().save();
	}
	public List<String> getList(){
		return LastUHC.getWhiteList().getConfig().getStringList("list");
	}
	public List<String> getListOP(){
		return LastUHC.getWhiteList().getConfig().getStringList("list_op");
	}
	public boolean getPlayerInList(String name) {
		List<String> list = getList();
		if(list.contains(name)) {
			return true;
		}
		return false;
	}
	public boolean getPlayerInListOP(String name) {
		List<String> list_op = getListOP();
		if(list_op.contains(name)) {
			return true;
		}
		return false;
	}
	public void addList(String name) {
		List<String> list = getList();
		// No duplicate check is made, so adding a name twice stores it twice.
		list.add(name);
		LastUHC.getWhiteList().getConfig().set("list", list);
		LastUHC.getWhiteList().save();
	}
	public void removeList(String name) {
		List<String> list = getList();
		// An empty list returns early without writing or saving.
		if(list.isEmpty()) return;
		// List.remove(Object) drops only the first match, so a duplicated name leaves one copy.
		list.remove(name);
		LastUHC.getWhiteList().getConfig().set("list", list);
		LastUHC.getWhiteList().save();
	}
	public void addListOP(String name) {
		List<String> list_op = getListOP();
		list_op.add(name);
		LastUHC.getWhiteList().getConfig().set("list_op", list_op);
		LastUHC.getWhiteList().save();
	}
	public void removeListOP(String name) {
		List<String> list_op = getListOP();
		if(list_op.isEmpty()) return;
		list_op.remove(name);
		LastUHC.getWhiteList().getConfig().set("list_op", list_op);
		LastUHC.getWhiteList().save();
	}
	public void resetList() {
		File folder = PlayerFile.getFolderPath();
		// Each player file's "name" value is removed through removeList, which already saves on
		// every change; the save after the loop writes once more.
		for(File file : folder.listFiles()) {
			YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
			removeList(config.getString("name"));
		}
		LastUHC.getWhiteList().save();
	}
	public void resetListOP() {
		File folder = PlayerFile.getFolderPath();
		// Same walk as resetList, but against "list_op" through removeListOP.
		for(File file : folder.listFiles()) {
			YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
			removeListOP(config.getString("name"));
		}
		LastUHC.getWhiteList().save();
	}
	
}
