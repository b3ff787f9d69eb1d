/*
 * Drives the Awakener, the Fusion Crafter and the Fusion Reactor through placing, menus, crafting
 * and removal on a scripted test server, searching the text each run returns. The helper id finds
 * an entity's number in an entities listing, so later verbs can attack or interact with it. The
 * helper value reads numbers from the reactor's info lore. The helper tasks samples the
 * scheduled-task count so that tasks which only last a moment are not counted. Tests that click
 * menu slots depend on where earlier cheats put items in the player's inventory.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class AwakenerAndFusionTest {

	/** The id of the first entity listed as what, e.g. ARMOR_STAND "AWAKENER". */
	private static String id(String entities, String what) {
		// Listings print entities as "#<number> <kind> ..."; quoting what keeps its quotes and
		// spaces literal.
		Matcher matcher = Pattern.compile("#(\\d+) " + Pattern.quote(what)).matcher(entities);
		// If nothing matches, the failure message is the whole listing.
		assertTrue(matcher.find(), entities);
		return matcher.group(1);
	}

	/** A number the reactor interface shows in its info lore. */
	private static double value(String info, String label) {
		// label goes into the pattern unquoted. The captured value may hold digits, a minus sign,
		// dots and commas.
		Matcher matcher = Pattern.compile(label + " : ([-0-9.,]+)").matcher(info);
		assertTrue(matcher.find(), info);
		// A comma is turned into a dot before parsing, so "12,5" is read as 12.5.
		return Double.parseDouble(matcher.group(1).replace(',', '.'));
	}

	@Test
	void awakenerIsPlacedOpensCraftsReturnsItemsAndComesBack() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op", "chat alice /dr cheat Awakener", "chat alice /dr cheat Draconium 10", "chat alice /dr cheat DragonHeart");
			String placed = server.run("place alice 10 64 10", "entities", "inv alice");
			// The falling block is expected at the exact placing coordinates, while the placed
			// item must be gone from the inventory.
			assertTrue(placed.contains("FALLING_BLOCK world 10.0 64.0 10.0 EMERALD_BLOCK"), placed);
			assertTrue(placed.contains("ARMOR_STAND \"Hit to open the Awakener\""), placed);
			assertFalse(placed.contains("BRAIN_CORAL_BLOCK"), placed);
			// The stand named AWAKENER is the one a hit opens.
			String stand = id(placed, "ARMOR_STAND \"AWAKENER\"");

			// The clicks pick up the Draconium and the Dragon Heart and set them down in the menu,
			// after which slot 15 offers the craft.
			String open = server.run("attack alice " + stand, "click alice 55", "click alice 13", "click alice 56", "click alice 22", "wait 1", "inv alice");
			assertTrue(open.contains("[alice inv] \"Awakener\" 27 slots"), open);
			assertTrue(open.contains("15: EMERALD_BLOCK x1 \"Craft Awakened Draconium\""), open);
			// Closing without crafting must put the ingredients back into slots 0 and 1.
			String closed = server.run("close alice", "inv alice");
			assertTrue(closed.contains("0: REDSTONE x10 \"Draconium\"") && closed.contains("1: SUNFLOWER x1 \"Dragon Heart\""), closed);

			// The ingredients now sit one slot lower than on the first opening, so each pick-up
			// click is one lower too.
			String craft = server.run("attack alice " + stand, "click alice 54", "click alice 13", "click alice 55", "click alice 22", "wait 1", "click alice 15", "inv alice");
			assertTrue(craft.contains("[alice] [DraconicEvolution] Crafting Awakened Draconium ..."), craft);
			assertFalse(craft.contains("REDSTONE x") || craft.contains("SUNFLOWER"), craft);
			// The craft takes up to 100 ticks and ends in an explosion of power 4 and a stand
			// holding the result.
			String crafted = server.run("wait 100", "entities");
			assertTrue(crafted.contains("* explosion of power 4.0"), crafted);
			assertTrue(crafted.contains("ARMOR_STAND \"AWAKENED DRACONIUM\""), crafted);
			assertTrue(crafted.contains("hand BRICK x1 \"Awakened Draconium\""), crafted);

			// After 1000 more ticks the Awakener itself must be back in slot 0, with a pickup
			// sound.
			String back = server.run("wait 1000", "inv alice");
			assertTrue(back.contains("[alice sound] ENTITY_ITEM_PICKUP"), back);
			assertTrue(back.contains("0: BRAIN_CORAL_BLOCK x1 \"Awakener\""), back);
		}
	}

	/** The fewest scheduled tasks the tasks verb prints over the next 20 ticks, short-lived ones aside. */
	private static int tasks(TestServer server) {
		// Starts at the largest int so that the first sample always becomes the minimum.
		int fewest = Integer.MAX_VALUE;
		for (int i = 0; i < 20; i++) {
			server.run("wait 1");
			// A task that lives only a few ticks raises some samples but not the minimum, provided
			// at least one of the 20 ticks is free of it. Samples of 12, 14 and 12 give 12.
			fewest = Math.min(fewest, server.tasks());
		}
		return fewest;
	}

	@Test
	void menusStopTheirTasksOnceClosedOrLeftAndAPieceIsCraftedOnce() {
		try (TestServer server = TestServer.fresh()) {
			// The 20 ticks give the three players' own tasks time to start before the baseline is
			// taken.
			server.run("join alice op", "join bob op", "join carl op", "wait 20");
			int before = tasks(server);
			// Opening and closing both menus three times over must leave the baseline count
			// unchanged.
			for (int i = 0; i < 3; i++) {
				server.run("chat alice /dr awakener", "close alice", "chat alice /dr fusion", "close alice");
			}
			int closed = tasks(server);
			assertEquals(before, closed);
			// Carl leaves with the menus open and leaves no more tasks behind than bob.
			server.run("quit bob", "wait 50");
			int plain = tasks(server);
			server.run("chat carl /dr awakener", "chat carl /dr fusion", "chat carl /dr awakener", "chat carl /dr fusion", "chat carl /dr awakener", "quit carl", "wait 50");
			// bob's leaving removed closed - plain tasks, and carl's must remove the same number
			// even though his menus were open. With closed 10 and plain 8, the expected count is
			// 6.
			assertEquals(plain - (closed - plain), tasks(server), closed + " with bob, " + plain + " without");

			// The menu comes from the command rather than a placed Awakener, and the craft button
			// is clicked twice.
			String craft = server.run("chat alice /dr cheat WyvernCore", "chat alice /dr cheat AwakenedDraconium 5", "chat alice /dr awakener",
					"click alice 54", "click alice 13", "click alice 55", "click alice 22", "wait 1", "click alice 15", "click alice 15", "inv alice");
			// Splitting on the message and taking one from the piece count gives how often it
			// appears. Exactly once means the second click did nothing.
			assertEquals(1, craft.split("Could not find any Awakener").length - 1, craft);
			assertFalse(craft.contains("[alice inv] \"Awakener\""), craft);
		}
	}

	@Test
	void fusionCrafterIsPlacedCraftsAndReturnsWhatIsLeftOnClose() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op", "chat alice /dr cheat FusionCrafter", "chat alice /dr cheat WyvernCore", "chat alice /dr cheat AwakenedPiece 3",
					"chat alice /dr cheat AwakenedDraconium 2");
			String placed = server.run("place alice 5 64 5", "entities");
			// Placing alone must answer with the hint and record alice as owner in Fusiondata.yml.
			assertTrue(placed.contains("[alice] [DraconicEvolution] The Fusion crafter is opened with RIGHT-CLICK"), placed);
			assertTrue(TestServer.read("Saves/Fusiondata.yml").contains("Player: alice"));

			// Wyvern Core in the centre, a piece above and below, Awakened Draconium beside it.
			String filled = server.run("interact alice " + id(placed, "ARMOR_STAND \"Fusion Crafter\""), "click alice 82", "click alice 22", "click alice 83",
					"click alice 4 RIGHT", "click alice 39 RIGHT", "click alice 41 RIGHT", "click alice 84", "click alice 20 RIGHT", "click alice 24 RIGHT", "wait 1", "inv alice");
			assertTrue(filled.contains("31: EMERALD_BLOCK x1 \"Craft Awakened Core\""), filled);
			// Starting the craft must take every ingredient out of the menu at once.
			String craft = server.run("click alice 31", "wait 1", "inv alice");
			assertTrue(craft.contains("[alice] [DraconicEvolution] Crafting Awakened Core ..."), craft);
			assertFalse(craft.contains("Wyvern Core") || craft.contains("Awakened Piece") || craft.contains("Awakened Draconium"), craft);
			// The Awakened Core is expected in the inventory within 50 ticks.
			String result = server.run("wait 50", "inv alice");
			assertTrue(result.contains("NETHER_STAR x1 \"Awakened Core\""), result);

			// The core alone in the centre is not a recipe, so slot 31 must show Missing Items.
			String left = server.run("click alice 81", "click alice 22", "wait 1", "inv alice");
			assertTrue(left.contains("31: PAPER x1 \"Missing Items\""), left);
			// Closing hands the centre item back to slot 0.
			String closed = server.run("close alice", "inv alice");
			assertTrue(closed.contains("0: NETHER_STAR x1 \"Awakened Core\""), closed);
		}
	}

	@Test
	void closingTheAwakenerOrCrafterWithAFullInventoryDropsWhatDoesNotFit() {
		try (TestServer server = TestServer.fresh()) {
			String placed = server.run("join alice op", "chat alice /dr cheat Awakener", "chat alice /dr cheat Draconium 10", "chat alice /dr cheat DragonHeart",
					"place alice 10 64 10", "chat alice /dr cheat FusionCrafter", "chat alice /dr cheat WyvernCore", "place alice 5 64 5", "entities");
			// The ingredients go into the Awakener first. 2304 stone, 36 stacks of 64, then fills
			// every free slot before the close.
			server.run("attack alice " + id(placed, "ARMOR_STAND \"AWAKENER\""), "click alice 55", "click alice 13", "click alice 56", "click alice 22",
					"give alice STONE 2304", "close alice");
			// Picking up the core frees its slot, and 64 stone fill that slot again before the
			// close.
			server.run("interact alice " + id(placed, "ARMOR_STAND \"Fusion Crafter\""), "click alice 84", "click alice 22", "give alice STONE 64", "close alice");
			String dropped = server.run("entities");
			// With no room left, the returned items can only be found as entities in the world.
			assertTrue(dropped.contains("REDSTONE x10 \"Draconium\"") && dropped.contains("SUNFLOWER x1 \"Dragon Heart\""), dropped);
			assertTrue(dropped.contains("NETHER_STAR x1 \"Wyvern Core\""), dropped);
		}
	}

	@Test
	void aStackOfAwakenersCraftersOrReactorsPlacesOneOfThem() {
		try (TestServer server = TestServer.fresh()) {
			String placed = server.run("join alice op", "chat alice /dr cheat Awakener 2", "place alice 10 64 10", "inv alice", "entities");
			// A stack of two places one machine and leaves one item in slot 0.
			assertTrue(placed.contains("0: BRAIN_CORAL_BLOCK x1 \"Awakener\"") && placed.contains("ARMOR_STAND \"AWAKENER\""), placed);
			placed = server.run("join bob op", "chat bob /dr cheat FusionCrafter 2", "place bob 5 64 5", "inv bob", "entities");
			assertTrue(placed.contains("0: ENCHANTING_TABLE x1 \"Fusion Crafter\"") && placed.contains("ARMOR_STAND \"Fusion Crafter\""), placed);
			placed = server.run("join carl op", "chat carl /dr cheat FusionReactor 2", "place carl 20 64 20", "entities");
			assertTrue(placed.contains("ARMOR_STAND \"Fusion Reactor\""), placed);
		}
	}

	@Test
	void aFusionCraftThatDoesNotFitDropsAtThePlayer() {
		// The crafter's stand is expected to be entity 2 here, and the fill is the same as in
		// fusionCrafterIsPlacedCraftsAndReturnsWhatIsLeftOnClose.
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op", "chat alice /dr cheat FusionCrafter", "chat alice /dr cheat WyvernCore", "chat alice /dr cheat AwakenedPiece 3",
					"chat alice /dr cheat AwakenedDraconium 2", "place alice 5 64 5", "interact alice 2", "click alice 82", "click alice 22", "click alice 83",
					"click alice 4 RIGHT", "click alice 39 RIGHT", "click alice 41 RIGHT", "click alice 84", "click alice 20 RIGHT", "click alice 24 RIGHT", "wait 1");
			// The stone fills the inventory while the craft runs, so after 50 ticks the core must
			// lie on the ground at alice's spot.
			String crafted = server.run("click alice 31", "give alice stone 2304", "wait 50", "entities");
			assertTrue(crafted.contains("DROPPED_ITEM world 0.5 64.0 0.5 NETHER_STAR x1 \"Awakened Core\""), crafted);
		}
	}

	@Test
	void fusionCrafterComesBackAfterDyingAndOnlyItsOwnerRemovesIt() {
		try (TestServer server = TestServer.fresh()) {
			String placed = server.run("join alice op", "join bob", "chat alice /dr cheat FusionCrafter", "place alice 5 64 5", "entities");
			String first = id(placed, "ARMOR_STAND \"Fusion Crafter\"");
			// A hit from anyone but the owner is refused with a message.
			assertTrue(server.run("attack bob " + first).contains("[bob] [DraconicEvolution] You are not the Owner of this Fusion Crafter!"));

			// The stand dies to void damage and must come back under a new number, with the owner
			// record kept.
			String respawned = server.run("hurt " + first + " VOID 100", "entities");
			String second = id(respawned, "ARMOR_STAND \"Fusion Crafter\"");
			assertFalse(first.equals(second), respawned);
			assertTrue(TestServer.read("Saves/Fusiondata.yml").contains("Player: alice"));

			// The owner's hit removes the stand, returns the item and deletes alice's record.
			String removed = server.run("attack alice " + second, "entities", "inv alice");
			assertTrue(removed.contains("Returning the Fusion Crafter back to your Inventory"), removed);
			assertFalse(removed.contains("ARMOR_STAND"), removed);
			assertTrue(removed.contains("ENCHANTING_TABLE x1 \"Fusion Crafter\""), removed);
			assertFalse(TestServer.read("Saves/Fusiondata.yml").contains("alice"));
		}
	}

	@Test
	void fusionReactorRunsOverTicksStopsAndExplodes() {
		try (TestServer server = TestServer.fresh()) {
			String placed = server.run("join alice op", "chat alice /dr cheat FusionReactor", "place alice 10 64 10", "entities");
			// The beacon block sits at the block centre, half a block off the placing coordinates.
			assertTrue(placed.contains("FALLING_BLOCK world 10.5 64.0 10.5 BEACON"), placed);
			// "inv alice 22" prints the lore of slot 22, which holds the info read by value.
			String off = server.run("interact alice " + id(placed, "ARMOR_STAND \"Fusion Reactor\""), "wait 1", "inv alice", "inv alice 22");
			assertTrue(off.contains("40: GRAY_DYE x1 \"Activate Reactor\""), off);
			assertEquals(0, value(off, "Temperature"));

			// One click on 20 adds fuel, and 40 starts the reactor. One tick later the temperature
			// is above 50 and saturation is below 3.
			String started = server.run("click alice 20", "click alice 40", "wait 1", "inv alice 22");
			assertTrue(value(started, "Temperature") > 50 && value(started, "Energy Saturation") < 3, started);
			String later = server.run("wait 100", "inv alice 22");
			// After 100 ticks saturation reaches 100 and the temperature has fallen below its
			// start.
			assertTrue(value(later, "Energy Saturation") == 100 && value(later, "Temperature") < value(started, "Temperature"), later);

			// A second click on 40 stops the reactor, and a stopped reactor's temperature must not
			// change over 100 ticks.
			String stopped = server.run("click alice 40", "wait 1", "inv alice 40", "inv alice 22");
			assertTrue(stopped.contains("GRAY_DYE x1 \"Activate Reactor\""), stopped);
			assertEquals(value(stopped, "Temperature"), value(server.run("wait 100", "inv alice 22"), "Temperature"));

			// Slot 24 explodes the reactor with power 100 at its block centre and removes the
			// beacon and the stand.
			String exploded = server.run("click alice 24", "entities");
			assertTrue(exploded.contains("* explosion of power 100.0 at world 10.5 64.0 10.5"), exploded);
			assertFalse(exploded.contains("BEACON") || exploded.contains("Fusion Reactor"), exploded);
		}
	}

	@Test
	void aReactorWindowClickActsOnceAndOnlyOnItsOwnReactor() {
		try (TestServer server = TestServer.fresh()) {
			String a = id(server.run("join alice op", "chat alice /dr cheat FusionReactor", "place alice 10 64 10", "entities"), "ARMOR_STAND \"Fusion Reactor\"");
			// The first reactor's entry is cut out of the listing, so id finds the second one.
			String b = id(server.run("place alice 20 64 20", "entities").replace("#" + a + " ", ""), "ARMOR_STAND \"Fusion Reactor\"");
			server.run("interact alice " + a, "wait 1", "click alice 20", "close alice", "wait 1");
			// One fuel click per opening, with a close between, must add up to exactly 2. A click
			// that acted on more than the open window would give more.
			assertEquals(2, value(server.run("interact alice " + a, "wait 1", "click alice 20", "wait 1", "inv alice 22"), "Fuel Mass"));

			server.run("close alice", "wait 1", "interact alice " + b, "wait 1", "click alice 20", "close alice", "wait 1");
			// Fuel clicked in b's window must leave a at 2.
			assertEquals(2, value(server.run("interact alice " + a, "wait 1", "inv alice 22"), "Fuel Mass"));
		}
	}

	@Test
	void reactorCapsItsEnergyAt100AndItsShieldIsEnergyOverTemperature() {
		try (TestServer server = TestServer.fresh()) {
			String placed = server.run("join alice op", "chat alice /dr cheat FusionReactor", "place alice 10 64 10", "entities");
			// Two fuel clicks, a start and 100 ticks of running come before the info is read.
			server.run("interact alice " + id(placed, "ARMOR_STAND \"Fusion Reactor\""), "wait 1", "click alice 20", "click alice 20", "click alice 40", "wait 100");
			String info = server.run("inv alice 22");
			assertTrue(value(info, "Production Rate") > 150, info);
			assertEquals(100, value(info, "Energy Saturation"), info);
			// The shield must be 100 over the temperature within 0.01, so a temperature of 2000
			// gives 0.05.
			assertEquals(100 / value(info, "Temperature"), value(info, "Shield Strengh"), 0.01, info);
		}
	}
}
