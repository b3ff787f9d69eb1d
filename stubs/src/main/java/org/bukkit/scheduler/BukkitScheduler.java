// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int taskId);

	BukkitTask runTask(Plugin plugin, Runnable task);

	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

	BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period);
}
