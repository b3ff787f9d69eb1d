/*
 * Drives a server through console lines to check that a dislocator point lasts across a restart. A
 * fresh start cheats the item, names a point "home" in chat and loads ten ender pearls. A restart
 * on the saved files then teleports by clicking slot 0 and deletes the point with a DROP click.
 * Each step is checked both in the printed output and in Saves/DislocatorSaves.yml.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DislocatorTest {

	@Test
	void createsAPointLoadsFuelTeleportsAndDeletesItAfterARestart() {
		try (TestServer server = TestServer.fresh()) {
			String create = server.run("join alice op", "chat alice /dr cheat Dislocator", "tp alice 10 65 10", "use alice right", "click alice 42", "chat alice home",
					"give alice ENDER_PEARL 10", "click alice 44");
			create += server.run("inv alice");
			assertTrue(create.contains("[alice title] Name your Location | Type in the Chat"), create);
			assertTrue(create.contains("0: PURPLE_STAINED_GLASS x1 \"home\""), create);
			// Clicking slot 44 loads every pearl alice holds, so none are left in her inventory.
			assertFalse(create.contains(": ENDER_PEARL"), create);
			String saves = TestServer.read("Saves/DislocatorSaves.yml");
			assertTrue(saves.contains("home:") && saves.contains("X: 10.0") && saves.contains("alice: 10"), saves);
		}
		try (TestServer server = TestServer.restart()) {
			// The item /dr admin gives (DislocatorItem) opens the same menu.
			String teleport = server.run("join alice op", "chat alice /dr admin", "close alice", "use alice right", "click alice 0", "entities");
			assertTrue(teleport.contains("[alice] [DraconicEvolution] Teleported you to the Location home"), teleport);
			assertTrue(teleport.contains("PLAYER world 10.0 65.0 10.0"), teleport);
			// The teleport spends one pearl, so the count stored for alice falls from 10 to 9.
			assertTrue(TestServer.read("Saves/DislocatorSaves.yml").contains("alice: 9"));

			String delete = server.run("use alice right", "click alice 0 DROP", "inv alice");
			assertFalse(delete.contains("PURPLE_STAINED_GLASS"), delete);
			assertFalse(TestServer.read("Saves/DislocatorSaves.yml").contains("home:"));
		}
	}
}
