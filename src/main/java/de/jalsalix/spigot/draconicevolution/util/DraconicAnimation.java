/*
 * Runs the plugin's scripted in-world item effects. Each static method spawns temporary armor
 * stands, falling blocks or TNT, then uses the Bukkit scheduler's sync delayed and repeating tasks
 * to animate them, hand out or drop items, and remove them. All timing is in server ticks.
 * Repeating task ids are kept in local variables so that a later delayed task can cancel them.
 * Shared state lives in static members of DraconicHash, AwakenPlaced and DraconicEvolution, and
 * two methods write flags into the player save config. craftingAwakenerAnimation and
 * craftAwakenedPiece take a falling block from the caller and give the items directly when it is
 * null.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * Has only static methods and no fields. Every task is scheduled with the sync scheduler calls, so
 * all the animation code runs on the main server thread.
 */
public class DraconicAnimation {

	
	/**
	 * Shows a small invisible stand labeled DRAGON HEART at the dead entity and spins it for 300
	 * ticks, then hands out the heart. player may be null, and the event is only read for its
	 * entity's location.
	 */
	public static void playDragonHeartAnimation(Player player , EntityDeathEvent event) {
		
		Location loc = event.getEntity().getLocation();
		
		ArmorStand HOLO = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		
		HOLO.setInvulnerable(true);
		HOLO.setGravity(false);
		HOLO.setVisible(false);
		
		HOLO.setItemInHand(DItems.GoldBlock);
		HOLO.setCustomNameVisible(true);
		HOLO.setCustomName("§6DRAGON HEART");
		
		HOLO.setArms(true);
		// EulerAngle takes radians, so 12 is almost two full turns. This start pose only serves as
		// the base for the per-tick increments below.
		HOLO.setRightArmPose(new EulerAngle(0, 12, 0));
		
		HOLO.setSmall(true);
		
		
		// Runs every tick, starting after 1 tick. Its id is kept in a local so the 300-tick task
		// can cancel it; without that it would keep updating the stand after the stand dies.
		int dragonTask =  Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin() , new Runnable() {

			@Override
			public void run() {
				
				HOLO.getLocation().getWorld().spawnParticle(Particle.SPELL_WITCH, HOLO.getLocation(), 1);
				
				// Each tick adds 0.1 rad to the arm's x angle and subtracts 0.1 rad from z. Over
				// the 300-tick life that is 30 rad each way, about 4.8 turns.
				HOLO.setRightArmPose(HOLO.getRightArmPose().add(0.1D , 0D , -0.1D));
				
				HOLO.getCustomName();
			}
			
		} , 1L , 1L);
		
		
		// 300 ticks is 15 seconds at the normal 20 ticks per second.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {
				HOLO.getLocation().getWorld().spawnParticle(Particle.FLAME, HOLO.getLocation(), 50);
				
				// Setting health to 0 kills the stand instead of calling remove().
				HOLO.setHealth(0);
				
