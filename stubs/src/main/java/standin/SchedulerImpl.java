// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Tasks on the server's ticks. A delay below one tick runs on the next tick; asynchronous tasks
 * run on the tick loop too.
 */
public class SchedulerImpl implements BukkitScheduler {

	private final StandinServer server;
	private final Map<Integer, TaskImpl> tasks = new LinkedHashMap<>();
	private long currentTick;
	private int nextId = 1;

	SchedulerImpl(StandinServer server) {
		this.server = server;
	}

	private final class TaskImpl implements BukkitTask, Runnable {
		final int id;
		final Plugin plugin;
		final Runnable task;
		final long period;
		long due;
		boolean cancelled;

		TaskImpl(Plugin plugin, Runnable task, long delay, long period) {
			this.id = nextId++;
			this.plugin = plugin;
			this.task = task;
			this.period = period;
			this.due = currentTick + Math.max(1, delay);
		}

		public void run() {
			task.run();
		}

		public int getTaskId() {
			return id;
		}

		public boolean isCancelled() {
			return cancelled;
		}

		public void cancel() {
			cancelTask(id);
		}
	}

	private TaskImpl schedule(Plugin plugin, Runnable task, long delay, long period) {
		TaskImpl scheduled = new TaskImpl(plugin, task, delay, period);
		tasks.put(scheduled.id, scheduled);
		return scheduled;
	}

	public void tick() {
		currentTick++;
		for (TaskImpl task : new ArrayList<>(tasks.values())) {
			if (task.cancelled || task.due > currentTick) continue;
			if (task.period > 0) {
				task.due = currentTick + task.period;
			} else {
				tasks.remove(task.id);
			}
			try {
				task.run();
			} catch (Throwable e) {
				server.log("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + StandinServer.stackTrace(e));
			}
		}
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1).id;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A period below one tick becomes one here, so a negative period repeats every tick;
		// Bukkit treats a negative period as run once.
		return schedule(plugin, task, delay, Math.max(1, period)).id;
	}

	/**
	 * How many tasks are waiting to run, once or again.
	 */
	int pending() {
		return tasks.size();
	}

	public void cancelTask(int taskId) {
		TaskImpl task = tasks.remove(taskId);
		if (task != null) task.cancelled = true;
	}

	public void cancelTasks(Plugin plugin) {
		for (TaskImpl task : new ArrayList<>(tasks.values())) {
			if (task.plugin == plugin) cancelTask(task.id);
		}
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return schedule(plugin, task, 0, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// The same period rule applies: a negative period repeats every tick here, where Bukkit
		// runs the task once.
		return schedule(plugin, task, delay, Math.max(1, period));
	}

	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period);
	}
}
