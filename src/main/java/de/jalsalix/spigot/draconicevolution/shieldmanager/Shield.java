/*
 * Keeps a per-player pool of shield points in static maps and spends it to absorb damage before
 * health. Callers set or adjust the maximum and current values through the add, set and remove
 * helpers. They start one of three repeating scheduler loops that refill the pool and show it on
 * the action bar. Damage events go to shieldDamage or shieldDamageGeneric, which cancel the hit
 * and subtract its damage while more than one point remains. Combat pauses two of the loops, the
 * four armor maps pick the refill rate, and every loop resets a negative pool to zero on its next
 * pass.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.util.HashMap;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * All members are static, so every caller shares one set of maps keyed by the Player object.
 */
public class Shield {

	/**
	 * Holds shield capacity per player. The regeneration loops create a 0 entry for a player who
	 * has none.
	 */
	public static HashMap<Player, Integer> MaxShield = new HashMap<Player, Integer>();
	/**
	 * Holds current shield points per player. The value drops below zero when a hit exceeds the
	 * remaining points, and the regeneration loops then reset it on their next pass.
	 */
	public static HashMap<Player, Integer> CurrentShield = new HashMap<Player, Integer>();
	/**
	 * Used as a set, since only key presence is checked. While a player has an entry, the join
	 * loop and the armor loop add nothing.
	 */
	public static HashMap<Player, Boolean> Combat = new HashMap<Player, Boolean>();
	/**
	 * Present for 20 ticks after wither damage drains the shield. During that time further wither
	 * hits are cancelled at no cost.
	 */
	public static HashMap<Player, Boolean> WitherCool = new HashMap<Player, Boolean>();
	/**
	 * Present for 100 ticks after the combat warning is sent. The warning therefore appears once,
	 * and later passes in that window show the shield value instead.
	 */
	public static HashMap<Player, Boolean> CombatMsg = new HashMap<Player, Boolean>();
	/**
	 * Its presence sends regenerateShieldDrac into the branches with a 25-tick delay and a 50%
	 * chance of adding a point.
	 */
	public static HashMap<Player, Boolean> SlowerRegeneration = new HashMap<Player, Boolean>();
	public static HashMap<Player, Boolean> Draconic = new HashMap<Player, Boolean>();
	/**
	 * The four armor maps are checked in the order helmet, chestplate, leggings, boots. The first
	 * one that holds the player picks the branch in both regenerateShieldDrac and shieldDamage.
	 */
	public static HashMap<Player, Boolean> DraconicHelmet = new HashMap<Player, Boolean>();
	public static HashMap<Player, Boolean> DraconicChestplate = new HashMap<Player, Boolean>();
	public static HashMap<Player, Boolean> DraconicLeggings = new HashMap<Player, Boolean>();
	public static HashMap<Player, Boolean> DraconicBoots = new HashMap<Player, Boolean>();

	/**
	 * Both branches end with amount stored for the player, so the result is the same whether or
	 * not an entry existed.
	 */
	public static void setMaxShield(Player player,Integer amount) {
		if(MaxShield.containsKey(player)) {
			MaxShield.put(player, amount);
		}else {
			MaxShield.put(player, 0);
			MaxShield.put(player,amount);
		}
	}
	
	/**
	 * A player with no maximum first gets Max 0 and Current 1, and this overwrites any current
	 * value already stored. For example, addMaxShield(p, 40) on such a player leaves Max 40 and
	 * Current 1.
	 */
	public static void addMaxShield(Player player,Integer amount) {
		if(!MaxShield.containsKey(player)) {
			MaxShield.put(player, 0);
			CurrentShield.put(player, 1);
		}
		if(MaxShield.containsKey(player)) {
			Integer Max = MaxShield.get(player);
			Max =Max + amount;
			MaxShield.put(player, Max);
		}

	}
	
