/*
 * Last step of the scan chain, run 80 ticks after the message. It sends the owner every entity
 * within 10 blocks horizontally and 5 vertically of the eye, printed in the list's default text
 * form.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

class ScanResult implements Runnable {
    private final Player player;
    private final Entity entity;

    final ScanReveal outer;


    ScanResult(ScanReveal reveal, Player player, Entity entity) {
        this.outer = reveal;
        this.player = player;
        this.entity = entity;
    }


    @Override
    public void run() {
        player.sendMessage(Message.CHAOTICPREFIX + " §7Found:" + entity.getNearbyEntities(10, 5, 10));
    }
}
