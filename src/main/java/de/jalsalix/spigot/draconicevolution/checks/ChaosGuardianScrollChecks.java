/*
 * Turns use of the Chaos Guardian scroll into a boss spawn. The scroll only works in the End, on a
 * right-click into the air while sneaking. It is then used up, the spawn animation plays at the
 * player, and a new ChaosGuardian is stored in DraconicEvolution.ChaosGuardian and spawned. Every
 * other use of the scroll only sends the player a hint.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.entities.chaosguardian.ChaosGuardian;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.MSG;
import de.jalsalix.spigot.draconicevolution.util.DraconicAnimation;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ChaosGuardianScrollChecks implements Listener {

    @EventHandler
    public void handleChaosGuardianScrollClick(PlayerInteractEvent event){

        Player player = event.getPlayer();
        if(event.getItem() == null){
            return;
        }
        // ItemStack.equals compares the whole stack, amount included, so a stack holding more than
        // one scroll does not match.
        if(event.getItem().equals(DItems.ChaosGuardianScroll)){
            if(player.getWorld().getEnvironment() == World.Environment.THE_END){
                if(event.getAction() == Action.RIGHT_CLICK_AIR){
                    if(player.isSneaking()){
                        event.getItem().setAmount(0);
                        //Spawn Animation
                        DraconicAnimation.playChaosGuardianAnimation(player.getLocation());
                        // Assigning the static field replaces any guardian reference it held
                        // before.
                        DraconicEvolution.ChaosGuardian = new ChaosGuardian(player.getLocation(), 1, player);
                        DraconicEvolution.ChaosGuardian.spawnGuardian();

                    } else {
                        player.sendMessage(MSG.PREFIX + " §7Sneak-Click in the Air to confirm the spawning");
                    }
                } else {
                    player.sendMessage(MSG.PREFIX + " §7Sneak-Click in the Air to confirm the spawning");
                }
            } else {
                player.sendMessage(MSG.PREFIX + " §5Seems to only work in the end ...");
            }
        }
    }
}
