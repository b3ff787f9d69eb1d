package de.jalsalix.spigot.draconicevolution.npl.serverHandler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class TPSWatcher {

	private Plugin plugin;
	// Measure stuff
	private Boolean cancelled = false;
	private long sec;
	private long currentSec;
	private int ticks;
	private int delay;
	private double tps = 0.0;

	/**
	 * @param plugin - Your Plugin instance
	 */
	public TPSWatcher(Plugin plugin) {
		this.plugin = plugin;
		calculateTPS();
	}

	/**
	 * Starts the calculation of the TPS
	 */
	public void calculateTPS() {
		// Runs every server tick, starting at once (delay 0, period 1), so each run counts one
		// tick.
		new BukkitRunnable() {

			@Override
			public void run() {
				// cancel() only stops later runs; this run still finishes its count.
				if (cancelled)
					this.cancel();
				sec = System.currentTimeMillis() / 1000;
				// Ticks are grouped by wall-clock second; a run in a new second closes the
				// previous second.
				if (currentSec == sec) {
					ticks++;
				} else {
					currentSec = sec;
					// The first closed second takes its tick count plus the 1 that getTPS takes off;
					// later seconds blend with the previous value. The start, with no ticks counted,
					// closes no second.
					tps = (tps == 0 ? (ticks == 0 ? 0 : ticks + 1) : ((tps + ticks) / 2.0) + 1);
					ticks = 0;
				}
			}
		}.runTaskTimer(plugin, 0, 1);
	}

	/**
	 * @return Returns the TPS value
	 */
	public Double getTPS() {
		// Subtracts the 1 added to every stored value in calculateTPS; 0 until a second has closed.
		return tps == 0 ? tps : tps - 1;
	}

	/**
	 * @return Returns your plugin instance
	 */
	public Plugin getPlugin() {
		return plugin;
	}

	/**
	 * @return Returns the seconds
	 */
	public long getSec() {
		return sec;
	}

	/**
	 * @return Returns the current seconds
	 */
	public long getCurrentSec() {
		return currentSec;
	}

	/**
	 * @return Returns the ticks
	 */
	public int getTicks() {
		return ticks;
	}

	/**
	 * @return Returns the delay cache
	 */
	public int getDelay() {
		return delay;
	}

	/**
	 * Stops the calculation of the server tps
	 */
	public void cancel() {
		// Only sets a flag; the running task sees it on its next tick and cancels itself.
		this.cancelled = true;
	}
}