	/**
	 * A missing entry counts as 0, so the first call stores amount itself. A negative amount
	 * lowers the value, and no bound is applied.
	 */
	public static void addCurrentShield(Player player,Integer amount) {
		if(CurrentShield.containsKey(player)) {
			Integer Current = CurrentShield.get(player);
			Current =Current + amount;
			CurrentShield.put(player, Current);
		}else {
			CurrentShield.put(player, 0);
			Integer Current = CurrentShield.get(player);
			Current =Current + amount;
			CurrentShield.put(player, Current);	
		}
	}	
	/**
	 * Stores amount whether or not an entry exists. There is no range check, so negative values
	 * are kept as given.
	 */
	public static void setCurrentShield(Player player,Integer amount) {
		if(CurrentShield.containsKey(player)) {
			CurrentShield.put(player, amount);
		}else {
			CurrentShield.put(player, 0);
			CurrentShield.put(player, amount);	
		}
	}	
	
	/**
	 * Does nothing for a player without a current entry. Otherwise the result is not floored: 5
	 * minus 8 stores -3, which the regeneration loops handle later.
	 */
	public static void removeCurrentShield(Player player,Integer amount) {
		if(CurrentShield.containsKey(player)) {
			Integer Current = CurrentShield.get(player);
			Current =Current - amount;
			setCurrentShield(player, Current);

		}
	}
	
	
	/**
	 * A player without a maximum first gets Max 0 and Current 1, so removing 10 then leaves Max at
	 * -10.
	 */
	public static void removeMaxShield(Player player,Integer amount) {
		if(!MaxShield.containsKey(player)) {
			MaxShield.put(player, 0);
			CurrentShield.put(player, 1);
		}
			Integer Max = MaxShield.get(player);
			Max =Max - amount;
			setMaxShield(player, Max);


	}
	
	
	/**
	 * Repeats every speed ticks. Each pass schedules the real work 10 ticks later on the main
	 * thread, and that work reads the maps as they are at that moment.
	 */
	public static void regenerateShieldJoin(Player player,Integer speed)  {
		new BukkitRunnable() {
			@Override
			public void run() {
				if(!player.isOnline()) {
					cancel();
				}
				
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

					@Override
					public void run() {
						// During combat no points are added. With at least 2 points, the first
						// pass sends the warning and sets CombatMsg, and passes in the next 100
						// ticks show the current and maximum instead; with fewer than 2 points
						// nothing is shown.
						if(Combat.containsKey(player)) {
							if(getCurrentShield(player) >= 2) {
			
								if(CombatMsg.containsKey(player)) {
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent
											.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
								}else {
									CombatMsg.put(player, true);
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
									Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
										
										@Override
										public void run() {
											if(CombatMsg.containsKey(player)) {
												CombatMsg.remove(player);
											}
											
										}
									}, 100L);
								
								}
							}
						}
						
						else {
							if(!MaxShield.containsKey(player)) {
								MaxShield.put(player, 0);
							}
							if(getMaxShield(player) == null) {
								setCurrentShield(player, 0);
							}
							if(!CurrentShield.containsKey(player)) {
								CurrentShield.put(player, 0);
							}
							
							
							// Both values are read before the steps below change anything, so the
							// action bar shows the count from before this pass's increment.
							Integer Current = CurrentShield.get(player);
							Integer Max = MaxShield.get(player);
							// A negative pool is paid out of health, with the player as the
							// damager. At -5 the player takes 2 damage and then 5 more, and only
							// then is the pool set to 0.
							if(Current < 0) {
								player.damage(2, player);
								player.damage(-Current, player);
								setCurrentShield(player, 0);
							}
							// The test uses the values read above. With Max 20 and Current 20 one
							// more point is added, giving 21, and after that the test fails. A
							// pool that was negative is still below Max here, so it ends this pass
							// at 1.
							if(Max >= Current) {
								
							addCurrentShield(player, 1);
							// No action bar is sent while the maximum is 0.
							if(Max != 0) {
								player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
										TextComponent
												.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
							}
							
						}
							}
					}
				}, 10L);

			}
		}.runTaskTimer(DraconicEvolution.getPlugin(), speed,speed);
	}
	

	
	/**
	 * Runs every 6 ticks. Each pass picks a branch from SlowerRegeneration and the first armor map
	 * that holds the player, then schedules that branch with its own delay. The 25-tick and
	 * 10-tick delays are longer than the 6-tick period, so several scheduled passes can be pending
	 * at once, and each applies its own increment. A player in none of the four armor maps gets no
	 * refill.
	 */
	public static void regenerateShieldDrac(Player player,Integer speed)  {
		new BukkitRunnable() {
			@Override
			public void run() {
				// Ends once the player has left, like the join loop.
				if(!player.isOnline()) {
					cancel();
					return;
				}
				player.getInventory();
				
				// Slower regeneration: longer delay and only every second tick adds shield
				if(SlowerRegeneration.containsKey(player)) {
					
					// The four slow branches are the same for every armor piece. Each adds one
					// point with 50% chance after 25 ticks, and each sends the action bar on every
					// pass, even when the maximum is 0.
					if(DraconicHelmet.containsKey(player)) {
						
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
					
					@Override
					public void run() {
						if(Combat.containsKey(player)) {
							if(getCurrentShield(player) >= 2) {
			
								if(CombatMsg.containsKey(player)) {
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent
											.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
								}else {
									CombatMsg.put(player, true);
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
									Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
										
										@Override
										public void run() {
											if(CombatMsg.containsKey(player)) {
												CombatMsg.remove(player);
											}
											
										}
									}, 100L);
								
								}
							}
						}
						
						else {
							if(!MaxShield.containsKey(player)) {
								MaxShield.put(player, 0);
							}
							if(getMaxShield(player) == null) {
								setCurrentShield(player, 0);
							}
							if(!CurrentShield.containsKey(player)) {
								CurrentShield.put(player, 0);
							}
							
							
							Integer Current = CurrentShield.get(player);
							Integer Max = MaxShield.get(player);
							// Unlike the join loop, this resets a negative pool to 0 without
							// damaging the player.
							if(Current < 0) {	
								setCurrentShield(player, 0);
							}
							if(Max >= Current) {
								  // Math.random() is uniform in [0, 1), so the point is added on
								  // about half of the passes.
								  if (Math.random() < 0.5){
								addCurrentShield(player, 1);}
							
							player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
										TextComponent
												.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
								
							
						}
							}
					}
				}, 25L);
				
					}
					else if(DraconicChestplate.containsKey(player)) {
						
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
					
					@Override
					public void run() {
						if(Combat.containsKey(player)) {
							if(getCurrentShield(player) >= 2) {
			
								if(CombatMsg.containsKey(player)) {
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent
											.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
								}else {
									CombatMsg.put(player, true);
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
									Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
										
										@Override
										public void run() {
											if(CombatMsg.containsKey(player)) {
												CombatMsg.remove(player);
											}
											
										}
									}, 100L);
								
								}
							}
						}
						
						else {
							if(!MaxShield.containsKey(player)) {
								MaxShield.put(player, 0);
							}
							if(getMaxShield(player) == null) {
								setCurrentShield(player, 0);
							}
							if(!CurrentShield.containsKey(player)) {
								CurrentShield.put(player, 0);
							}
							
							
							Integer Current = CurrentShield.get(player);
							Integer Max = MaxShield.get(player);
							if(Current < 0) {	
								setCurrentShield(player, 0);
							}
							if(Max >= Current) {
								  if (Math.random() < 0.5){
								addCurrentShield(player, 1);}
							
							player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
										TextComponent
												.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
								
							
						}
							}
					}
				}, 25L);
					}
					
					else if(DraconicLeggings.containsKey(player)) {
						
						Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
							
							@Override
							public void run() {
								if(Combat.containsKey(player)) {
									if(getCurrentShield(player) >= 2) {
					
										if(CombatMsg.containsKey(player)) {
											player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
													TextComponent
													.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
										}else {
											CombatMsg.put(player, true);
											player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
													TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
											Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
												
												@Override
												public void run() {
													if(CombatMsg.containsKey(player)) {
														CombatMsg.remove(player);
													}
													
												}
											}, 100L);
										
										}
									}
								}
								
								else {
									if(!MaxShield.containsKey(player)) {
										MaxShield.put(player, 0);
									}
									if(getMaxShield(player) == null) {
										setCurrentShield(player, 0);
									}
									if(!CurrentShield.containsKey(player)) {
										CurrentShield.put(player, 0);
									}
									
									
									Integer Current = CurrentShield.get(player);
									Integer Max = MaxShield.get(player);
									if(Current < 0) {	
										setCurrentShield(player, 0);
									}
									if(Max >= Current) {
										  if (Math.random() < 0.5){
										addCurrentShield(player, 1);}
									
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent
														.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
										
									
								}
									}
							}
						}, 25L);
							}

					else if(DraconicBoots.containsKey(player)) {
						
						Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
							
							@Override
							public void run() {
								if(Combat.containsKey(player)) {
									if(getCurrentShield(player) >= 2) {
					
										if(CombatMsg.containsKey(player)) {
											player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
													TextComponent
													.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
										}else {
											CombatMsg.put(player, true);
											player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
													TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
											Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
												
												@Override
												public void run() {
													if(CombatMsg.containsKey(player)) {
														CombatMsg.remove(player);
													}
													
												}
											}, 100L);
										
										}
									}
								}
								
								else {
									if(!MaxShield.containsKey(player)) {
										MaxShield.put(player, 0);
									}
									if(getMaxShield(player) == null) {
										setCurrentShield(player, 0);
									}
									if(!CurrentShield.containsKey(player)) {
										CurrentShield.put(player, 0);
									}
									
									
									Integer Current = CurrentShield.get(player);
									Integer Max = MaxShield.get(player);
									if(Current < 0) {	
										setCurrentShield(player, 0);
									}
									if(Max >= Current) {
										  if (Math.random() < 0.5){
										addCurrentShield(player, 1);}
									
									player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent
														.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
										
									
								}
									}
							}
						}, 25L);
							}
					
					
				}
				
				// Normal regeneration
				else if(DraconicHelmet.containsKey(player)) {
					
					// The normal branches use a 10-tick delay. Only the helmet scales its refill
					// with capacity; the chestplate, leggings and boots branches add a flat 1
					// point.
					Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
						
						@Override
						public void run() {
							if(Combat.containsKey(player)) {
								if(getCurrentShield(player) >= 2) {
				
									if(CombatMsg.containsKey(player)) {
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent
												.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
									}else {
										CombatMsg.put(player, true);
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
										Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
											
											@Override
											public void run() {
												if(CombatMsg.containsKey(player)) {
													CombatMsg.remove(player);
												}
												
											}
										}, 100L);
									
									}
								}
							}
							
							else {
								if(!MaxShield.containsKey(player)) {
									MaxShield.put(player, 0);
								}
								if(getMaxShield(player) == null) {
									setCurrentShield(player, 0);
								}
								if(!CurrentShield.containsKey(player)) {
									CurrentShield.put(player, 0);
								}
								
								
								Integer Current = CurrentShield.get(player);
								Integer Max = MaxShield.get(player);
								if(Current < 0) {	
									setCurrentShield(player, 0);
								}
								if(Max >= Current) {
									
								// Uses integer division. Max 120 gives 2 points per pass, and any
								// maximum below 60 gives 0, so a helmet wearer with a small pool
								// does not refill here.
								addCurrentShield(player, getMaxShield(player) / 60);

								player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent
													.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
									
							}
								}
						}
					}, 10L);
						}
				
				else if(DraconicChestplate.containsKey(player)) {
					
					// Chestplate branch. It is the first choice when the player has no helmet
					// entry.
					Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
						
						@Override
						public void run() {
							if(Combat.containsKey(player)) {
								if(getCurrentShield(player) >= 2) {
				
									if(CombatMsg.containsKey(player)) {
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent
												.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
									}else {
										CombatMsg.put(player, true);
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
										Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
											
											@Override
											public void run() {
												if(CombatMsg.containsKey(player)) {
													CombatMsg.remove(player);
												}
												
											}
										}, 100L);
									
									}
								}
							}
							
							else {
								if(!MaxShield.containsKey(player)) {
									MaxShield.put(player, 0);
								}
								if(getMaxShield(player) == null) {
									setCurrentShield(player, 0);
								}
								if(!CurrentShield.containsKey(player)) {
									CurrentShield.put(player, 0);
								}
								
								
								Integer Current = CurrentShield.get(player);
								Integer Max = MaxShield.get(player);
								if(Current < 0) {	
									setCurrentShield(player, 0);
								}
								if(Max >= Current) {
									
								addCurrentShield(player,	1);

								player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent
													.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
									
							}
								}
						}
					}, 10L);
						}
				
				else if(DraconicLeggings.containsKey(player)) {
					
					Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
						
						@Override
						public void run() {
							if(Combat.containsKey(player)) {
								if(getCurrentShield(player) >= 2) {
				
									if(CombatMsg.containsKey(player)) {
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent
												.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
									}else {
										CombatMsg.put(player, true);
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
										Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
											
											@Override
											public void run() {
												if(CombatMsg.containsKey(player)) {
													CombatMsg.remove(player);
												}
												
											}
										}, 100L);
									
									}
								}
							}
							
							else {
								if(!MaxShield.containsKey(player)) {
									MaxShield.put(player, 0);
								}
								if(getMaxShield(player) == null) {
									setCurrentShield(player, 0);
								}
								if(!CurrentShield.containsKey(player)) {
									CurrentShield.put(player, 0);
								}
								
								
								Integer Current = CurrentShield.get(player);
								Integer Max = MaxShield.get(player);
								if(Current < 0) {	
									setCurrentShield(player, 0);
								}
								if(Max >= Current) {
									
								addCurrentShield(player,	1);

								player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent
													.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
									
							}
								}
						}
					}, 10L);
						}
				
				else if(DraconicBoots.containsKey(player)) {
					
					Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
						
						@Override
						public void run() {
							if(Combat.containsKey(player)) {
								if(getCurrentShield(player) >= 2) {
					
									if(CombatMsg.containsKey(player)) {
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent
												.fromLegacyText("§aShield §7" + getCurrentShield(player) + " §e/ §7" + getMaxShield(player)));
									}else {
										CombatMsg.put(player, true);
										player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
												TextComponent.fromLegacyText("§cCant regenerate Shield while in combat"));
										Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
											
											@Override
											public void run() {
												if(CombatMsg.containsKey(player)) {
													CombatMsg.remove(player);
												}
												
											}
										}, 100L);
									
									}
								}
							}
							
							else {
								if(!MaxShield.containsKey(player)) {
									MaxShield.put(player, 0);
								}
								if(getMaxShield(player) == null) {
									setCurrentShield(player, 0);
								}
								if(!CurrentShield.containsKey(player)) {
									CurrentShield.put(player, 0);
								}
								
								
								Integer Current = CurrentShield.get(player);
								Integer Max = MaxShield.get(player);
								if(Current < 0) {	
									setCurrentShield(player, 0);
								}
								if(Max >= Current) {
									
								addCurrentShield(player,	1);

								player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
											TextComponent
													.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));
									
							}
								}
						}
					}, 10L);
						}
				
				}
				
		}.runTaskTimer(DraconicEvolution.getPlugin(), 6L, 6L);
	}
	
	/**
	 * Has no combat check, ends once the player has left, and uses a strict Max > Current test.
	 * Regeneration therefore stops exactly at the maximum.
	 */
	public static void regenerateShieldOnReload(Player player,Integer speed) {
			new BukkitRunnable() {
			@Override
			public void run() {
				if(!player.isOnline()) {
					cancel();
					return;
				}
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

					@Override
					public void run() {
					
							if(!MaxShield.containsKey(player)) {
								MaxShield.put(player, 0);
							}
							if(!CurrentShield.containsKey(player)) {
								CurrentShield.put(player, 0);
							}
						
							
							// As in the join loop, a negative pool costs the player 2 damage plus
							// its own magnitude before it is reset to 0.
							Integer Current = CurrentShield.get(player);
							Integer Max = MaxShield.get(player);
							if(Current < 0) {
								player.damage(2, player);
								player.damage(-Current, player);
								setCurrentShield(player, 0);
							}
							// The bar shows the value from before the increment. With Max 20, the
							// last message reads 19 / 20 while the pool becomes 20; after that
							// nothing more is added or shown.
							if(Max > Current) {
							addCurrentShield(player, 1);
							player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
									TextComponent
											.fromLegacyText("§aShield §7" + Current + " §e/ §7" + Max));}
						
					}
				}, 10L);

			}

		}.runTaskTimer(DraconicEvolution.getPlugin(), speed, speed);
	}
	


	
	/**
	 * Does nothing unless the player has both a current and a maximum entry. With more than 1
	 * point, the hit is cancelled and its raw damage is cut to an int and subtracted, so 7.8 takes
	 * 7, and the pool may go negative. Otherwise the hit applies, unless its final damage reaches
	 * current health; in that case an emerald plus any armor entry absorbs it.
	 */
	public static void shieldDamage(Player player, EntityDamageByEntityEvent event) {
		if(!CurrentShield.containsKey(player)) { return;}
		if(!MaxShield.containsKey(player)) { return;}
			Integer Current = CurrentShield.get(player);
			if(Current > 1) {
				event.setCancelled(true);
				Integer Damage = (int)event.getDamage();
				removeCurrentShield(player, Damage);
				// The pitch is worked out after the subtraction and grows with the fraction left.
				// With 30 of 60 left it is 0.5 + 0.5 = 1.0, and an empty pool gives 0.5.
				player.playSound(player.getLocation(), 
						XSound.BLOCK_END_PORTAL_FRAME_FILL.parseSound(), 100, ((float)getCurrentShield(player) / (float)getMaxShield(player)) + 0.5f);
				
			}else {
				// A fatal hit is survived by using up one emerald from the inventory
				if(player.getHealth() <= event.getFinalDamage()) {
					if(player.getInventory().contains(XMaterial.EMERALD.parseMaterial())) {
						if(DraconicHelmet.containsKey(player)){
							player.playSound(player.getLocation(), XSound.BLOCK_ANVIL_PLACE.parseSound(), 100, 0.1f);
							player.sendMessage("§4Warning! Critical damage detected");
							// Health is set to 1, the zero-damage call runs, and then health is
							// set to 0.5. The player ends the hit at 0.5 health whatever the
							// incoming damage was.
							player.setHealth(1);
							player.damage(0);
							player.setHealth(0.5);
							// Only the helmet branch adds absorption, with a duration of 2 ticks
							// and amplifier 2.
							player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,2,2));
							event.setCancelled(true);
							// Scans stacks in inventory order and takes one emerald from the first
							// matching stack. The break keeps later stacks untouched, so exactly
							// one emerald is spent per saved hit.
							for(ItemStack item : player.getInventory().getContents()) {
								if(item != null) {
									if(item.getType() == XMaterial.EMERALD.parseMaterial()) {
										item.setAmount(item.getAmount() - 1);
										break;
									}
								}
							}
						}		
						
						else if(DraconicChestplate.containsKey(player)){
							player.playSound(player.getLocation(), XSound.BLOCK_ANVIL_PLACE.parseSound(), 100, 0.1f);
							player.sendMessage("§4Warning! Critical damage detected");
							player.setHealth(1);
							player.damage(0);
							player.setHealth(0.5);
							event.setCancelled(true);
							for(ItemStack item : player.getInventory().getContents()) {
								if(item != null) {
									if(item.getType() == XMaterial.EMERALD.parseMaterial()) {
										item.setAmount(item.getAmount() - 1);
										break;
									}
								}
							}
						}		
						
						else if(DraconicLeggings.containsKey(player)){
							player.playSound(player.getLocation(), XSound.BLOCK_ANVIL_PLACE.parseSound(), 100, 0.1f);
							player.sendMessage("§4Warning! Critical damage detected");
							player.setHealth(1);
							player.damage(0);
							player.setHealth(0.5);
							event.setCancelled(true);
							for(ItemStack item : player.getInventory().getContents()) {
								if(item != null) {
									if(item.getType() == XMaterial.EMERALD.parseMaterial()) {
										item.setAmount(item.getAmount() - 1);
										break;
									}
								}
							}
						}		
						
						else if(DraconicBoots.containsKey(player)){
							player.playSound(player.getLocation(), XSound.BLOCK_ANVIL_PLACE.parseSound(), 100, 0.1f);
							player.sendMessage("§4Warning! Critical damage detected");
							player.setHealth(1);
							player.damage(0);
							player.setHealth(0.5);
							event.setCancelled(true);
							for(ItemStack item : player.getInventory().getContents()) {
								if(item != null) {
									if(item.getType() == XMaterial.EMERALD.parseMaterial()) {
										item.setAmount(item.getAmount() - 1);
										break;
									}
								}
							}
						}		
						
						else{
							// Without an armor entry the emerald is not spent, and the fatal hit
							// goes through.
							event.setCancelled(false);
						}
					}else {
			
					event.setCancelled(false);}
				}else {
				
				event.setCancelled(false);}
			}

	}
	
	
	
	
	
	/**
	 * Handles only fall, wither, block explosion and drowning damage; every other cause leaves the
	 * event untouched. The player needs a CurrentShield entry before this runs, because the value
	 * is unboxed with no presence check. For each handled cause, a player with more than 1 point
	 * has the hit cancelled and the truncated damage subtracted.
	 */
	public static void shieldDamageGeneric(Player player, EntityDamageEvent event) {
		if(event.getCause() == DamageCause.FALL) {
			
			Integer Current = CurrentShield.get(player);
			if(Current > 1) {
				event.setCancelled(true);
				Integer Damage = (int)event.getDamage();
				removeCurrentShield(player, Damage);
				player.playSound(player.getLocation(), 
						XSound.ENTITY_ILLUSIONER_CAST_SPELL.parseSound(), 100, 3);
				
			}else {
				
				event.setCancelled(false);}
			
			}
		else if(event.getCause() == DamageCause.WITHER) {
			
			Integer Current = CurrentShield.get(player);
			if(Current > 1) {
				
				// Wither damage only drains the shield once per second
				if(WitherCool.containsKey(player)) {
					event.setCancelled(true);
				}else {
				
				
				event.setCancelled(true);
				WitherCool.put(player, true);
				removeCurrentShield(player, (int)event.getDamage());
				player.playSound(player.getLocation(), 
						XSound.ENTITY_WITHER_SKELETON_HURT.parseSound(), 100, 3);
				// Clears the cooldown after 20 ticks. However often wither damage arrives, the
				// shield is drained at most once in each 20-tick window.
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
					
					@Override
					public void run() {
					WitherCool.remove(player);
						
					}
				}, 20L);
			}}else {
				
				event.setCancelled(false);}
			
			}
		else if(event.getCause() == DamageCause.BLOCK_EXPLOSION) {
			
			// Block explosion damage is subtracted in full, with no cooldown, and plays the same
			// sound as wither.
			Integer Current = CurrentShield.get(player);
			if(Current > 1) {
				
				event.setCancelled(true);
				removeCurrentShield(player, (int)event.getDamage());
				player.playSound(player.getLocation(), 
						XSound.ENTITY_WITHER_SKELETON_HURT.parseSound(), 100, 3);
				
				}else {
					
					event.setCancelled(false);}
				
				}	else if(event.getCause() == DamageCause.DROWNING) {
					
					// Drowning has no else branch. With 1 point or fewer the event is left as it
					// arrived instead of being set uncancelled as the other causes are.
					Integer Current = CurrentShield.get(player);
					if(Current > 1) {
					event.setCancelled(true);
					removeCurrentShield(player, (int)event.getDamage());
					player.playSound(player.getLocation(), 
							XSound.BLOCK_BUBBLE_COLUMN_BUBBLE_POP.parseSound(), 100, 1);
					
					
				}	
			}
		
	}
	
	/**
	 * Returns null, not 0, for a player without an entry. Callers that compare or print the result
	 * must allow for that.
	 */
	public static Integer getMaxShield(Player player) {
		if(MaxShield.containsKey(player)) {
			return MaxShield.get(player);
		}
		return null;
		
	}
	
	/**
	 * Returns null for a missing entry, the same way getMaxShield does. The combat checks in the
	 * loops compare this result with 2 directly.
	 */
	public static Integer getCurrentShield(Player player) {
		if(CurrentShield.containsKey(player)) {
			return CurrentShield.get(player);
		}
		return null;
		
	}
	
	/**
	 * Checks presence only, so a stored value of 0 or less still counts.
	 */
	public static boolean hasMaxShield(Player player) {
		if(MaxShield.containsKey(player)) {
			return true;
		}
		return false;
		
	}
	
	public static boolean hasCurrentShield(Player player) {
		if(CurrentShield.containsKey(player)) {
			return true;
		}
		return false;
		
	}
	
	public static void spawnBaseHolo(Player player,String text, Integer duartion) {
		// Spawned far above the player, then moved to them so the spawn is not visible
		Location LOCA = player.getLocation();
		LOCA = LOCA.add(0, 100, 0);
		// Location.add changes LOCA in place and returns it. The step effect below plays at the
		// player's real location, not at the raised spawn point.
		ArmorStand HOLO = (ArmorStand) (player.getLocation().getWorld().spawnEntity(LOCA, EntityType.ARMOR_STAND));
		HOLO.getWorld().playEffect(player.getLocation(), Effect.STEP_SOUND, XMaterial.REDSTONE_BLOCK.parseMaterial());
        HOLO.setVisible(false);
        HOLO.setInvulnerable(true);
        HOLO.setCustomNameVisible(true);
        HOLO.setCustomName("§c-" + text);
        HOLO.setAI(false);
        HOLO.setSmall(true);
        HOLO.setGravity(false);
       // After 5 ticks the stand moves to the player. Two ticks later it rises once by 0.05
       // blocks.
       Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
		
		@Override
		public void run() {
			   HOLO.teleport(player);	 
			   Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
				
				@Override
				public void run() {
					HOLO.teleport(HOLO.getLocation().add(0, 0.05, 0));
					
				}
			}, 2);
		}
	}, 5);
        // Removal is counted in duartion ticks from the call, not from the end of the teleport
        // chain. With duartion below 5 it fires before the stand reaches the player. The stand is
        // raised 100 blocks and then its health is set to 0.
        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
			
			@Override
			public void run() {
				Location LOC = HOLO.getLocation() ;
				LOC.add(0, 100, 0);
			  HOLO.teleport(LOC);
			  HOLO.setHealth(0);
				
			}
		},duartion);
        
	}
	
	
	

}
