// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private BukkitTask task;

	public synchronized void cancel() throws IllegalStateException {
		checkScheduled();
		Bukkit.getScheduler().cancelTask(task.getTaskId());
	}

	public synchronized BukkitTask runTask(Plugin plugin) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTask(plugin, this);
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
	}

	private void checkScheduled() {
		if (task == null) throw new IllegalStateException("Not scheduled yet");
	}

	private void checkNotYetScheduled() {
		if (task != null) throw new IllegalStateException("Already scheduled as " + task.getTaskId());
	}
}
