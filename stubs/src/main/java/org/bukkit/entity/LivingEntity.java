// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {

	void damage(double amount);

	void damage(double amount, Entity source);

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setMaxHealth(double health);

	Player getKiller();

	void setAI(boolean ai);

	void setCollidable(boolean collidable);

	void setRemoveWhenFarAway(boolean remove);

	boolean addPotionEffect(PotionEffect effect);
}
