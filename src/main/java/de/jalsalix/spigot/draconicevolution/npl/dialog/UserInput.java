/*
 * An abstract chat prompt. Construction registers the listener, closes the player's inventory and
 * shows a title and subtitle, which a timer repeats until the prompt ends. The player's next chat
 * message is kept out of chat and passed to run on the main thread. After that the title is
 * cleared and the prompt ends; leaving the server also ends it.
 */
package de.jalsalix.spigot.draconicevolution.npl.dialog;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class UserInput implements Listener {

    /**
     * Shared by all prompts and holding each player who has an open prompt. The list field holds
     * only this prompt's player, and that is the list the title timer checks.
     */
    public static List<Player> users = new ArrayList<>();
    private List<Player> list = new ArrayList<>();
    private Player player;
    private String title;
    private String subTitle;
    private Plugin plugin;

    public UserInput(Plugin plugin, Player player, String title, String subTitle) {
        this.player = player;
        this.title = title;
        this.subTitle = subTitle;
        this.plugin = plugin;
        registerEvents();
        registerPlayer();
    }

    public abstract void run(Player player, String msg);

    public void cancel() {
        unRegisterPlayer();
        HandlerList.unregisterAll(this);
    }

    /**
     * Starts at once and repeats every 60 ticks, about three seconds at the normal 20 ticks a
     * second. The cancel inside stops this timer, not the prompt, once the player is no longer in
     * list.
     */
    public void tickPlayer() {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (list.contains(player)) {
                    player.sendTitle(title, subTitle);
                } else {
                    cancel();
                }
            }
        }.runTaskTimer(plugin, 0, 60);
    }

    public void registerEvents() {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (event.getPlayer().getUniqueId().equals(this.player.getUniqueId())) {
            event.setCancelled(true);
            // The chat event runs on the async chat thread, so the answer is handled on the main
            // thread.
            Bukkit.getScheduler().runTask(plugin, () -> {
                run(this.player, event.getMessage());
                this.player.sendTitle("", "");
                cancel();
            });
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // A player who leaves without answering stops the listener and the title.
        if (event.getPlayer().getUniqueId().equals(this.player.getUniqueId())) {
            cancel();
        }
    }

    public void registerPlayer() {
        list.add(player);
        users.add(player);
        tickPlayer();
        player.closeInventory();
    }

    public void unRegisterPlayer() {
        list.remove(player);
        users.remove(player);
    }
}
