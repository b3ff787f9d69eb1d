/*
 * Covers the Chaotic Eye: placing, listing, breaking, respawning, target and friend menus, saved
 * settings and survival across quit and join. placed() returns an open server with alice's eye as
 * entity 2, and each test closes it with try-with-resources. Menu steps go through slot clicks and
 * chat lines, and their results are read from the saves files.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChaoticEyeTest {

	/**
	 * alice places the eye, entity #2 after her.
	 */
	private static TestServer placed() {
		TestServer server = TestServer.fresh();
		String placed = server.run("join alice op", "chat alice /dr cheat ChaoticEye", "place alice 0 64 0");
		assertTrue(placed.contains("[alice] [DraconicEvolution] Spawned Chaotic Eye"), placed);
		return server;
	}

	@Test
	void placedEyeHoversIsListedAndItsOwnerBreaksIt() {
		try (TestServer server = placed()) {
			// After 31 ticks the placed eye shows two blocks above the placing height, at the
			// block centre.
			String shown = server.run("inv alice", "wait 31", "entities", "chat alice /dr chaosEyeList");
			assertFalse(shown.contains("0: PLAYER_HEAD"), shown);
			assertTrue(shown.contains("#2 ARMOR_STAND \"Chaotic Eye\" world 0.5 66.0 0.5"), shown);
			assertTrue(shown.contains("[alice] Currently : 1 eyes"), shown);

			// bob's hit is refused, while alice's hit returns the head and the list count drops to
			// 0.
			String broken = server.run("join bob", "attack bob 2", "attack alice 2", "inv alice", "chat alice /dr chaosEyeList");
			assertTrue(broken.contains("[bob] [DraconicEvolution] This is not your Chaotic Eye"), broken);
			assertTrue(broken.contains("0: PLAYER_HEAD x1 \"Chaotic Eye\""), broken);
			assertTrue(broken.contains("[alice] Currently : 0 eyes"), broken);
		}
	}

	@Test
	void deathRespawnsTheEyeForItsOwner() {
		try (TestServer server = placed()) {
			// After a void death a new eye spawns as entity 3, and entity 2 is gone.
			String died = server.run("hurt 2 VOID 100", "entities");
			assertTrue(died.contains("[alice] [DraconicEvolution] Spawned Chaotic Eye"), died);
			assertTrue(died.contains("#3 ARMOR_STAND \"Chaotic Eye\""), died);
			assertFalse(died.contains("#2 ARMOR_STAND"), died);

			// Quitting takes the owner's eye out of the world.
			String quit = server.run("quit alice", "entities");
			assertFalse(quit.contains("Chaotic Eye"), quit);
		}
	}

	@Test
	void targetAddedByChat() {
		try (TestServer server = placed()) {
			// The target menu asks for the mob name by title, so the next chat line is taken as
			// input.
			String asked = server.run("interact alice 2", "click alice 10", "click alice 49");
			assertTrue(asked.contains("[alice title] Type the Mob | in the Chat"), asked);
			// "bob" is not an entity type and is refused, while ZOMBIE becomes the first target.
			// Neither line is broadcast as chat.
			String typed = server.run("chat alice bob", "chat alice ZOMBIE", "inv alice");
			assertTrue(typed.contains("[alice] [DraconicEvolution]The Entity Type bob does not exist"), typed);
			assertTrue(typed.contains("[alice inv] \"Target Settings\""), typed);
			assertTrue(typed.contains("0: LIME_CONCRETE x1 \"ZOMBIE\""), typed);
			assertFalse(typed.contains("<alice>"), typed);
			assertTrue(TestServer.read("Saves/PlayerSaves.yml").contains("TargetList:\n    alice:\n    - ZOMBIE"));
		}
	}

	@Test
	void pigAndDragonSettingsAndTheInventoryAreSaved() {
		try (TestServer server = placed()) {
			// PIG is added as a target, then its entry is opened and its cook setting is turned
			// off.
			server.run("interact alice 2", "click alice 10", "click alice 49", "chat alice PIG", "click alice 0", "click alice 22");
			// The same steps for ENDER_DRAGON turn off its attack setting.
			server.run("click alice 45", "click alice 49", "chat alice ENDER_DRAGON", "click alice 1", "click alice 28");
			String saves = TestServer.read("Saves/PlayerSaves.yml");
			assertTrue(saves.contains("Pig:\n        Cook: false"), saves);
			assertTrue(saves.contains("EnderDragon:\n        Attack: false"), saves);

			// Three diamonds go into slot 5 of the eye's inventory, and the close must keep them
			// there for the reopen.
			server.run("give alice diamond 3", "interact alice 2", "click alice 16", "click alice 72", "click alice 5", "close alice");
			String reopened = server.run("interact alice 2", "click alice 16", "inv alice");
			assertTrue(reopened.contains("[alice inv] \"Chaos Eye Inventory\""), reopened);
			assertTrue(reopened.contains("5: DIAMOND x3"), reopened);
		}
	}

	@Test
	void attacksATargetInRangeButSparesFriends() {
		try (TestServer server = placed()) {
			// PLAYER becomes a target, and the friend prompt that follows is answered with carol's
			// name.
			server.run("interact alice 2", "click alice 10", "click alice 49", "chat alice PLAYER", "click alice 0", "click alice 49");
			String friend = server.run("chat alice carol");
			assertTrue(friend.contains("[alice] [DraconicEvolution] carol added to your Chaos Eye friend list!"), friend);

			// Only bob, neither owner nor friend, loses 5 health within 5 ticks.
			String attacked = server.run("join bob", "join carol", "wait 5", "entities");
			assertTrue(attacked.contains("PLAYER world 0.5 64.0 0.5 health 20.0/20.0 alice"), attacked);
			assertTrue(attacked.contains("PLAYER world 0.5 64.0 0.5 health 15.0/20.0 bob"), attacked);
			assertTrue(attacked.contains("PLAYER world 0.5 64.0 0.5 health 20.0/20.0 carol"), attacked);
		}
	}

	@Test
	void anItemPutOnAnEmptySlotOfTheTargetOrFriendMenuStaysWithThePlayer() {
		try (TestServer server = placed()) {
			// A diamond clicked onto an empty menu slot during the target prompt must be back in
			// slot 0 after the close.
			String target = server.run("give alice diamond 1", "interact alice 2", "click alice 10", "click alice 49", "click alice 0", "chat alice PLAYER",
					"click alice 30", "close alice", "inv alice");
			assertTrue(target.contains("0: DIAMOND x1"), target);
			// The same holds for the friend menu, and the friend is still added.
			String friend = server.run("interact alice 2", "click alice 10", "click alice 0", "click alice 49", "click alice 0", "chat alice carol",
					"click alice 30", "close alice", "inv alice");
			assertTrue(friend.contains("[alice] [DraconicEvolution] carol added to your Chaos Eye friend list!"), friend);
			assertTrue(friend.contains("0: DIAMOND x1"), friend);
		}
	}

	@Test
	void theOwnerKeepsAnEarlierEyeAfterJoiningAgain() {
		try (TestServer server = placed()) {
			// A second eye is placed before the quit, but the earlier eye, entity 2, must still
			// open after the join.
			server.run("chat alice /dr cheat ChaoticEye", "place alice 0 64 0", "quit alice", "join alice");
			String opened = server.run("interact alice 2", "inv alice");
			assertTrue(opened.contains("[alice inv] \"Chaos Eye\" 45 slots"), opened);
			String broken = server.run("close alice", "attack alice 2", "inv alice", "entities");
			assertTrue(broken.contains("0: PLAYER_HEAD x1 \"Chaotic Eye\""), broken);
			assertFalse(broken.contains("#2 ARMOR_STAND"), broken);
		}
	}

	@Test
	void quitAndJoinKeepTheEye() {
		try (TestServer server = placed()) {
			String quit = server.run("quit alice", "entities");
			assertFalse(quit.contains("Chaotic Eye"), quit);
			// While alice is away, Cache.yml marks her eye, and the mark is removed once the join
			// respawns it.
			assertTrue(TestServer.read("Saves/Cache.yml").contains("alice: true"));

			String joined = server.run("join alice", "entities");
			assertTrue(joined.contains("[alice] [DraconicEvolution] Spawned Chaotic Eye"), joined);
			assertTrue(joined.contains("ARMOR_STAND \"Chaotic Eye\""), joined);
			assertFalse(TestServer.read("Saves/Cache.yml").contains("alice: true"));
		}
	}
}
