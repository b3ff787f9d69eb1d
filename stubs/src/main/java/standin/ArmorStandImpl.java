// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class ArmorStandImpl extends LivingEntityImpl implements ArmorStand {

	private EulerAngle rightArmPose = new EulerAngle(-0.17453292, 0, 0.17453292);
	private ItemStack helmet;
	private ItemStack itemInHand;

	ArmorStandImpl(StandinServer server, Location location) {
		super(server, EntityType.ARMOR_STAND, location);
	}

	/**
	 * These three setters do nothing here, while on a server they change the stand's arms, size
	 * and visibility.
	 */
	public void setArms(boolean arms) {
	}

	public void setSmall(boolean small) {
	}

	public void setVisible(boolean visible) {
	}

	public void setHelmet(ItemStack item) {
		this.helmet = item == null ? null : item.clone();
	}

	public void setItemInHand(ItemStack item) {
		this.itemInHand = item == null ? null : item.clone();
	}

	public EulerAngle getRightArmPose() {
		return rightArmPose;
	}

	public void setRightArmPose(EulerAngle pose) {
		this.rightArmPose = pose;
	}

	@Override
	String describe() {
		return super.describe() + (helmet == null ? "" : " helmet " + Console.describe(helmet)) + (itemInHand == null ? "" : " hand " + Console.describe(itemInHand));
	}
}
