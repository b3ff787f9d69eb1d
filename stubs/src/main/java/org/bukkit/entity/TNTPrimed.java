// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {

	void setFuseTicks(int fuseTicks);

	void setYield(float yield);

	void setIsIncendiary(boolean isIncendiary);
}
