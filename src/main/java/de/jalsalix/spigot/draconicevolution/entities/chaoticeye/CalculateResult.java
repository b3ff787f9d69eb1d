/*
 * Final step of the idle calculate chain. It runs 20 ticks after CalculateStep and sends the owner
 * three random doubles in [0, 1), joined as text because the string on the left makes +
 * concatenate them.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.entity.Player;

class CalculateResult implements Runnable {
    private final Player player;

    final CalculateStep outer;

    CalculateResult(CalculateStep step, Player player) {
        this.outer = step;
        this.player = player;
    }


    @Override
    public void run() {
        player.sendMessage(Message.CHAOTICPREFIX + " (" + Math.random() + Math.random() + Math.random() + ")");
    }
}
