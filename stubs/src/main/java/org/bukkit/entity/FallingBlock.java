// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.entity;

public interface FallingBlock extends Entity {

	void setDropItem(boolean drop);

	void setHurtEntities(boolean hurtEntities);
}
