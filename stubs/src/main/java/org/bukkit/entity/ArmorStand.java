// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public interface ArmorStand extends LivingEntity {

	void setArms(boolean arms);

	void setSmall(boolean small);

	void setVisible(boolean visible);

	void setHelmet(ItemStack item);

	void setItemInHand(ItemStack item);

	EulerAngle getRightArmPose();

	void setRightArmPose(EulerAngle pose);
}
