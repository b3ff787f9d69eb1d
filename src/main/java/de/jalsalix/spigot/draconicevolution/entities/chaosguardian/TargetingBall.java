/*
 * Launches a snowball that homes in on one living target and damages it when close. spawnAndTarget
 * spawns the ball at the stored location and starts a per-tick task that steers it and checks for
 * a hit. The accessors act on that snowball, so spawnAndTarget must run before them. The damager
 * passed in is credited with the damage.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaosguardian;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Snowball;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class TargetingBall {
		
	private LivingEntity target;
	private Entity damager;
	private Location loc;
	private String name;
	private Boolean explosion;

	/**
	 * Passed to LivingEntity.damage unchanged when the ball reaches the target.
	 */
	private Double damage;
	
	private Snowball snowball;
	
	public TargetingBall (LivingEntity target, Entity damager, Location loc, String name, Boolean explosion, Double damage) {
		this.target = target;
		this.loc = loc;
		this.name = name;
		this.explosion = explosion;		
		this.damager = damager;
		this.damage = damage;

	}

	public Location getLocation() {
		return this.snowball.getLocation();
	}

	public void setCustomName(String name) {
		this.snowball.setCustomName(name);		
	}
	
	public Entity getTarget() {
		return this.target;
	}
	
	public void remove() {
		this.snowball.remove();
	}

	public void teleport(Entity en) {
		this.snowball.teleport(en);
	}
	
	public void teleport(Location loc) {
		this.snowball.teleport(loc);
	}

	/**
	 * Changing the target redirects a ball already in flight, since the steering task reads this
	 * field on every tick.
	 */
	public void setTarget(LivingEntity en) {
		this.target = en;	
	}
	
	public void hitTarget() {
		this.snowball.teleport(target);
	}
		
	public void spawnAndTarget() {
		Snowball ball;
		ball = (Snowball) loc.getWorld().spawnEntity(loc, EntityType.SNOWBALL);
		this.snowball = ball;
		target.getLocation();
		ball.setCustomNameVisible(true);
		ball.setInvulnerable(true);
		// With a null name the ball gets no custom name, although its name tag is still set
		// visible.
		if(name != null) {
			ball.setCustomName(name);
		}
		new BukkitRunnable() {
			public void run() {
				if(target.isDead()) {
					this.cancel();
					ball.remove();
				}		
				// A hit is any tick where the target is inside a box reaching 5 blocks each way
				// from the ball, so it lands before actual contact; it optionally adds a power-1
				// explosion at the target, then deals the damage and removes the ball.
				if(ball.getNearbyEntities(5, 5, 5).contains(target)) {
					if(explosion == true) {
						target.getWorld().createExplosion(target.getLocation(), 1);
					}
					target.damage(damage, damager);
					ball.remove();
					this.cancel();
				}
				// Stops once the ball is gone (it hit a block) or the target has despawned or left.
				if(!ball.isValid() || !target.isValid()) {
					this.cancel();
				}
				// Each axis is steered separately at a fixed 0.2 per tick, aiming one block above
				// the target's feet vertically; for example, a target at x 10 and a ball at x 12
				// sets the x velocity to -0.2, and an exactly equal coordinate leaves that axis
				// unchanged.
				if(target.getLocation().getY() + 1 > ball.getLocation().getY()) {
					ball.setVelocity(new Vector(ball.getVelocity().getX(), 0.2, ball.getVelocity().getZ()));
				}
				if(target.getLocation().getY() + 1 < ball.getLocation().getY()) {
					ball.setVelocity(new Vector(ball.getVelocity().getX(), -0.2, ball.getVelocity().getZ()));
				}
				if(target.getLocation().getX() > ball.getLocation().getX()) {
					ball.setVelocity(new Vector(0.2, ball.getVelocity().getY(), ball.getVelocity().getZ()));
				}
				if(target.getLocation().getX() < ball.getLocation().getX()) {
					ball.setVelocity(new Vector(-0.2, ball.getVelocity().getY(), ball.getVelocity().getZ()));
				}
				if(target.getLocation().getZ() > ball.getLocation().getZ()) {
					ball.setVelocity(new Vector(ball.getVelocity().getX(), ball.getVelocity().getY(), 0.2));
				}
				if(target.getLocation().getZ() < ball.getLocation().getZ()) {
					ball.setVelocity(new Vector(ball.getVelocity().getX(), ball.getVelocity().getY(), -0.2));
				}				
			}
		}.runTaskTimer(DraconicEvolution.getPlugin(), 1L, 1L);
	}
		
}
