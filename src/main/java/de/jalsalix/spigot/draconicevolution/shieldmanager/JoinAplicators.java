/*
 * When a player joins, calls two Shield regeneration routines in order: first regenerateShieldJoin
 * with 40, then regenerateShieldDrac with null.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinAplicators implements Listener {

    @EventHandler
    public void handleRegeneratePlayerShield(PlayerJoinEvent event){
        Shield.regenerateShieldJoin(event.getPlayer(),40);
        Shield.regenerateShieldDrac(event.getPlayer(), null);
    }

}
