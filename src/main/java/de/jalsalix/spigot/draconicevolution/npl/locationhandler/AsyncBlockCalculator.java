package de.jalsalix.spigot.draconicevolution.npl.locationhandler;

import de.jalsalix.spigot.draconicevolution.npl.serverHandler.TPSWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Processes blocks in batches of bps on a repeating main-thread task every clockSpeed ticks,
 * despite the name; removal from taskList stops it.
 */
public abstract class AsyncBlockCalculator {

    /**
     * This is a abstract callable class
     * For example: you could calculate a checkerboard type like filling
     */

    // -------------------------------------------------

    // A List of all Tasks
    public static List<AsyncBlockCalculator> taskList = new ArrayList<>();

    // Is the task enabled?
    private Boolean enabled;

    // A list of all Blocks, which will be computed
    private List<Block> list;

    // Processing information (See the constructor)
    private int clockSpeed;
    private int bps;
    private int maxValue;
    private int currentBlock;

    // The plugin instance
    private Plugin plugin;

    // A variable to store the Watcher instance
    private TPSWatcher watcher;

    // Processing information (See the constructor)
    private int minTPS;
    private int quotient;

    private Iterator<Block> iterator;

    /**
     * Fixed rate: bps blocks per run, never changed by TPS.
     */
    public AsyncBlockCalculator(List<Location> list, Plugin plugin, int bps, int clockSpeed) {

        // Convert the location list to a block list
        this.list = convertList(list);

        // Setting some processing variables
        this.bps = bps;
        this.clockSpeed = clockSpeed;
        // maxValue is the location count; the block list is built once here, so later changes to
        // the locations list are not seen.
        this.maxValue = list.size();
        this.currentBlock = 0;
        this.plugin = plugin;
        this.enabled = true;

        // Registring the task
        register(true);

        runAsyncBlockCalculator();
    }

    /**
     * TPS-adaptive variant: every run, bps moves by quotient toward keeping TPS at minTPS.
     */
    public AsyncBlockCalculator(List<Location> list, Plugin plugin, int bps, int clockSpeed ,int minTPS, int quotient) {

        // Convert the location list to a block list
        this.list = convertList(list);

        // Setting some processing variables
        this.bps = bps;
        this.clockSpeed = clockSpeed;
        this.maxValue = list.size();
        this.currentBlock = 0;
        this.plugin = plugin;

        this.watcher = new TPSWatcher(plugin);

        this.minTPS = minTPS;
        this.quotient = quotient;
        this.enabled = true;

        // Registring the task
        register(true);

        runAsyncBlockCalculatorLagFree();
    }

    /**
     * Iterator variant: it ends when the iterator is exhausted, and maxValue is only reported,
     * never used to stop.
     */
    public AsyncBlockCalculator(Iterator<Block> iterator, Plugin plugin, int bps, int maxValue ,int clockSpeed, int minTPS, int quotient) {

        this.iterator = iterator;

        // Setting some processing variables
        this.bps = bps;
        this.clockSpeed = clockSpeed;
        this.maxValue = maxValue;
        this.currentBlock = 0;
        this.plugin = plugin;

        this.watcher = new TPSWatcher(plugin);

        this.minTPS = minTPS;
        this.quotient = quotient;
        this.enabled = true;

        // Registring the task
        register(true);

        runAsyncBlockCalculatorIterableLagFree();
    }

    public abstract void onCalculation(Block block);

    public List<Block> convertList(List<Location> locs) {

        // A method to convert a Location list to a Block list (using getBlock method)

        List<Block> blocks = new ArrayList<>();

        for (Location location : locs) {

            blocks.add(location.getBlock());
        }

        return blocks;
    }

    public void setMaxBPS(int bps) {

        this.bps = bps;
    }

    public void setQuotioent(int quotient) {

        this.quotient = quotient;
    }

    public void setMinimumTPS(int minTPS) {

        this.minTPS = minTPS;
    }

    public Integer getMaxBPS() {

        return bps;
    }

    public Integer getCurrentBlock() {

        return currentBlock;
    }

    public Plugin getPlugin() {

        return plugin;
    }

    public Integer getMaxValue() {

        return maxValue;
    }

    public Integer getClockSpeed() {

        return clockSpeed;
    }

    public void setCurrentBlock(int currentBlock) {

        this.currentBlock = currentBlock;
    }

