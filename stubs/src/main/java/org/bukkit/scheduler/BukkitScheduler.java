// Stand-in for the Bukkit API: runs tasks on server ticks (20 a second); time passes only when the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private static final class Task {
		final Runnable runnable;
		final Plugin plugin;
		final long period;
		long nextRun;

		Task(Runnable runnable, Plugin plugin, long nextRun, long period) {
			this.runnable = runnable;
			this.plugin = plugin;
			this.nextRun = nextRun;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private int nextId = 1;
	private long currentTick;

	/**
	 * Unlike Bukkit, which throws when the plugin or task is null or the plugin is disabled, this
	 * stub schedules without checks.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(period, 1));
	}

	/**
	 * Returns the task id as an int, where Bukkit's method returns a BukkitTask.
	 */
	public int runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	private int schedule(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(nextId, new Task(task, plugin, currentTick + Math.max(delay, 1), period));
		return nextId++;
	}

	/** One server tick: every task that is due runs, in the order it was scheduled. */
	public void tick() {
		currentTick++;
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.nextRun > currentTick) {
				continue;
			}
			if (task.period < 0) {
				tasks.remove(id);
			} else {
				task.nextRun += task.period;
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				((CraftServer) Bukkit.getServer()).logError("Task #" + id + " for " + task.plugin.getName()
						+ " generated an exception", e);
			}
		}
	}
}
