package de.jalsalix.spigot.draconicevolution.npl.gui;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Routes inventory clicks to every registered GUI, AnimatedGUI and PageableGUI whose title equals
 * the clicked view's title (an AnimatedGUI only while the clicker is among its viewers).
 */
public class CallGUIClick implements Listener {


    @EventHandler
    public void callClck(InventoryClickEvent event) {

        // The cast assumes the clicker is a Player.
        Player player = (Player) event.getWhoClicked();

        for (GUI x : GUI.guis) {

            if (x.getTitle().equals(event.getView().getTitle())) {

                x.onClick(event);
            }
        }

        for (AnimatedGUI x : AnimatedGUI.guis) {

            if (x.getTitle().equals(event.getView().getTitle()) && x.getViewers().contains(player)) {

                x.onClick(event);
            }
        }

        for (PageableGUI x : PageableGUI.guis) {

            if (x.getTitle().equals(event.getView().getTitle())) {

                x.onClick(event);

                // Clicks on an empty slot stop here, after onClick has already run; later
                // PageableGUIs in the list are skipped.
                if (event.getCurrentItem() == null) {
                    return;
                } else if (event.getCurrentItem().equals(x.getForwardButton())) {

                    if (x.isSearching(player)) {

                        // Paging keeps the search query while searching, and doesPageExist guards
                        // both directions so page 0 or a page past the end is never opened.
                        if (x.doesPageExist(x.getCurrentPage(player)+1, x.getCurrentSearchQuery(player))) {

                            x.open(player, x.getCurrentPage(player)+1, x.getCurrentSearchQuery(player));
                        }

                    } else {

                        if (x.doesPageExist(x.getCurrentPage(player)+1)) {

                            x.open(player,  x.getCurrentPage(player)+1);
                        }
                    }
                } else if (event.getCurrentItem().equals(x.getBackwardButton())) {

                    if (x.isSearching(player)) {

                        if (x.doesPageExist(x.getCurrentPage(player)-1, x.getCurrentSearchQuery(player))) {

                            x.open(player, x.getCurrentPage(player)-1, x.getCurrentSearchQuery(player));
                        }

                    } else {

                        if (x.doesPageExist(x.getCurrentPage(player)-1)) {

                            x.open(player,  x.getCurrentPage(player)-1);
                        }
                    }
                } else if (event.getCurrentItem().equals(x.getSearchButton())) {

                    // The search button while searching returns to page 1 without a query and then
                    // clears the search flag.
                    if (x.isSearching(player)) {

                        x.open(player, 1);
                        x.search.put(player, false);
                    }
                }
            }
        }
    }
}
