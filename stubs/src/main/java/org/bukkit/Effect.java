// Stand-in for the Bukkit API: world effects.
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
