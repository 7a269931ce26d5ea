/*
 * Declares two player operations: respawning, and sending a title with fade timings.
 */
package mc.lastwarning.LastUHC.API;

import org.bukkit.entity.Player;

public interface NMS {
	
	public void respawnPlayer(Player p);
	
	public void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle);
	
}
