/*
 * The tests use a test server to check that the admin sword kills a pig and that a killed ender
 * dragon drops Draconium. They also check that the dragon later hands the Dragon Heart to its
 * killer, or drops it at the killer when the inventory is full, and that endermen and end stone
 * can drop their items.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class AdminSwordAndDropsTest {

	@Test
	void adminSwordKillsWhatItHits() {
		try (TestServer server = TestServer.fresh()) {
			server.run("join alice op", "chat alice /dr cheat AdminSword", "spawn PIG 5 64 5", "attack alice 2");
			String out = server.run("entities");
			assertFalse(out.contains("PIG"), out);
		}
	}

	@Test
	void theEnderDragonDropsDraconiumAndGivesItsKillerTheHeart() {
		try (TestServer server = TestServer.fresh()) {
			String out = server.run("join alice op", "spawn ENDER_DRAGON 3 64 3", "attack alice 2 200", "wait 15", "entities");
			assertTrue(out.contains("DROPPED_ITEM world 3.0 64.0 3.0 REDSTONE x1 \"Draconium\""), out);
			out = server.run("wait 300", "inv alice");
			assertTrue(out.contains("0: SUNFLOWER x1 \"Dragon Heart\""), out);
		}
	}

	@Test
	void theHeartDropsAtItsKillerWhenTheInventoryIsFull() {
		try (TestServer server = TestServer.fresh()) {
			// 2304 stone is 36 stacks of 64, filling all 36 main inventory slots, so the heart
			// must drop at the player's spot 0.5 64.0 0.5.
			String out = server.run("join alice op", "give alice stone 2304", "spawn ENDER_DRAGON 3 64 3", "attack alice 2 200", "wait 315", "entities");
			assertTrue(out.contains("DROPPED_ITEM world 0.5 64.0 0.5 SUNFLOWER x1 \"Dragon Heart\""), out);
		}
	}

	// The next two drops come by chance (5 and 1 in 100): a drop comes long before the bound.
	@Test
	void killedEndermenDropEnderResonators() {
		try (TestServer server = TestServer.fresh()) {
			String out = server.run("join alice op");
			// At 5 in 100 per kill, the chance of 500 kills without a drop is 0.95^500, about 7 in
			// 10^12.
			for (int i = 0; i < 500 && !out.contains("Ender Resonator"); i++) {
				// The spawn output names the new entity's number, which the attack then targets.
				Matcher spawned = Pattern.compile("Spawned #(\\d+)").matcher(server.run("spawn ENDERMAN 5 64 5"));
				spawned.find();
				out = server.run("attack alice " + spawned.group(1) + " 20", "entities");
			}
			assertTrue(out.contains("[alice] [DraconicEvolution] It looks like a Ender Resonator dropped!"), out);
			assertTrue(out.contains("DROPPED_ITEM world 5.0 64.0 5.0 ENDER_EYE x1 \"Ender Resonator\""), out);
		}
	}

	@Test
	void brokenEndStoneDropsEnderium() {
		try (TestServer server = TestServer.fresh()) {
			String out = server.run("join alice op");
			// At 1 in 100 per break, the chance of 2500 breaks without a drop is 0.99^2500, about
			// 1.2 in 10^11.
			for (int i = 0; i < 2500 && !out.contains("Enderium"); i++) {
				// The end stone is set again each round because breaking it removes it.
				out = server.run("setblock 1 63 1 END_STONE", "break alice 1 63 1");
			}
			out += server.run("entities");
			assertTrue(out.contains("[alice] Draconic Evolution > It looks like a Enderium dropped!"), out);
			// The Enderium lies at the player's spot, not at the broken block at 1 63 1.
			assertTrue(out.contains("DROPPED_ITEM world 0.5 64.0 0.5 CYAN_DYE x1 \"Enderium\""), out);
		}
	}
}
