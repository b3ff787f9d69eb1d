// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {

	private World world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public Chunk getChunk() {
		// Builds a new chunk on each call that always counts as loaded, unlike Bukkit, which
		// returns the world's chunk at this location.
		return new Chunk() {
			public boolean isLoaded() {
				return true;
			}

			public boolean load() {
				return true;
			}

			public boolean load(boolean generate) {
				return true;
			}
		};
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Location)) return false;
		Location location = (Location) other;
		return location.world == world && location.x == x && location.y == y && location.z == z && location.yaw == yaw && location.pitch == pitch;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(world == null ? null : world.getName(), x, y, z, yaw, pitch);
	}

	@Override
	public String toString() {
		return "Location{world=" + (world == null ? null : world.getName()) + ",x=" + x + ",y=" + y + ",z=" + z + ",pitch=" + pitch + ",yaw=" + yaw + "}";
	}
}
