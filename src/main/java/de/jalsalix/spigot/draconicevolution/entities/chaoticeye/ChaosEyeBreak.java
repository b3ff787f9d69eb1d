/*
 * Lets the owner take back a placed chaos eye by hitting it. Each entity-on-entity damage event is
 * checked against Eye.ChaosEyeList. The damager's UUID is then compared with the owner that
 * Eye.PlayerEyeSave stores for that entity. The owner gets the eye item back and the entity is
 * unregistered and removed; any other player only gets a message.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class ChaosEyeBreak implements Listener {

    @EventHandler
    public void handleChaosBreak(EntityDamageByEntityEvent e){
        if(Eye.ChaosEyeList.contains(e.getEntity().getUniqueId())){
            // Compared by UUID with the stored owner, so the owner still counts after joining
            // again.
            if(e.getDamager().getUniqueId().equals(Eye.PlayerEyeSave.get(e.getEntity()).getUniqueId())){
                if(e.getDamager() instanceof Player){
                    Player pl = (Player) e.getDamager();
                    // The item is handed back before the eye is unregistered and despawned; what
                    // does not fit is dropped at the player.
                    for(ItemStack left : pl.getInventory().addItem(new ItemStack[]{DItems.createChaosEye()}).values()){
                        pl.getLocation().getWorld().dropItem(pl.getLocation(), left);
                    }
                    Eye.removeChaosEye(e.getEntity(), pl);
                    // A volume above 1 widens the distance at which the sound is heard, and pitch
                    // 2f is the highest pitch.
                    pl.playSound(pl.getLocation(), XSound.BLOCK_ANVIL_BREAK.parseSound(), 100f, 2f);
                    e.getEntity().remove();
                }
                else {
                    // A non-player damager whose UUID matches the owner only gets a console log,
                    // and the eye stays registered.
                    Bukkit.getConsoleSender().sendMessage("§c[§7Draconic Evolution§c] §7Could not handleChaosBreak propely ...");
                }
            }
            else {
                // A non-player damager that is not the owner is ignored without any message.
                if(e.getDamager() instanceof Player){
                    Player pl = (Player) e.getDamager();
                    pl.sendMessage(Message.PREFIX + " §7This is not your §6Chaotic Eye");
                }
            }
        }
    }
}
