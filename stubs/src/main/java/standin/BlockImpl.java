// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.Objects;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

/**
 * A view of one position of a world; two views of the same position are equal.
 */
public class BlockImpl implements Block {

	private final WorldImpl world;
	private final int x;
	private final int y;
	private final int z;

	BlockImpl(WorldImpl world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	/**
	 * This stub holds only the type read at this call, while Bukkit's block data holds the block's
	 * full state.
	 */
	public BlockData getBlockData() {
		Material type = getType();
		return () -> type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof BlockImpl && ((BlockImpl) other).world == world && ((BlockImpl) other).x == x && ((BlockImpl) other).y == y && ((BlockImpl) other).z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world.getName(), x, y, z);
	}

	@Override
	public String toString() {
		return "Block{" + world.getName() + " " + x + " " + y + " " + z + " " + getType() + "}";
	}
}
