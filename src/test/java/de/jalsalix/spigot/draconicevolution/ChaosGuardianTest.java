/*
 * Covers the Chaos Guardian: the conditions for using its scroll, its attacks, the cleanup after a
 * target leaves and its drops. summoned() returns an open server with the guardian spawned as
 * entity 2, and the caller's try-with-resources closes it. tasksAfterBobLeaves is called once for
 * each world and compares the task counts left afterwards.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ChaosGuardianTest {

	/**
	 * One of the twelve messages ChaosGuardianPlayerDeath picks at random.
	 */
	private static final Pattern DEATH_MESSAGE = Pattern.compile("alice.*(void energy|oblivion|Dragon God|Chaos Guardian|Alpha Centauri|Sagitarius"
			+ "|individual parts|quarks|atomic level|pure chaos|shredded|out of bed)");

	/**
	 * alice summons the guardian (entity #2) in the End.
	 */
	private static TestServer summoned() {
		TestServer server = TestServer.fresh();
		// The scroll needs the End and sneaking, so both are set up before it is used.
		server.run("join alice op", "chat alice /dr cheat ChaosGuardianScroll", "tp alice 0 64 0 world_the_end", "sneak alice on");
		String used = server.run("use alice right", "inv alice", "entities");
		assertFalse(used.contains("Chaos Guardian Scroll"), used);
		// The guardian spawns at the player's spot with 777 health.
		assertTrue(used.contains("#2 ENDER_DRAGON \"Chaos Guardian\" world_the_end 0.0 64.0 0.0 health 777.0/777.0"), used);
		return server;
	}

	@Test
	void scrollWorksOnlyInTheEndAndWhenSneaking() {
		try (TestServer server = TestServer.fresh()) {
			String outside = server.run("join alice op", "chat alice /dr cheat ChaosGuardianScroll", "use alice right");
			assertTrue(outside.contains("[alice] Draconic Evolution > Seems to only work in the end ..."), outside);
			String standing = server.run("tp alice 0 64 0 world_the_end", "use alice right", "entities");
			assertTrue(standing.contains("[alice] Draconic Evolution > Sneak-Click in the Air to confirm the spawning"), standing);
			assertFalse(standing.contains("ENDER_DRAGON"), standing);
		}
	}

	@Test
	void confirmedScrollSpawnsTheGuardianWhichAttacks() {
		try (TestServer server = summoned()) {
			// Within 40 ticks the guardian must shoot, and one of the death messages must appear
			// while alice is still alive.
			String attacked = server.run("wait 40");
			assertTrue(attacked.contains("[alice sound] ENTITY_ENDER_DRAGON_SHOOT"), attacked);
			assertTrue(DEATH_MESSAGE.matcher(attacked).find(), attacked);
			assertFalse(attacked.contains("alice died"), attacked);
			// Stopping must remove the dragon from the listing.
			String stopped = server.run("stop", "entities");
			assertFalse(stopped.contains("ENDER_DRAGON"), stopped);
		}
	}

	/**
	 * bob stands in the End, where the guardian aims a ball at him, or outside it, and then leaves;
	 * his own tasks are the same in both.
	 */
	@Test
	void aBallStopsOnceItsTargetHasLeft() {
		assertEquals(tasksAfterBobLeaves("world"), tasksAfterBobLeaves("world_the_end"));
	}

	private static int tasksAfterBobLeaves(String world) {
		try (TestServer server = summoned()) {
			// alice moves to the overworld so that bob, 30 blocks from the guardian, is the only
			// player in the End. A snowball must be in flight only when bob is there.
			String aimed = server.run("tp alice 0 64 0 world", "join bob", "tp bob 30 64 0 " + world, "wait 41", "entities");
			assertTrue(aimed.contains("SNOWBALL") == world.equals("world_the_end"), aimed);
			// 300 ticks after bob quits, no task tied to him may remain.
			server.run("quit bob", "wait 300");
			return server.tasks();
		}
	}

	@Test
	void guardianDropsChaosShardsWhenItDies() {
		try (TestServer server = summoned()) {
			// A kill by alice puts one or two shards straight into slot 0.
			String killed = server.run("tp alice 100 64 100 world_the_end", "attack alice 2 1000", "inv alice");
			assertTrue(killed.matches("(?s).*0: COAL_BLOCK x[12] \"Chaos Shard\".*"), killed);
		}
		try (TestServer server = summoned()) {
			// A void death has no killer, so exactly one shard drops at the guardian's spot.
			String died = server.run("tp alice 100 64 100 world_the_end", "hurt 2 VOID 1000", "entities");
			assertTrue(died.contains("DROPPED_ITEM world_the_end 0.0 64.0 0.0 COAL_BLOCK x1 \"Chaos Shard\""), died);
		}
	}
}
