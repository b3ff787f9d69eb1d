/*
 * Spawns a chaotic eye, a small invulnerable armor stand wearing a player head, and drives it with
 * scheduled tasks. spawnChaoticEye registers the stand in the static maps and lists, then starts a
 * hover task that runs every tick, an idle chatter task, and an attack task that runs every 5
 * ticks; their ids collect in EyeTasks. The attack task matches nearby entities against the
 * owner's configured target list and reads per-player settings from the player save config, which
 * FriendListCreator fills on join. removeChaosEye undoes the registration and cancels those tasks,
 * and all this state is static, so every eye and owner share it.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.entities.chaosguardian.ChaosGuardian;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wither;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Eye {

    /**
     * Owner to eye, with one entry per player: spawning a second eye for the same player replaces
     * this entry, while PlayerEyeSave keeps both stands.
     */
    public static HashMap<Player, Entity> ChaoticEyeSave = new HashMap<Player, Entity>();
    /**
     * Eye to owner, the reverse lookup of ChaoticEyeSave.
     */
    public static HashMap<Entity, Player> PlayerEyeSave = new HashMap<Entity, Player>();

    /**
     * Membership here is what keeps an eye's attack task working.
     */
    public static ArrayList<UUID> ChaosEyeList = new ArrayList<>();

    /**
     * The ids of each eye's hover, idle and attack tasks, cancelled when the eye is removed.
     */
    public static HashMap<Entity, List<Integer>> EyeTasks = new HashMap<>();


    public static List<UUID> EntityAdder = new ArrayList<>();
    public static ArrayList<UUID> FriendAdder = new ArrayList<>();

    /**
     * Builds a named stand with the head, like spawnChaoticEye, but leaves the stand body visible,
     * registers nothing and starts no task, so it neither hovers nor attacks.
     */
    public static Entity ChaoticEye(Location loc) {
        ArmorStand armorstand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        armorstand.setInvulnerable(true);
        armorstand.setSmall(true);
        armorstand.setGravity(true);
        armorstand.setCustomNameVisible(true);
        armorstand.setCustomName("§6Chaotic Eye");
        final ItemStack item = new ItemStack(Material.PLAYER_HEAD, 1);
        final SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner("SampleHeadOwner");
        item.setItemMeta(meta);
        armorstand.setHelmet(item);
        return armorstand;
    }

    public static void spawnChaoticEye(Location loc, Player player) {
        player.sendMessage(Message.PREFIX + " §7Spawned §cChaotic Eye");
        ArmorStand armorstand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        armorstand.setInvulnerable(true);
        armorstand.setSmall(true);
        armorstand.setGravity(true);
        // Hiding the body leaves only the head and the name showing.
        armorstand.setVisible(false);
        final ItemStack item = new ItemStack(Material.PLAYER_HEAD, 1);
        final SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner("SampleHeadOwner");
        item.setItemMeta(meta);
        armorstand.setHelmet(item);
        armorstand.setCustomNameVisible(true);
        armorstand.setCustomName("§6Chaotic Eye");
        // Hovering starts first, so its computeIfAbsent call creates the stand's EyeTasks list,
        // and applyIdle and AttackMode then append to it.
        Eye.applyHovering(armorstand, player);

        ChaoticEyeSave.put(player, armorstand);

        PlayerEyeSave.put(armorstand, player);

        ChaosEyeList.add(armorstand.getUniqueId());

        // Idle and attack tasks start after the UUID is in ChaosEyeList; the first attack run
        // comes 5 ticks after this call.
        Eye.applyIdle(armorstand, player);
        Eye.AttackMode(player, armorstand);

    }

    /**
     * Unregisters the eye, cancels its tasks and removes the stand.
     */
    public static void removeChaosEye(Entity entity, Player player) {
        PlayerEyeSave.remove(entity);
        // The two-argument remove drops the owner entry only while it still points at this stand,
        // so removing an older eye keeps the mapping of a newer one.
        ChaoticEyeSave.remove(player, entity);
        // EyeTasks.remove returns the stand's id list and deletes it in one step, and each id is
        // then cancelled. Delayed steps that those tasks scheduled themselves are not in the list.
        for (int task : EyeTasks.remove(entity)) {
            Bukkit.getScheduler().cancelTask(task);
        }

        ChaosEyeList.remove(entity.getUniqueId());
        entity.remove();
        entity = null;
    }

    /**
     * Returns true only for a Player with an entry in ChaoticEyeSave; any other entity, including
     * an eye stand itself, gives false.
     */
    public static Boolean hasChaoticEye(Entity entity) {
        if (entity instanceof Player) {
            Player player = ((Player) entity);
            if (ChaoticEyeSave.containsKey(player)) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    public static void AttackMode(Player player, Entity entity) {

        // The attack loop first runs 5 ticks after this call and then every 5 ticks, four times a
        // second, and its id is stored under the entity in EyeTasks.
        EyeTasks.computeIfAbsent(entity, en -> new ArrayList<>()).add(Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {
            // This configuration is fetched once, when the task is created, and reused on every
            // run for the target list and the pig setting; the dragon and player branches fetch it
            // again.
            FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
            @Override
            public void run() {
                // Once the UUID is gone from ChaosEyeList, each run does nothing, even if the task
                // has not been cancelled.
                if (ChaosEyeList.contains(entity.getUniqueId())) {
                    // Target names are read on each run, so config edits take effect within 5
                    // ticks; a missing list reads as empty, and then nothing is attacked.
                    ArrayList<String> targets = (ArrayList<String>) config.getStringList("ChaosEye.TargetList." + player.getName());
                    // Searches 20 blocks each way on x and z and 10 on y around the eye, a 40 by
                    // 20 by 40 box.
                    for (Entity targetTypeEntity : entity.getNearbyEntities(20, 10, 20)) {
                        // Every list entry is checked against every nearby entity, so a type named
                        // twice in the list gets its effect applied twice per run.
                        for (String targetType : targets) {
                            // valueOf needs the exact enum constant name, such as PIG; a name that
                            // matches no constant throws IllegalArgumentException and ends this
                            // run.
                            if (targetTypeEntity.getType() == EntityType.valueOf(targetType)) {
                                // Wither, EnderDragon, Player and Pig are all LivingEntity, so
                                // they must be tested before the general LivingEntity branch at
                                // the end.
                                if (targetTypeEntity instanceof Wither) {
                                    Wither wither = (Wither) targetTypeEntity;
                                    wither.getLocation().getWorld().spawnParticle(Particle.DRAGON_BREATH, wither.getLocation(), 20, 0, 1, 0, 0.1);
                                    wither.getLocation().getWorld().spawnParticle(Particle.CRIT_MAGIC, wither.getLocation(), 30, 0, 0, 0, 1);
                                    // The wither's damage is credited to the eye, while the dragon
                                    // branch credits the owner.
                                    wither.damage(10, entity);
                                    wither.getLocation().getWorld().playSound(wither.getLocation(), Sound.ENTITY_WITHER_HURT, 100, 1);

                                } else if (targetTypeEntity instanceof EnderDragon) {
                                    EnderDragon dragon = (EnderDragon) targetTypeEntity;
                                    // getBoolean gives false for a missing key, so without the
                                    // defaults FriendListCreator writes on join, neither dragons
                                    // nor chaos guardians are hit.
                                    Boolean attackEnder = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig().getBoolean("ChaosEye.TargetSettings." + player.getName() + ".EnderDragon.Attack");
                                    Boolean attackChaos = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig().getBoolean("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.Attack");
                                    // A chaos guardian takes 1 damage only while its Attack
                                    // setting is on.
                                    if (ChaosGuardian.isChaosGuardian(dragon)) {
                                        //Attack
                                        if (attackChaos) {
                                            dragon.damage(1, player);
                                        }
                                    } else {
                                        if (attackEnder) {
                                            dragon.getLocation().getWorld().spawnParticle(Particle.DRAGON_BREATH, dragon.getLocation(), 20, 0, 1, 0, 0.1);
                                            dragon.getLocation().getWorld().spawnParticle(Particle.CRIT_MAGIC, dragon.getLocation(), 30, 0, 0, 0, 1);
                                            dragon.getLocation().getWorld().spawnParticle(Particle.TOTEM, dragon.getLocation(), 100, 10, 5, 10, 0);
                                            // Unlike the wither branch, an ordinary dragon also
                                            // gets a power-1 explosion at its location and totem
                                            // particles spread 10 by 5 by 10.
                                            dragon.getLocation().getWorld().createExplosion(dragon.getLocation(), 1);
                                            dragon.damage(10, player);
                                            dragon.getLocation().getWorld().playSound(dragon.getLocation(), Sound.ENTITY_ENDER_DRAGON_HURT, 100, 1);
                                            // The charge figure is a random number from 0 up to
                                            // 1000, printed as a raw double.
                                            player.sendMessage(Message.CHAOTICPREFIX + " §7Charging ... " + (Math.random() * 1000) + "% §7 ... Attacking");
                                            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 100, 1);
                                            // The pitch of the cast sound is random, from 0 up to
                                            // 1, on each hit.
                                            entity.getLocation().getWorld().playSound(entity.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 100, (float) Math.random());
                                            // The health is set to 0 after the 10 damage, so an
                                            // ordinary ender dragon dies on the first matching run
                                            // while Attack is on.
                                            dragon.setHealth(0);
                                        }
                                    }
                                } else if (targetTypeEntity instanceof Player) {

                                    Player target = (Player) targetTypeEntity;

                                    // This local fetches the config again and hides the task's
                                    // field of the same name inside this branch.
                                    FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();

                                    // FriendListCreator writes the friend list on join; a missing
                                    // one reads as empty.
                                    ArrayList<String> friendlist = (ArrayList<String>) config.getStringList("ChaosEye.Friends." + player.getName());

                                    // Friends in the owner's list are skipped entirely; list
                                    // contains compares names with equals, so case matters.
                                    if (friendlist.contains(target.getName())) {

                                    } else {

                                        // The owner is never damaged by their own eye, even when
                                        // PLAYER is in the target list.
                                        if (target.getUniqueId().equals(player.getUniqueId())) {
                                            double health = player.getHealth();
                                            double maxHealth = player.getMaxHealth();
                                        } else {
                                            // Each other player takes 5 damage per run, which is
                                            // 20 per second for each matching list entry while in
                                            // range.
                                            target.damage(5, entity);
                                        }

                                    }


                                } else if (targetTypeEntity instanceof Pig) {
                                    Pig pig = (Pig) targetTypeEntity;
                                    // With Cook on, the pig is removed and the owner gets 5 cooked
                                    // beef per pig; what does not fit is dropped at the owner.
                                    if (config.getBoolean("ChaosEye.TargetSettings." + player.getName() + ".Pig.Cook")) {
                                        pig.getLocation().getWorld().spawnParticle(Particle.FLAME, pig.getLocation(), 20, 0, 0, 0, 0.1);
                                        pig.getLocation().getWorld().playSound(pig.getLocation(), Sound.ENTITY_GENERIC_BURN, 100, 2);
                                        pig.remove();
                                        // addItem returns the stacks that did not fit, keyed by
                                        // slot index, and only those values are dropped.
                                        for (ItemStack left : player.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 5)).values()) {
                                            player.getLocation().getWorld().dropItem(player.getLocation(), left);
                                        }
                                        player.getLocation().getWorld().playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 100, 1);
                                    } else {
                                        // With Cook off or unset the pig is not cooked; instead it
                                        // takes random damage from 0 up to 200 per run, credited
                                        // to the eye.
                                        pig.damage(Math.random() * 200, entity);
                                    }
                                } else if (targetTypeEntity instanceof LivingEntity) {
                                    LivingEntity e = (LivingEntity) targetTypeEntity;
                                    Location loc = e.getLocation();
                                    loc.getWorld().spawnParticle(Particle.DRAGON_BREATH, loc, 20, 0, 0, 0, 0.1);
                                    // Any other living entity of a listed type takes random damage
                                    // from 0 up to 200 per run; a listed entity that is not living
                                    // is left alone.
                                    e.damage(Math.random() * 200, entity);
                                }

                            }

                        }


                    }
                }
            }
        }, 5L, 5L));
    }

    /**
     * Runs the hover task every tick until removeChaosEye cancels it.
     */
    public static void applyHovering(Entity armorstand, Player player) {
        EyeTasks.computeIfAbsent(armorstand, en -> new ArrayList<>()).add(Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new HoveringTask(armorstand, player), 1L, 1L));
    }

    public static void applyIdle(Entity armorstand, Player player) {
        // The task returned by runTask is itself rescheduled as a repeating runnable
        EyeTasks.computeIfAbsent(armorstand, en -> new ArrayList<>()).add(Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), (Runnable) new IdleTask(armorstand, player).runTask(DraconicEvolution.getPlugin()), 1000L, 1000L));
    }
}
