// Stand-in for the Bukkit API: sounds (1.8 names).
package org.bukkit;

public enum Sound {
	ANVIL_USE, CAT_PURREOW, CHICKEN_HURT, CLICK, LEVEL_UP, NOTE_PLING, ORB_PICKUP, PORTAL_TRAVEL, WITHER_IDLE
}