    /**
     * Hook that subclasses override; called once when processing ends or the task is unregistered.
     */
    public void onFinishedTask() {

    }

    public void runAsyncBlockCalculator() {

        new BukkitRunnable() {
            @Override
            public void run() {

                // Is task enabled? A finished task stops its timer
                if (!enabled) {

                    cancel();
                    return;
                }

                // Is task (still) registered?
                if (!isRegistered()) {

                    onFinishedTask();
                    register(false);
                    return;
                }

                // if We are down with all values finish the task
                if (currentBlock == maxValue) {

                    onFinishedTask();
                    register(false);
                    return;
                }

                // BPS goes through a for loop and process Blocks
                for (int i = 0; i < bps; i++) {

                    // If any at any point all values are processed, the task finishes
                    if (currentBlock == maxValue) {

                        onFinishedTask();
                        register(false);
                        return;
                    }

                    // Executes method for the current Block
                    onCalculation(list.get(currentBlock));

                    // Now currentBlock is the next Block
                    currentBlock++;
                }
            }
        }.runTaskTimer(this.plugin, 0, this.clockSpeed);
    }

    public void runAsyncBlockCalculatorIterableLagFree() {

        new BukkitRunnable() {
            @Override
            public void run() {

                // Is task enabled? A finished task stops its timer
                if (!enabled) {

                    cancel();
                    return;
                }

                // Is task (still) registered?
                if (!isRegistered()) {

                    onFinishedTask();
                    watcher.cancel();
                    register(false);
                    return;
                }

                // if We are down with all values finish the task
                if (!iterator.hasNext()) {

                    onFinishedTask();
                    watcher.cancel();
                    register(false);
                    return;
                }

                // check TPS state
                // TPS lower than minimum - quotient for processing
                if (watcher.getTPS() < minTPS) {

                    setMaxBPS(Math.max(0, getMaxBPS()-quotient));
                }

                // TPS over minimum + quotient for processing
                if (watcher.getTPS() > minTPS) {

                    setMaxBPS(getMaxBPS()+quotient);
                }

                // BPS goes through a for loop and process Blocks
                for (int i = 0; i < bps; i++) {

                    if (!iterator.hasNext()) {

                        onFinishedTask();
                        watcher.cancel();
                        register(false);
                        return;
                    }

                    // Executes method for the current Block
                    onCalculation(iterator.next());

                    // Now currentBlock is the next Block
                    currentBlock++;
                }
            }
        }.runTaskTimer(this.plugin, 0, this.clockSpeed);
    }

    public void runAsyncBlockCalculatorLagFree() {

        new BukkitRunnable() {
            @Override
            public void run() {

                // Is task enabled? A finished task stops its timer
                if (!enabled) {

                    cancel();
                    return;
                }

                // Is task (still) registered?
                if (!isRegistered()) {

                    onFinishedTask();
                    watcher.cancel();
                    register(false);
                    return;
                }

                // if We are down with all values finish the task
                if (currentBlock == maxValue) {

                    onFinishedTask();
                    watcher.cancel();
                    register(false);
                    return;
                }

                // check TPS state
                // TPS lower than minimum - quotient for processing
                if (watcher.getTPS() < minTPS) {

                    setMaxBPS(Math.max(0, getMaxBPS()-quotient));
                }

                // TPS over minimum + quotient for processing
                if (watcher.getTPS() > minTPS) {

                    setMaxBPS(getMaxBPS()+quotient);
                }

                // BPS goes through a for loop and process Blocks
                for (int i = 0; i < bps; i++) {

                    // If any at any point all values are processed, the task finishes
                    if (currentBlock == maxValue) {

                        onFinishedTask();
                        watcher.cancel();
                        register(false);
                        return;
                    }

                    // Executes method for the current Block
                    onCalculation(list.get(currentBlock));

                    // Now currentBlock is the next Block
                    currentBlock++;
                }
            }
        }.runTaskTimer(this.plugin, 0, this.clockSpeed);
    }

    /**
     * Cancels by unregistering; the running task sees this on its next run, calls onFinishedTask
     * and stops working.
     */
    public void cancelTask() {

        taskList.remove(this);
    }

    // Convenience methods for the register system
    public void register(Boolean add) {

        if (add) {

            taskList.add(this);

        } else {

            this.enabled = false;
            taskList.remove(this);
        }

    }

    public Boolean isRegistered() {

        return taskList.contains(this);
    }
}
