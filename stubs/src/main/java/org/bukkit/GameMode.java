// Stand-in for the Bukkit API: player game modes.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
