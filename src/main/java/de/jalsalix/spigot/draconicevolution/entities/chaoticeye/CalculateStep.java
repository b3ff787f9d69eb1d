package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class CalculateStep implements Runnable {
    private final Player player;

     final IdleTask outer;



    CalculateStep(IdleTask outer, Player player) {
        this.outer = outer;
        this.player = player;
    }


    @Override
    public void run() {
        player.sendMessage(Message.CHAOTICPREFIX + " §7Error : Cannot calculate 0 : 0");
        // The step is scheduled as a plain delayed task and is not added to EyeTasks, so removing
        // the eye does not cancel it.
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new CalculateResult(this, player), 20);
    }
}