				// With no player, the heart drops at the dead entity's location. Otherwise it goes
				// straight into the inventory, and whatever addItem cannot fit drops at the player.
				if (player==null) {
					event.getEntity().getLocation().getWorld().dropItem(event.getEntity().getLocation(), DItems.DragonHeart);
				}
				else {
					player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 100F, 1F);
					// addItem returns the stacks that did not fit, keyed by argument index, so
					// this loop drops only the overflow.
					for (ItemStack left : player.getInventory().addItem(DItems.DragonHeart).values()) {
						player.getLocation().getWorld().dropItem(player.getLocation(), left);
					}
				}
				// Cancelled in the same tick the stand dies, so the spin task never runs against
				// the dead stand.
				Bukkit.getServer().getScheduler().cancelTask(dragonTask);
			}
			
		}, 300L);
		
		
	}
	
	/**
	 * Drops one Draconium Dust at loc 15 ticks after the call. The task keeps the caller's
	 * Location object, so the drop uses whatever coordinates it holds by then.
	 */
	public static void dropDraconium(Location loc) {
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {
				
				loc.getWorld().dropItem(loc, DItems.DraconiumDust);
				
			}
			
		}, 15L);
		
	}

	/**
	 * After 20 ticks, spawns a stand at loc, sets its health to 0 and then sets its held item. No
	 * task id is kept, so nothing can cancel this task.
	 */
	public static void playChaosGuardianAnimation(Location loc) {
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {
				
				ArmorStand stand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
				stand.setHealth(0);
				stand.setItemInHand(DItems.ChorusFlower);
				
			}
			
		}, 20L);
		
	}

	/**
	 * Places a floating emerald block and a labeled stand for the player. It keeps them alive and
	 * animated, then after 1000 ticks tears them down and gives the Awakener item back.
	 */
	public static void awakenerPlace(Location loc , Player player) {
		
		ArmorStand AWK = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		
		// The byte argument is passed straight to spawnFallingBlock as the legacy block data
		// value.
		FallingBlock BLK = loc.getWorld().spawnFallingBlock(loc, XMaterial.EMERALD_BLOCK.parseMaterial(), (byte) 6);
		BLK.setGravity(false);
		
		BLK.setInvulnerable(true);
		BLK.setGlowing(true);
		BLK.setHurtEntities(false);
		
		// Zero velocity with gravity off keeps the block hanging where it spawned.
		BLK.setVelocity(new Vector(0, 0 , 0));
		
		// Stored per player so other code can look up the placed block. The 1000-tick task below
		// removes this entry.
		DraconicHash.AwakenerBlockSave.put(player, BLK);
		
		// Every 10 ticks, starting at tick 10, resets the block's lived ticks to 1. This keeps the
		// floating block young for as long as this task runs.
		int repeater = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {

				BLK.setTicksLived(1);
				
			}
			
		}, 10 , 10);
		
		// Resets the age once right away, because the repeater's first run is 10 ticks off.
		BLK.setTicksLived(1);
		
		AWK.setVisible(false);
		AWK.setCustomNameVisible(true);
		AWK.setCustomName("§6AWAKENER");
		AWK.setInvulnerable(true);
		AWK.setSmall(false);
		AWK.setGravity(false);
		AWK.setSilent(true);
		
		// Stored per player next to the block entry, keyed the same way.
		DraconicHash.AwakenerHoloSave.put(player, AWK);
		
		
		// Adds 5 rad to the z angle of the default arm pose before the spin starts.
		AWK.setRightArmPose(AWK.getRightArmPose().add(0D , 0D , 5D));
		
		// Runs every tick: it sets the chorus flower again and turns the arm by -0.001, 0.01,
		// -0.01 rad. Over the 1000 ticks before cancellation, that totals -1, 10 and -10 rad.
		int spinTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {

				AWK.setItemInHand(DItems.ChorusFlower);
				AWK.setRightArmPose(AWK.getRightArmPose().add(-0.001D , 0.01D , -0.01D));
				
			}
			
		}, 1 , 1);
		
		// Location.add changes loc in place and returns it, so loc now sits 0.25 higher. AWK and
		// BLK have already spawned at the old height.
		loc=loc.add(0,0.25D,0);
		
		// A second, small stand that only carries the hit hint as its name.
		ArmorStand AWK2 = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		
		AWK2.setSmall(true);
		AWK2.setVisible(false);
		AWK2.setInvulnerable(true);
		AWK2.setGravity(false);
		AWK2.setCustomNameVisible(true);
		AWK2.setCustomName("§aHit §7to open the §6Awakener");
	
		// After 100 ticks (5 seconds), the hint stand is teleported to 0, 0, 0 in the world named
		// "world" and killed there.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {

				Location kill = new Location(Bukkit.getWorld("world"), 0D , 0D , 0D , 0 , 0);
				
				AWK2.teleport(kill);
				AWK2.setHealth(0D);
				
			}
		
		}, 100L);
		
		
		// Order matters here: spinTask is cancelled before the stand is killed, and repeater is
		// cancelled after setTicksLived(100000). Setting the lived ticks that high makes the
		// non-dropping block expire once it is no longer reset.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin() , new Runnable() {

			@Override
			public void run() {
				
				// Runs 1000 ticks (50 seconds) after placement. It stops the spin, kills the
				// stand, lets the block expire, gives the Awakener item back and clears the
				// player's saved state.
				Location LAST = AWK.getLocation();
				
				Bukkit.getScheduler().cancelTask(spinTask);
				
				LAST.getWorld().spawnParticle(Particle.SPELL_WITCH, LAST, 20);
				AWK.setHealth(0D);
				
				BLK.setDropItem(false);
				BLK.setTicksLived(100000);
				
				player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 100F, 1F);

				DraconicItem.giveItemStack(player, DItems.Awakener);
				
				Bukkit.getScheduler().cancelTask(repeater);
				
				DraconicHash.AwakenerBlockSave.remove(player);
				
				// Both branches return. The name is removed only when present, so a player who was
				// never added passes through without error.
				if (AwakenPlaced.AwakenPlaced.contains(player.getName())) {
					AwakenPlaced.AwakenPlaced.remove(player.getName());
					return;
				}
				else {
					return;
				}
				
			}
			
		} , 1000L);
		
	}
	
	/**
	 * Plays the crafting burst around the player's placed Awakener block, then swaps everything
	 * for a display stand. It may also wake the Chaos Guardian. A null cblock skips the animation
	 * and drops the result at the player.
	 */
	public static void craftingAwakenerAnimation(Player player , FallingBlock cblock , ArmorStand Holo) {
		
		if (cblock==null) {
			
			dropAwakenedDraconium(player.getLocation(), player);
			player.sendMessage(Message.PREFIX + " §7Could not find any Awakener placed ... continue anyways");
		
		}
		else {
		
		// All four redstone blocks start inside the center block. They differ only in the velocity
		// they are given below.
		FallingBlock block1 = cblock.getLocation().getWorld().spawnFallingBlock(cblock.getLocation(), XMaterial.REDSTONE_BLOCK.parseMaterial() , (byte) 0);
		FallingBlock block2 = cblock.getLocation().getWorld().spawnFallingBlock(cblock.getLocation(), XMaterial.REDSTONE_BLOCK.parseMaterial() , (byte) 0);
		FallingBlock block3 = cblock.getLocation().getWorld().spawnFallingBlock(cblock.getLocation(), XMaterial.REDSTONE_BLOCK.parseMaterial() , (byte) 0);
		FallingBlock block4 = cblock.getLocation().getWorld().spawnFallingBlock(cblock.getLocation(), XMaterial.REDSTONE_BLOCK.parseMaterial() , (byte) 0);
		
		block1.setDropItem(false);
		block1.setGravity(false);
		block1.setInvulnerable(true);
		block1.setHurtEntities(false);
		
		block2.setDropItem(false);
		block2.setGravity(false);
		block2.setInvulnerable(true);
		block2.setHurtEntities(false);
		
		block3.setDropItem(false);
		block3.setGravity(false);
		block3.setInvulnerable(true);
		block3.setHurtEntities(false);
	
		block4.setDropItem(false);
		block4.setGravity(false);
		block4.setInvulnerable(true);
		block4.setHurtEntities(false);
		
		// Each block rises at 0.5 and moves out at 0.25 along one axis (-x, +x, +z, -z in order),
		// which gives a cross-shaped burst.
		block1.setVelocity(new Vector(-0.25D , 0.5D , 0D));
		block2.setVelocity(new Vector(0.25D  , 0.5D , 0D));
		block3.setVelocity(new Vector(0D, 0.5D , 0.25D));
		block4.setVelocity(new Vector(0D, 0.5D ,-0.25D));
		
		cblock.getLocation().getWorld().spawnParticle(Particle.CRIT_MAGIC, cblock.getLocation(), 200);
	
		player.playSound(player.getLocation(), XSound.ENTITY_EVOKER_CAST_SPELL.parseSound(), 100f, 0.1f);
	
		player.sendMessage(Message.PREFIX + " §7Crafting Awakened Draconium ...");
		
		// The center block itself lifts more slowly, at 0.25, so the outer blocks pull away from
		// it.
		cblock.setVelocity(new Vector(0D, 0.25D , 0D));
	
		// All cleanup and the display happen 100 ticks (5 seconds) later, at the center block's
		// position at that time.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin() , new Runnable() {

			@Override
			public void run() {
				
				ArmorStand display = (ArmorStand) cblock.getLocation().getWorld().spawnEntity(cblock.getLocation(), EntityType.ARMOR_STAND);
				display.setItemInHand(DItems.AwakenedDraconium);
				
				display.setInvulnerable(true);
				display.setGravity(false);
				display.setCollidable(false);
				display.setArms(true);
				display.setVisible(false);
				display.setCustomNameVisible(true);
				display.setSmall(true);
				display.setCustomName("§6AWAKENED DRACONIUM");
				
				display.setRightArmPose(display.getRightArmPose().add(80D, 9D, 0D));
				
				// Removes the four burst blocks, the center block and the caller's Holo stand.
				// Holo must be non-null on this path.
				block1.remove();
				block2.remove();
				block3.remove();
				block4.remove();
				
				cblock.remove();
				
				Holo.getLocation().getWorld().playEffect(Holo.getLocation(), Effect.SMOKE, 10);
				Holo.remove();
				

				// A fuse of 0 makes the TNT go off on its next tick at the display's spot. No
				// yield is set here.
				display.getLocation().getWorld().spawn(display.getLocation() , TNTPrimed.class).setFuseTicks(0);
				// Clears the block at the display's position.
				display.getLocation().getBlock().setType(XMaterial.AIR.parseMaterial());
				display.getLocation().getWorld().playEffect(display.getLocation(), Effect.STEP_SOUND, 20);
				
				
				
				// A fixed location in the player's world. cleared is four blocks below it and one
				// toward -z; hblock is one below, in that same column.
				Location Dragon = new Location(player.getWorld(), -4663D , 78D , -8018D , 0 , 0);
				
				Block cleared = new Location(Dragon.getWorld() , Dragon.getX() , Dragon.getY() - 4 , Dragon.getZ()-1 , 0 , 0).getBlock();
				Block hblock = new Location(Dragon.getWorld() , Dragon.getX() , Dragon.getY() - 1 , Dragon.getZ()-1 , 0 , 0).getBlock();
				
				cleared.setType(XMaterial.AIR.parseMaterial());
				
				// The guardian only reacts when hblock is a dragon head. Any other block ends the
				// task after the air clearing above.
				if (hblock.getType()==XMaterial.DRAGON_HEAD.parseMaterial()) {
					
					DraconicEvolution.ChaosGuardian.getNPC().setAggressive(true);
					// ChaosGuardianPoints must hold an entry for every index randomInt(10) can
					// return, or get() fails here.
					DraconicEvolution.ChaosGuardian.getNPC().moveTo(DraconicHash.ChaosGuardianPoints.get(DraconicEvolution.randomInt(10)));
					
					// Thirty ticks later, the guardian is respawned at another fixed location and
					// the flags are set.
					Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin() , new Runnable() {

						@Override
						public void run() {
							AwakenPlaced.AwakedPlaced = true;
							
							DraconicEvolution.ChaosGuardian.getNPC().despawn();
							DraconicEvolution.ChaosGuardian.getNPC().spawn(new Location(player.getWorld() , -4663 , 59 , -8011, 0, 0));
						
							// Writes the path "ChaosGuardian.<player name>.Encounter" to true in
							// the player save config.
							DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig().set("ChaosGuardian."+player.getName()+".Encounter", true);
						}
					
					} , 30L);
						
						
				}
				else {
					return;
				}
			}
		
		}, 100L);
		
        return;
	}
	}
	
	/**
	 * Drops Awakened Draconium at loc on a one-second chain, and shows a labeled stand there for
	 * the first 200 ticks.
	 */
	public static void dropAwakenedDraconium(Location loc , Player player) {
		
		loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
		
		// Keeps dropping one more Awakened Draconium every second
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {
				
				// Each nested task drops one item and schedules the next 20 ticks later. With the
				// immediate drop, 16 items fall, at ticks 0, 20, 40 and so on up to 300.
				loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
				
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

					@Override
					public void run() {
						
						loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
						
						Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

							@Override
							public void run() {
								
								loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
								
								Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

									@Override
									public void run() {
										
										loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
										
										Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin() , new Runnable() {

											@Override
											public void run() {
												loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
												
												Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

													@Override
													public void run() {
														loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
														
														Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

															@Override
															public void run() {
																loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																
																Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																	@Override
																	public void run() {
																		loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																		
																		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																			@Override
																			public void run() {
																				loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																				
																				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																					@Override
																					public void run() {
																						loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																						
																						Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																							@Override
																							public void run() {
																								loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																								
																								Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																									@Override
																									public void run() {
																										loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																										
																										Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																											@Override
																											public void run() {
																												loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																												
																												Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																													@Override
																													public void run() {
																														loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																														
																														Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

																															@Override
																															public void run() {
																																// Last link in the chain. It schedules nothing
																																// further, so the drops end at tick 300.
																																loc.getWorld().dropItem(loc, DItems.AwakenedDraconium);
																															}
																															
																														}, 20L);
																													}
																													
																												}, 20L);
																											}
																											
																										}, 20L);
																									}
																									
																								}, 20L);
																							}
																							
																						}, 20L);
																					}
																					
																				}, 20L);
																			}
																			
																		}, 20L);
																	}
																	
																}, 20L);
															  }
															
														}, 20L);
													
													}
													
												}, 20L);
												
											}
											
										}, 20L);
									}
									
								}, 20L);
							}
							
						}, 20L);
					}
					
				}, 20L);
			}
			
		}, 20L);
		
		// The label stand is killed at 200 ticks, so the last five drops (ticks 220 to 300) fall
		// with no label above them.
		ArmorStand HOLO = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		
		HOLO.setVisible(false);
		HOLO.setGravity(false);
		HOLO.setCustomNameVisible(true);
		HOLO.setInvulnerable(true);
		HOLO.setSilent(true);
		
		HOLO.setCustomName("§6AWAKEND DRACONIUM DROPPER");
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin() , new Runnable() {

			@Override
			public void run() {
				HOLO.setHealth(0);
			}
			
		} , 200L);
		
	}
	
	/**
	 * Consumes one main-hand item, lifts block bl as a falling block and blows it up without
	 * damage. It then drops the recipe book and records in the player save that it was crafted.
	 */
	public static void gainRecipeBookAnimation(Location loc , Player player , Block bl) {
		
		// Takes one from the main-hand stack. A stack of one is cleared, and an empty hand (amount
		// 0) is left as it is.
		if (player.getInventory().getItemInMainHand().getAmount()>1) {
			player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount()-1);
		}
		
		else if (player.getInventory().getItemInMainHand().getAmount()==1) {
			player.getInventory().setItemInMainHand(null);
		}
		
		loc.getWorld().playEffect(loc, Effect.STEP_SOUND, 32);
		
		player.playSound(loc, XSound.ENTITY_EXPERIENCE_ORB_PICKUP.parseSound(), 100F, 3F);

		// The block data is read before the next line sets bl to air; in the other order the
		// lifted copy would be air. The 0.5 offsets center it on the block.
		FallingBlock lifted = loc.getWorld().spawnFallingBlock(bl.getLocation().add(0.5D , 0D , 0.5D) , bl.getBlockData());

		bl.setType(XMaterial.AIR.parseMaterial());
		
		lifted.setDropItem(false);
		lifted.setHurtEntities(false);
		
		lifted.setVelocity(new Vector(0D,0.25D,0D));
		lifted.setInvulnerable(true);
		lifted.setGravity(false);
	
		// The explosion and the drop happen 60 ticks (3 seconds) after the lift starts.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {
				
				// The position is captured before lifted.remove() below, so the later drop still
				// has a place to go.
				Location liftedLoc = lifted.getLocation();

				TNTPrimed tnt = liftedLoc.getWorld().spawn(liftedLoc, TNTPrimed.class);
				
				tnt.setIsIncendiary(false);
				// Yield 0 and no fire, together with a fuse of 0, give a flash and particles
				// without breaking blocks.
				tnt.setYield(0F);
				tnt.getLocation().getWorld().spawnParticle(Particle.FLAME , tnt.getLocation() , 50);
				tnt.setFuseTicks(0);
				lifted.remove();
				
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

					@Override
					public void run() {
						// Dropped 10 ticks after the TNT. The flag is then set and saveData writes
						// the player save.
						liftedLoc.getWorld().dropItem(liftedLoc, DItems.RecipeBook);
						
						DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig().set("RecipeBook." + player.getName() + ".Crafted" , true);
						DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					
					}
					
				} , 10L);
				
			}
			
		}, 60L);
		
	}
	
	/**
	 * Turns an Awakened Piece craft into either a direct give or a block animation. With a block,
	 * the result is decided 60 ticks later by DraconicEvolution.AwakenedPice().
	 */
	public static void craftAwakenedPiece(Player player , FallingBlock cblock) {
		
		if (cblock==null) {
			for (ItemStack left : player.getInventory().addItem(DItems.AwakenedPice).values()) {
				player.getLocation().getWorld().dropItem(player.getLocation(), left);
			}
			
			// About a 20% chance of a second piece, since Math.random() is uniform on [0, 1).
			if (Math.random()<0.20D) {
				for (ItemStack left : player.getInventory().addItem(DItems.AwakenedPice).values()) {
					player.getLocation().getWorld().dropItem(player.getLocation(), left);
				}
			}
			
		}
		else {
			// Captured before the block rises, so a failed craft drops the piece at the block's
			// starting spot.
			Location loc = cblock.getLocation();
			player.closeInventory();
			
			cblock.setVelocity(new Vector(0,0.25D,0));
			
			cblock.setGravity(false);
			cblock.setGlowing(true);
			
			Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

				@Override
				public void run() {
					cblock.getLocation().getWorld().spawnParticle(Particle.FLAME , cblock.getLocation() , 1);
					
					// On success, the player is mapped to a fixed location, the block is removed
					// and a cure sound plays.
					if (DraconicEvolution.AwakenedPice()) {
						DraconicHash.AwakenedPieceSave.put(player, new Location(player.getWorld() , -4663D , 78D , -8018D , 0 , 0));
						cblock.remove();
					
						player.playSound(player.getLocation(), XSound.ENTITY_ZOMBIE_VILLAGER_CURE.parseSound(), 100F, 0F);
						
					}
					else {
						
						// On failure, the block is launched up at 1.3 and the piece drops back at
						// the start location. The block is removed 20 ticks later.
						cblock.setVelocity(new Vector(0D , 1.3D , 0D));
						
						cblock.getLocation().getWorld().spawnParticle(Particle.SMOKE_NORMAL, cblock.getLocation(), 100);

						loc.getWorld().dropItem(loc, DItems.AwakenedPice);
						
						Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin() , new Runnable() {

							@Override
							public void run() {
								cblock.remove();
							}
							
						}, 20L);
						
					}
					
				}
				
			}, 60L);
			
		}
		
	}

	/**
	 * Gives the stack after 50 ticks (2.5 seconds). The same ItemStack instance the caller passed
	 * in is handed over then, and any part that does not fit drops at the player.
	 */
	public static void craftInFusionCrafter(Player player , ItemStack Stack) {
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {

			@Override
			public void run() {
				
				// addItem is called with one stack, so the returned map holds at most one
				// leftover.
				for (ItemStack left : player.getInventory().addItem(Stack).values()) {
					player.getLocation().getWorld().dropItem(player.getLocation(), left);
				}
				
			}
			
		}, 50L);
		
	}
	
	
}
