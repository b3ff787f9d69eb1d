/*
 * Shows an error as floating text holograms below a location. Both constructors call fire at once,
 * so creating a HoloError is enough to display it; errors built without a location show nothing.
 */
package de.jalsalix.spigot.draconicevolution.util.error;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.shieldmanager.holograms.TextHologram;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class HoloError {
	
	private List<String> msg;
	
	private ErrorType type;
	
	private Location loc;

	public HoloError(ErrorType type, String... message) {
		this.msg = Arrays.asList(message);
		this.type = type;
		this.fire();
	}
	
	public HoloError(ErrorType type, Location loc, String... message) {
		this.msg = Arrays.asList(message);
		this.type = type;
		this.loc = loc;
		this.fire();
	}
	
	/**
	 * Shows nothing for an error made without a location.
	 */
	public void fire() {
		if(loc == null) return;
		int delay = 20;
		// Location.add changes the given Location itself, so each hologram sits 0.25 lower than
		// the last: from y 64, "§cError" at 63.75, then lines at 63.5 and 63.25.
		new TextHologram(loc.add(0.00, -0.25, 0.00), "§cError", 200);
		if(type == ErrorType.LOCATION_BASED) {
			// each message line appears one second after the previous one, a bit lower
			for(String line : msg) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
				@Override
				public void run() {
			new TextHologram(loc.add(0.00, -0.25, 0.00), line, 200);
				}
			}, delay);
			// Delays grow 20, 40, 60 ticks, one second apart at the normal tick rate.
			delay += 20;
			}
		}
	}
	
}
