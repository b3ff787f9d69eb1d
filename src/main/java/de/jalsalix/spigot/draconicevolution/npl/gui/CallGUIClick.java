/*
 * Sends each inventory click to the menu classes in this package by comparing view titles, and
 * adds page navigation for PageableGUI. The forward and back buttons move one page, but only when
 * doesPageExist confirms the target page. While the player is searching, they use the variants
 * that take the search query. The search button ends searching by reopening page 1.
 */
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

        // The cast assumes the clicker is a Player; the player is needed for the viewer check and
        // for the per-player page and search state.
        Player player = (Player) event.getWhoClicked();

        for (GUI gui : GUI.guis) {

            if (gui.getTitle().equals(event.getView().getTitle())) {

                gui.onClick(event);
            }
        }

        for (AnimatedGUI gui : AnimatedGUI.guis) {

            if (gui.getTitle().equals(event.getView().getTitle()) && gui.getViewers().contains(player)) {

                gui.onClick(event);
            }
        }

        for (PageableGUI gui : PageableGUI.guis) {

            if (gui.getTitle().equals(event.getView().getTitle())) {

                gui.onClick(event);

                // This return leaves the whole handler, so PageableGUIs later in the list are not
                // checked for a click on an empty slot; their onClick has not run yet.
                if (event.getCurrentItem() == null) {
                    return;
                } else if (event.getCurrentItem().equals(gui.getForwardButton())) {

                    if (gui.isSearching(player)) {

                        // For example, on page 2 with query "x", forward asks whether page 3
                        // exists for "x" and opens it only if it does; otherwise the click does
                        // nothing more.
                        if (gui.doesPageExist(gui.getCurrentPage(player)+1, gui.getCurrentSearchQuery(player))) {

                            gui.open(player, gui.getCurrentPage(player)+1, gui.getCurrentSearchQuery(player));
                        }

                    } else {

                        if (gui.doesPageExist(gui.getCurrentPage(player)+1)) {

                            gui.open(player,  gui.getCurrentPage(player)+1);
                        }
                    }
                } else if (event.getCurrentItem().equals(gui.getBackwardButton())) {

                    if (gui.isSearching(player)) {

                        // Going back uses the same check; on page 1 it asks about page 0, and
                        // nothing opens unless doesPageExist accepts that page.
                        if (gui.doesPageExist(gui.getCurrentPage(player)-1, gui.getCurrentSearchQuery(player))) {

                            gui.open(player, gui.getCurrentPage(player)-1, gui.getCurrentSearchQuery(player));
                        }

                    } else {

                        if (gui.doesPageExist(gui.getCurrentPage(player)-1)) {

                            gui.open(player,  gui.getCurrentPage(player)-1);
                        }
                    }
                } else if (event.getCurrentItem().equals(gui.getSearchButton())) {

                    if (gui.isSearching(player)) {

                        gui.open(player, 1);
                        // The flag is cleared after page 1 is reopened, so later arrow clicks take
                        // the branch without a search.
                        gui.search.put(player, false);
                    }
                }
            }
        }
    }
}
