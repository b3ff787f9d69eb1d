/*
 * Replaces a player's death message with a random themed line when a chaos guardian is near the
 * body. The listener scans a box reaching 50 blocks each way from the player. The count flag lets
 * only the first matching dragon pick a message, so several guardians nearby still produce one
 * message.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaosguardian;

import java.util.Random;

import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class ChaosGuardianPlayerDeath implements Listener {
	
	@EventHandler
	public void handlePlayerKill(PlayerDeathEvent event) {
		Player player = event.getEntity();
		int count = 0;
		// When no ender dragon named as a chaos guardian is in range, the event keeps its default
		// message.
		for(Entity en : player.getNearbyEntities(50, 50, 50)) {
			if(en instanceof EnderDragon) {
				EnderDragon dragon = (EnderDragon) en;
				if(ChaosGuardian.isChaosGuardian(dragon)) {
					// count is 0 only for the first guardian found; once it is raised, later
					// guardians in the loop are skipped.
					if(count == 0) {
						count = count + 1;
						Random rand = new Random();
						// nextInt(12) yields 0 through 11, and every value has its own branch
						// below, so a message is always set; for example 3 gives the Godslayer
						// line with the player's name.
						int num = rand.nextInt(12);
						if(num == 0) {
							event.setDeathMessage(player.getName() + " was crushed by enormus void energy");
						} else {
							if(num == 1) {
								event.setDeathMessage(player.getName() + " was sucked and crushed in the oblivion");
							} else {
								if(num == 2) {
									event.setDeathMessage(player.getName() + " was slain by the Dragon God");
								} else {
									if(num == 3) {
										event.setDeathMessage("The Godslayer " + player.getName() + " was slain by the §6Chaos Guardian");
									}
									else {
										if(num == 4) {
											event.setDeathMessage(player.getName() + " was deconstructed by the collapse of Alpha Centauri");
										} else {
											if(num == 5) {
												event.setDeathMessage(player.getName() + " was sucked into Sagitarius A and removed from the world");
											} else {
												if(num == 6) {
													event.setDeathMessage(player.getName() + " broke down into individual parts");
												} else {
													if(num == 7) {
														event.setDeathMessage(player.getName() + "'s atoms have been dissolved into quarks");
													} else {
														if(num == 8) {
															event.setDeathMessage(player.getName() + " was scattered in particles at atomic level");
														} else {
															if(num == 9) {
																event.setDeathMessage(player.getName() + " was destroyed by pure chaos");
															} else {
																if(num == 10) {
																	event.setDeathMessage(player.getName() + " was shredded into pieces");
																} else {
																	if(num == 11) {
																		event.setDeathMessage(player.getName() + " was kicked out of bed by the Chaos Guardian");
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}					
				}
			}
		}
	}
	
	
}
