/*
 * Checks the recipe book end to end on fresh servers. Before alice has crafted it, /recipes shows
 * only an item named "The Recipe Book" at slot 13. Sneaking and using an emerald on a bookshelf
 * drops a "Recipe Book" and records Crafted in PlayerSaves.yml. After that, /recipes opens the
 * 54-slot menu with its next-page button. The tests also check that the menu pages forward and
 * back, and that a Wyvern Core appears in the crafting grid only while every ingredient sits in
 * its slot.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RecipesTest {

	/**
	 * The header that inv prints while alice has the recipe overview open; the tests match on it
	 * to see that a click led back to the overview.
	 */
	private static final String BOOK = "[alice inv] \"[DraconicEvolution] Recipes\" 54 slots";

	@Test
	void bookIsGainedFromABookshelfAndOpensTheRecipes() {
		try (TestServer server = TestServer.fresh()) {
			String before = server.run("join alice", "chat alice /recipes", "inv alice");
			assertTrue(before.contains("13: BOOK x1 \"The Recipe Book\""), before);

			// wait 80 gives the book time to drop before entities lists it; x 5.5 is the centre of
			// the shelf at block x 5.
			String gain = server.run("setblock 5 64 5 BOOKSHELF", "give alice EMERALD", "sneak alice on", "use alice right 5 64 5", "wait 80", "entities");
			assertTrue(gain.contains("DROPPED_ITEM world 5.5") && gain.contains("BOOK x1 \"Recipe Book\""), gain);
			assertTrue(TestServer.read("Saves/PlayerSaves.yml").contains("Crafted: true"));

			String after = server.run("chat alice /recipes", "inv alice");
			assertTrue(after.contains(BOOK) && after.contains("53: GRAY_DYE x1 \"Next Page\""), after);

			String item = server.run("join bob op", "chat bob /dr cheat RecipeBook", "use bob right", "inv bob", "close bob", "swap bob", "inv bob");
			assertTrue(item.contains("[bob sound] ENTITY_EVOKER_CAST_SPELL") && item.contains("[bob sound] ENTITY_DONKEY_CHEST"), item);
			// Once every recipe-menu header is removed, no other [bob inv] line is left, so
			// neither closing nor swapping hands opened another inventory for bob.
			assertFalse(item.replace("[bob inv] \"[DraconicEvolution] Recipes\" 54 slots", "").contains("[bob inv]"), item);
		}
	}

	@Test
	void recipePageOpensAndBackReturns() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op", "chat alice /dr cheat RecipeBook", "use alice right");
			// Slot 10 of the overview opens the Wyvern Helmet page, which shows its result at slot
			// 24.
			String page = server.run("click alice 10", "inv alice");
			assertTrue(page.contains("\"[DraconicEvolution] Recipes > Wyvern Helmet\"") && page.contains("24: LEATHER_HELMET x1 \"Wyvern Helmet\""), page);
			String back = server.run("click alice 45", "inv alice");
			assertTrue(back.contains(BOOK), back);
			// Slot 53 turns to the next page, where slot 11 is Core of Power; the text after that
			// title must hold the overview header again once back (45) is clicked.
			String next = server.run("click alice 53", "click alice 11", "inv alice", "click alice 45", "inv alice");
			assertTrue(next.contains("\"[DraconicEvolution] Recipes > Core of Power\""), next);
			assertTrue(next.substring(next.indexOf("Core of Power")).contains(BOOK), next);

			// The overview's eye button lore stays off the Chaotic Eye given out.
			String eye = server.run("close alice", "chat alice /dr cheat ChaoticEye", "inv alice 1");
			assertTrue(eye.contains("1: PLAYER_HEAD x1 \"Chaotic Eye\"") && !eye.contains("Click to view the"), eye);
		}
	}

	@Test
	void wyvernCoreIsCraftedOnlyFromItsRecipe() {
		try (TestServer server = TestServer.fresh()) {
			// Slot 49 opens the crafting grid. Each click from 38 to 42 takes an ingredient onto
			// the cursor, and the clicks that follow place it in grid slots 1 to 9. A RIGHT click
			// puts down a single item, which is how the four diamond blocks reach 1, 3, 7 and 9
			// and the two Draconium reach 4 and 6.
			server.run("join alice op", "chat alice /dr cheat RecipeBook", "use alice right", "click alice 49",
					"give alice DIAMOND_BLOCK 4", "give alice GOLD_BLOCK", "chat alice /dr cheat Draconium 2", "give alice NETHER_QUARTZ_ORE",
					"give alice NETHER_STAR", "give alice REDSTONE",
					"click alice 38", "click alice 1 RIGHT", "click alice 3 RIGHT", "click alice 7 RIGHT", "click alice 9 RIGHT",
					"click alice 39", "click alice 2", "click alice 40", "click alice 4 RIGHT", "click alice 6 RIGHT",
					"click alice 41", "click alice 5", "click alice 42", "click alice 8");
			String result = "  0: NETHER_STAR x1 \"Wyvern Core\"";
			String full = server.run("inv alice");
			assertTrue(full.contains(result), full);

			// Clicking slot 6 while holding the redstone swaps it for the Draconium there, so the
			// grid no longer matches and the Wyvern Core leaves slot 0.
			String wrong = server.run("click alice 43", "click alice 6", "inv alice");
			assertTrue(wrong.contains("6: REDSTONE x1\n") && !wrong.contains(result), wrong);

			// Swapping back and returning the redstone to 43 restores the recipe. Taking from slot
			// 0 then puts the Wyvern Core on the cursor and uses up every ingredient, which is why
			// no diamond block or Draconium is left.
			String taken = server.run("click alice 6", "click alice 43", "click alice 0", "inv alice");
			assertTrue(taken.contains("cursor: NETHER_STAR x1 \"Wyvern Core\""), taken);
			assertFalse(taken.contains("DIAMOND_BLOCK") || taken.contains("Draconium"), taken);
		}
	}
}
