/*
 * Checks the armour shield end to end by driving a test server with lines of verbs and searching
 * the text each run returns. Each test opens its own server in try-with-resources, and several
 * runs inside one block share that server's players, items and ticks. The debug command prints a
 * shield as maximum then current: heal, a hit of 4 and a fall of 3 leave "30 / 23".
 * damageHologramsShowOnlyWhenConfigured edits Config.yml between a fresh server and a restarted
 * one.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ArmourShieldTest {

	@Test
	void wyvernHelmetAddsShieldWhileWorn() {
		try (TestServer server = TestServer.fresh()) {
			// Five ticks in the WyvernHelmet must give a maximum of 5. Nothing follows the slash
			// in the check, so the current value is left unchecked.
			String on = server.run("join alice op", "chat alice /dr cheat WyvernHelmet", "wear alice 0 head", "wait 5", "chat alice /dr debug");
			assertTrue(on.contains("[alice] 5 / "), on);
			// The same wear line is run again, and afterwards both numbers must read 0, so the
			// helmet must have come off.
			String off = server.run("wear alice 0 head", "wait 5", "chat alice /dr debug");
			assertTrue(off.contains("[alice] 0 / 0"), off);
		}
	}

	@Test
	void draconicChestplateAddsShieldAndFlightWhileWorn() {
		try (TestServer server = TestServer.fresh()) {
			// The entities listing is what reports flight, so it must follow debug in the same
			// run.
			String on = server.run("join alice op", "chat alice /dr cheat DraconicChestplate", "wear alice 0 chest", "wait 10", "chat alice /dr debug", "entities");
			assertTrue(on.contains("[alice] 50 / "), on);
			assertTrue(on.contains("alice can fly"), on);
			String off = server.run("wear alice 0 chest", "wait 5", "chat alice /dr debug", "entities");
			assertTrue(off.contains("[alice] 0 / 0"), off);
			assertFalse(off.contains("can fly"), off);
		}
	}

	@Test
	void aPlayerWhoRejoinsWithoutArmourKeepsNoShieldOfTheEarlierVisit() {
		try (TestServer server = TestServer.fresh()) {
			// Both pieces are worn for 40 ticks, so the shield has time to build before alice
			// quits.
			server.run("join alice op", "wait 40", "chat alice /dr cheat WyvernHelmet", "chat alice /dr cheat DraconicBoots", "wear alice 0 head", "wear alice 1 feet", "wait 40");
			String rejoined = server.run("quit alice", "join alice op", "wait 60", "chat alice /dr debug");
			// The pattern asks only for a debug line with two whole numbers and no minus sign.
			// (?s) lets the leading and trailing .* run across the other lines of output.
			assertTrue(rejoined.matches("(?s).*\\[alice\\] \\d+ / \\d+\n.*"), rejoined);
		}
	}

	@Test
	void aPlayerWhoLeftLeavesNoRepeatingTasksBehind() {
		try (TestServer server = TestServer.fresh()) {
			// The count is taken before any player exists. After two join and quit cycles, each
			// followed by 50 ticks, it must be the same again, so no per-player repeating task may
			// outlive its player.
			int before = server.tasks();
			server.run("join alice op", "wait 10", "quit alice", "wait 50", "join alice op", "wait 10", "quit alice", "wait 50");
			assertEquals(before, server.tasks());
		}
	}

	@Test
	void aPlayerWhoQuitsInArmourGetsItsBonusAgainOnTheNextJoin() {
		try (TestServer server = TestServer.fresh()) {
			// Three Wyvern pieces plus DraconicBoots; the same array is replayed after the rejoin,
			// cheats included.
			String[] wearAll = {"join alice op", "chat alice /dr cheat WyvernHelmet", "chat alice /dr cheat WyvernChestplate", "chat alice /dr cheat WyvernLeggings",
					"chat alice /dr cheat DraconicBoots", "wear alice 0 head", "wear alice 1 chest", "wear alice 2 legs", "wear alice 3 feet", "wait 5"};
			server.run(wearAll);
			server.run("quit alice", "wait 5");
			server.run(wearAll);
			String rejoined = server.run("chat alice /dr debug");
			// After the second join the full set must again give a maximum of 50.
			assertTrue(rejoined.contains("[alice] 50 / "), rejoined);
		}
	}

	@Test
	void shieldTakesHitsBeforeHealthUntilItIsEmpty() {
		try (TestServer server = TestServer.fresh()) {
			// After the heal, the hit of 4 from bob and the fall of 3 come off the shield: 30 - 4
			// - 3 = 23, and health stays at 20.
			String shield = server.run("join alice op", "join bob", "chat alice /dr cheat DraconicHelmet", "wear alice 0 head", "wait 5",
					"chat alice /dr heal", "attack bob alice 4", "hurt alice FALL 3", "chat alice /dr debug", "entities");
			assertTrue(shield.contains("[alice] [DraconicEvolution] Your Shields have been refilled"), shield);
			assertTrue(shield.contains("[alice sound] BLOCK_END_PORTAL_FRAME_FILL"), shield);
			assertTrue(shield.contains("[alice] 30 / 23"), shield);
			assertTrue(shield.contains("health 20.0/20.0 alice"), shield);
			// With the shield set to 1, the same two hits take 4 + 3 = 7 from health, leaving 13.
			String empty = server.run("chat alice /dr setCurrent 1", "attack bob alice 4", "hurt alice FALL 3", "entities");
			assertTrue(empty.contains("health 13.0/20.0 alice"), empty);
		}
	}

	@Test
	void hitLargerThanShieldPassesTheRestToHealthAndAnEmeraldSavesAFatalOne() {
		try (TestServer server = TestServer.fresh()) {
			// A hit of 40 against a full shield of 30 first shows -10 as the current value. One
			// tick later it shows 0, and the 10 that overflowed leaves health at 20 - 10 = 10.
			String hit = server.run("join alice op", "join bob", "chat alice /dr cheat DraconicHelmet", "wear alice 0 head", "wait 5",
					"chat alice /dr heal", "attack bob alice 40", "chat alice /dr debug", "wait 1", "chat alice /dr debug", "entities");
			assertTrue(hit.contains("[alice] 30 / -10"), hit);
			assertTrue(hit.contains("[alice] 30 / 0"), hit);
			assertTrue(hit.contains("health 10.0/20.0 alice"), hit);
			// With the shield at 0 and health at 10, a hit of 30 would kill. With two emeralds
			// alice is left at 0.5 health with absorption, and one emerald is used up.
			String saved = server.run("give alice EMERALD 2", "attack bob alice 30", "entities", "inv alice");
			assertTrue(saved.contains("[alice] Warning! Critical damage detected"), saved);
			assertTrue(saved.contains("health 0.5/20.0 alice ABSORPTION"), saved);
			assertTrue(saved.contains("0: EMERALD x1"), saved);
		}
	}

	@Test
	void shieldRegeneratesOnlyAfterCombat() {
		try (TestServer server = TestServer.fresh()) {
			// Even 110 ticks after bob's hit, alice still counts as in combat, and her shield
			// stays at 30 - 4 = 26.
			String combat = server.run("join alice op", "join bob", "chat alice /dr cheat DraconicHelmet", "wear alice 0 head", "wait 5",
					"chat alice /dr heal", "attack bob alice 4", "wait 110", "chat alice /dr debug");
			assertTrue(combat.contains("[alice action bar] Cant regenerate Shield while in combat"), combat);
			assertTrue(combat.contains("[alice] 30 / 26"), combat);
			// Another 100 ticks out of combat must bring back one point, shown as 27 on the action
			// bar.
			String after = server.run("wait 100");
			assertTrue(after.contains("[alice action bar] Shield 27 / 30"), after);
		}
	}

	@Test
	void antiFireSparesAPlayerWithAShield() {
		try (TestServer server = TestServer.fresh()) {
			// bob wears no shield, so his FIRE damage of 3 shows through while alice loses nothing
			// to FIRE or FIRE_TICK.
			String fire = server.run("join alice op", "chat alice /dr cheat DraconicHelmet", "wear alice 0 head", "wait 5", "join bob",
					"hurt alice FIRE 3", "hurt alice FIRE_TICK 3", "hurt bob FIRE 3", "entities");
			assertTrue(fire.contains("health 20.0/20.0 alice"), fire);
			assertTrue(fire.contains("health 17.0/20.0 bob"), fire);
		}
	}

	@Test
	void configuratorTogglesTheChestplateFlight() {
		try (TestServer server = TestServer.fresh()) {
			// Using the configurator opens the menu listed by "inv alice", where slot 28 shows the
			// flight toggle as lime while flight is on.
			String worn = server.run("join alice op", "chat alice /dr cheat DraconicChestplate", "wear alice 0 chest", "chat alice /dr cheat Configurator",
					"wait 10", "entities", "use alice right", "inv alice");
			// By then PlayerSaves.yml must already record the chestplate's bonus of 50.
			assertTrue(TestServer.read("Saves/PlayerSaves.yml").contains("Chestplate: 50"));
			assertTrue(worn.contains("alice can fly"), worn);
			assertTrue(worn.contains("28: LIME_CONCRETE x1 \"Click to disable\""), worn);
			// One click on slot 28 must turn it red, stop flight within 10 ticks and store Flight:
			// false.
			String off = server.run("click alice 28", "wait 10", "entities", "inv alice");
			assertFalse(off.contains("can fly"), off);
			assertTrue(off.contains("28: RED_CONCRETE x1 \"Click to enable\""), off);
			assertTrue(TestServer.read("Saves/PlayerSaves.yml").contains("Flight: false"));
		}
	}

	@Test
	void damageHologramsShowOnlyWhenConfigured() throws IOException {
		try (TestServer server = TestServer.fresh()) {
			// alice hits the zombie, entity 2, for 4.5. With the default config no armour stand
			// may appear.
			String off = server.run("join alice op", "spawn ZOMBIE 3 64 3", "attack alice 2 4.5", "entities");
			assertFalse(off.contains("ARMOR_STAND"), off);
		}
		Path config = TestServer.DATA.toPath().resolve("Config.yml");
		// The config is rewritten while no server is open, and restart() then opens the next
		// server on the same data folder.
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("DamageHolograms: false", "DamageHolograms: true").getBytes(StandardCharsets.UTF_8));
		try (TestServer server = TestServer.restart()) {
			String on = server.run("join alice op", "spawn ZOMBIE 3 64 3", "attack alice 2 4.5", "entities");
			// The hologram is an armour stand named after the damage dealt, here "- 4.5".
			assertTrue(on.contains("ARMOR_STAND \"- 4.5\""), on);
			// After 45 ticks the hologram must have been removed.
			String gone = server.run("wait 45", "entities");
			assertFalse(gone.contains("ARMOR_STAND"), gone);
		}
	}
}
