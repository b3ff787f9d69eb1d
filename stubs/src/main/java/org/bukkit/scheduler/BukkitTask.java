// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.scheduler;

public interface BukkitTask {

	int getTaskId();

	boolean isCancelled();

	void cancel();
}
