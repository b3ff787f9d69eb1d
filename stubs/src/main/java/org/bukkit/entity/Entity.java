// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Entity extends CommandSender {

	int getEntityId();

	UUID getUniqueId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	boolean teleport(Entity destination);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	List<Entity> getNearbyEntities(double x, double y, double z);

	void remove();

	boolean isDead();

	boolean isValid();

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);

	void setGravity(boolean gravity);

	void setInvulnerable(boolean flag);

	void setSilent(boolean flag);

	boolean isGlowing();

	void setGlowing(boolean flag);

	void setTicksLived(int value);
}
