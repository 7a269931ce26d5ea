// Stand-in for the Bukkit API: a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private int taskId = -1;

	public void runTaskLater(Plugin plugin, long delay) {
		taskId = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
	}

	/**
	 * Unscheduled, this cancels task -1; Bukkit throws IllegalStateException.
	 */
	public void cancel() {
		Bukkit.getScheduler().cancelTask(taskId);
	}
}
