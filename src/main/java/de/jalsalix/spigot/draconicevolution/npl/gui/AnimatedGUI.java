/*
 * Base for inventory menus that animate per player. open shows getInventory, then starts a Bukkit
 * timer that runs every frameSpeed ticks. On each run the timer raises that player's frame, calls
 * onTick, and copies the contents from getInventoryByFrame into the open top inventory. Per-player
 * state lives in the viewers list and in the frame and task maps, all keyed by Player. The static
 * guis list is what the click listener walks to send onClick to instances whose title matches.
 */
package de.jalsalix.spigot.draconicevolution.npl.gui;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public abstract class AnimatedGUI {

    /**
     * A player leaves this list when a tick finds a different title open; the click listener
     * routes clicks only to players in this list.
     */
    private List<Player> viewers = new ArrayList<Player>();
    /**
     * The frame counter is kept across open calls, so reopening resumes from the last frame
     * instead of restarting at 0.
     */
    private HashMap<Player, Integer> frameMap = new HashMap<>();
    private HashMap<Player, BukkitTask> tasks = new HashMap<>();
    /**
     * This is the timer period in server ticks; for example, 20 gives one frame per second at 20
     * TPS.
     */
    private Integer frameSpeed;

    public static List<AnimatedGUI> guis = new ArrayList<>();

    public AnimatedGUI(Integer frameSpeed) {
        // Each construction adds the instance to guis, so the click listener can see it.
        register();
        this.frameSpeed = frameSpeed;
    }

    public void register() {
        guis.add(this);
    }

    public abstract String getTitle();

    public abstract Inventory getInventory();

    public abstract void onClick(InventoryClickEvent event);

    public abstract void onTick(Integer frame, Player player);

    public abstract Inventory getInventoryByFrame(Integer frame);

    public static void registerGUI(AnimatedGUI gui) {
        guis.add(gui);
    }

    public void setFrame(Integer frame, Player player) {
        this.frameMap.put(player, frame);
    }

    public List<Player> getViewers() {
        return viewers;
    }

    /**
     * Every call starts a new repeating task and cancels the one an earlier call started for the
     * player, so one task advances that player's frame.
     */
    public void open(Player player) {
        if (!this.viewers.contains(player)) this.viewers.add(player);
        player.openInventory(getInventory());

        // A frame is set to 0 only the first time; a value given earlier through setFrame is kept.
        if (this.frameMap.get(player) == null) {
            this.frameMap.put(player, 0);
        }

        if (this.tasks.get(player) != null) this.tasks.get(player).cancel();
        this.tasks.put(player, new BukkitRunnable() {

            @Override
            public void run() {

                // The frame is raised before onTick runs, so a new player's first tick reports
                // frame 1, not 0.
                frameMap.put(player, frameMap.get(player)+1);

                onTick(frameMap.get(player), player);

                // Comparing titles is how a closed or changed view is detected; once the title
                // differs, the player leaves viewers and this timer cancels itself.
                if (player.getOpenInventory().getTitle().equals(getTitle())) {
                    player.getOpenInventory().getTopInventory().setContents(getInventoryByFrame(frameMap.get(player)).getContents());
                } else {
                    viewers.remove(player);
                    cancel();
                }
            }
        }.runTaskTimer(DraconicEvolution.getPlugin(), 0, frameSpeed));
    }

    public static void removeGUI(AnimatedGUI gui) {

        if (guis.contains(gui)) {

            guis.remove(gui);
        }
    }



}
