/*
 * The tests drive a test server with scripted player commands and read back chat lines, inventory
 * listings of the form slot: TYPE xN "name", and entity positions. They cover the admin panel,
 * item and region browsers with paging, defining regions with the selector, saving and reloading
 * regions, region settings, and refusals of plugin blocks inside a region.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class AdminRegionsTest {

	/**
	 * Takes the selector from the region panel into the main hand, selects both corners and
	 * defines the region.
	 */
	private static String define(TestServer server, String name, String pos1, String pos2) {
		// After /dr admin, slot 10 opens the region panel and slot 31 there hands out the
		// selector. Each wait 1 sits between opening a GUI and clicking in it. The left and right
		// uses on the two positions set corners 1 and 2.
		return server.run("chat alice /dr admin", "wait 1", "click alice 10", "wait 1", "click alice 31", "close alice", "hold alice 1",
				"use alice left " + pos1, "use alice right " + pos2, "chat alice /dr define " + name);
	}

	/**
	 * In the admin panel slot 10 is Regions and slot 12 the Item Browser. In the browser, slot 22
	 * hands out the Fusion Crafter and slot 40 goes back.
	 */
	@Test
	void adminPanelOpensTheItemBrowserWhoseItemsAreGiven() {
		try (TestServer server = TestServer.fresh()) {
			String panel = server.run("join alice op", "chat alice /dr admin", "wait 1", "inv alice");
			assertTrue(panel.contains("\"DE - Admin Panel\"") && panel.contains("10: OAK_SAPLING x1 \"Regions\""), panel);
			assertTrue(panel.contains("\"Item Browser\""), panel);

			String browser = server.run("click alice 12", "inv alice");
			assertTrue(browser.contains("\"DE - Item Browser\"") && browser.contains("22: ENCHANTING_TABLE x1 \"Fusion Crafter\""), browser);
			assertTrue(browser.contains("44: ARROW x1 \"Next Page\""), browser);

			String given = server.run("click alice 22", "inv alice");
			assertTrue(given.contains("[alice sound] ENTITY_ITEM_PICKUP"), given);
			// Splitting at "own inventory:" checks only the player's part of the listing, because
			// the open browser also shows a Fusion Crafter.
			assertTrue(given.split("own inventory:")[1].contains("ENCHANTING_TABLE x1 \"Fusion Crafter\""), given);

			String back = server.run("click alice 40", "wait 1", "inv alice");
			assertTrue(back.contains("\"DE - Admin Panel\""), back);
		}
	}

	@Test
	void browsersPageForwardAndBackWithinTheirPages() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op", "chat alice /dr admin", "wait 1", "click alice 12", "click alice 44");
			String items = server.run("inv alice");
			assertTrue(items.contains("0: POPPED_CHORUS_FRUIT x1 \"Dislocator\""), items);
			assertFalse(items.contains("Previous Page"), items);
			server.run("close alice");

			// Only r1 selects corners; r2 to r37 reuse the stored selection, which gives 37
			// regions.
			define(server, "r1", "100 64 100", "101 64 101");
			for (int i = 2; i <= 37; i++) {
				server.run("chat alice /dr define r" + i);
			}
			String first = server.run("chat alice /dr admin", "wait 1", "click alice 10", "wait 1", "click alice 13", "inv alice");
			// A region page holds 36 entries in slots 0 to 35, so r1 to r36 fill page one and r37
			// starts page two.
			assertTrue(first.contains("35: CLAY_BALL x1 \"r36\"") && !first.contains("r37"), first);
			assertFalse(first.contains("Previous Page"), first);

			String second = server.run("click alice 44", "inv alice");
			assertTrue(second.contains("0: CLAY_BALL x1 \"r37\"") && second.contains("36: ARROW x1 \"Previous Page\""), second);
			String past = server.run("click alice 44", "inv alice");
			// Next Page on the last page leaves it in place.
			assertTrue(past.contains("0: CLAY_BALL x1 \"r37\""), past);

			String before = server.run("click alice 36", "inv alice");
			assertTrue(before.contains("0: CLAY_BALL x1 \"r1\"") && !before.contains("Previous Page"), before);
		}
	}

	@Test
	void selectorDefinesARegionThatIsSavedAndLoadedAgain() throws IOException {
		try (TestServer server = TestServer.fresh()) {
			String none = server.run("join alice op", "chat alice /dr define base");
			assertTrue(none.contains("[alice] [DraconicEvolution] Please select regions first"), none);

			String defined = define(server, "base", "10 64 10", "14 66 12");
			assertTrue(defined.contains("[alice] [DraconicEvolution] Successfully selected Position 1"), defined);
			assertTrue(defined.contains("[alice] [DraconicEvolution] Successfully selected Position 2"), defined);
			assertTrue(defined.contains("[alice] [DraconicEvolution] The Region base has been created!"), defined);
			String again = server.run("chat alice /dr define base");
			assertTrue(again.contains("The Region base already exists!"), again);
			String saved = TestServer.read("Saves/Regiondata.yml");
			// The save file holds the region under its name with its world and coordinates; X: 14
			// is the x of the second corner.
			assertTrue(saved.contains("base:") && saved.contains("World: world") && saved.contains("X: 14"), saved);
		}
		// A region of a world that is not loaded, saved ahead of base.
		String data = TestServer.read("Saves/Regiondata.yml").replace("Regions:\n", "Regions:\n  old:\n    World: gone\n");
		Files.write(new File(TestServer.DATA, "Saves/Regiondata.yml").toPath(), data.getBytes(StandardCharsets.UTF_8));
		try (TestServer server = TestServer.restart()) {
			String start = server.output();
			// Only base counts as loaded: the region of the unloaded world gone is left out, and
			// loading still goes on to base after it.
			assertTrue(start.contains("Loaded 1 region(s)"), start);
			String browser = server.run("join alice op", "chat alice /dr admin", "wait 1", "click alice 10", "wait 1", "click alice 13", "inv alice");
			assertTrue(browser.contains("\"DE - Region Browser\"") && browser.contains("0: CLAY_BALL x1 \"base\""), browser);
		}
	}

	@Test
	void regionSettingsTeleportToTheRegionAndDeleteIt() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op");
			define(server, "base", "10 64 10", "14 66 12");
			// A barrier and an ender pearl are given first, so the player's own inventory holds
			// items of the same types as the settings buttons. Slot 0 of the region browser then
			// opens the settings of base.
			String settings = server.run("give alice BARRIER", "give alice ENDER_PEARL", "chat alice /dr admin", "wait 1", "click alice 10", "wait 1", "click alice 13", "click alice 0", "inv alice");
			assertTrue(settings.contains("\"DE - Region Settings\"") && settings.contains("22: CLAY_BALL x1 \"base\""), settings);
			assertTrue(settings.contains("2: BARRIER x1\n") && settings.contains("3: ENDER_PEARL x1\n"), settings);

			// The player's own barrier and pearl are no buttons.
			String own = server.run("click alice 74", "click alice 75", "entities", "inv alice");
			// The player is still at the join spot and nothing was deleted, so those clicks did
			// nothing.
			assertTrue(own.contains("\"DE - Region Settings\"") && own.contains("PLAYER world 0.5 64.0 0.5"), own);
			assertFalse(own.contains("deleted"), own);

			String teleport = server.run("click alice 20", "entities");
			// Slot 20 teleports to 10 64 10, the first corner selected, which here is also the
			// lower corner.
			assertTrue(teleport.contains("PLAYER world 10.0 64.0 10.0"), teleport);

			String delete = server.run("click alice 31", "wait 1", "inv alice");
			assertTrue(delete.contains("[alice] [DraconicEvolution] Successfully deleted region base"), delete);
			// Deleting returns to the region browser with no region entries left and removes the
			// region from the save file.
			assertTrue(delete.contains("\"DE - Region Browser\"") && !delete.contains("CLAY_BALL"), delete);
			assertFalse(TestServer.read("Saves/Regiondata.yml").contains("base"));
		}
	}

	@Test
	void fusionReactorIsRefusedInsideARegionOnly() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op");
			define(server, "spawn", "0 64 0", "5 70 5");
			// The region spans x 0 to 5, y 64 to 70 and z 0 to 5, so 2 65 2 lies inside it and 20
			// 65 20 outside.
			String inside = server.run("chat alice /dr cheat FusionReactor", "hold alice 2", "place alice 2 65 2", "entities");
			assertTrue(inside.contains("[alice] [DraconicEvolution] This is not allowed in this Region!"), inside);
			assertFalse(inside.contains("Fusion Reactor"), inside);
			assertTrue(server.run("place alice 20 65 20", "entities").contains("ARMOR_STAND \"Fusion Reactor\" world 20.5 65.0 20.5"));
		}
	}

	@Test
	void fusionCrafterAndRecipeBookAreRefusedInsideARegionOnly() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op");
			define(server, "spawn", "0 64 0", "5 70 5");
			server.run("chat alice /dr cheat FusionCrafter", "hold alice 2");

			String inside = server.run("place alice 2 65 2", "inv alice");
			assertTrue(inside.contains("[alice] [DraconicEvolution] This is not allowed in this Region!"), inside);
			assertTrue(inside.contains("0: ENCHANTING_TABLE x1 \"Fusion Crafter\""), inside);

			String outside = server.run("place alice 20 65 20", "entities");
			assertTrue(outside.contains("The Fusion crafter is opened with RIGHT-CLICK"), outside);
			// The crafter's stand is at the block corner 20.0, 20.0, while the reactor's is at the
			// block centre 20.5, 20.5.
			assertTrue(outside.contains("ARMOR_STAND \"Fusion Crafter\" world 20.0 65.0 20.0"), outside);

			// For the recipe book, after an emerald is given, a sneaking right click on a
			// bookshelf is tried at 3 64 3 inside the region and at 30 64 30 outside it.
			server.run("give alice emerald", "setblock 3 64 3 bookshelf", "setblock 30 64 30 bookshelf", "sneak alice on");
			String book = server.run("use alice right 3 64 3");
			assertTrue(book.contains("This is not allowed in this Region!"), book);
			book = server.run("use alice right 30 64 30");
			assertFalse(book.contains("This is not allowed in this Region!"), book);
		}
	}
}
