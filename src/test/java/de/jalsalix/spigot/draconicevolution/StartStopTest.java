/*
 * Starts a fresh server and checks the plug-in's start messages. It also checks that every config,
 * language and save file is written under the data folder, that an op can run /dr help and
 * /recipes, and that stop kicks the online player with the Kick text from Messages.yml.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartStopTest {

	@Test
	void enablesWritesItsFilesAndKicksPlayersOnStop() {
		try (TestServer server = TestServer.fresh()) {
			String start = server.output();
			assertTrue(start.contains("Loaded 0 region(s)"), start);
			assertTrue(start.contains("Loading 1.15.2"), start);
			assertTrue(start.contains("Succesfully loaded and enabled Draconic Evolution!"), start);
			for (String file : new String[] { "Config.yml", "Language/Messages.yml", "Items/ItemConfig.yml", "Items/ArmorConfig.yml",
					"Items/AdminItemConfig.yml", "Saves/PlayerSaves.yml", "Saves/Regiondata.yml", "Saves/Fusiondata.yml" }) {
				assertTrue(new File(TestServer.DATA, file).isFile(), file);
			}
			assertTrue(TestServer.read("Language/Messages.yml").contains("Kick: '&cServer has been reloaded'"));

			String help = server.run("join alice op", "chat alice /dr help", "chat alice /recipes");
			assertTrue(help.contains("[alice] [DraconicEvolution] Here is the List of all commands."), help);
			// An "Unknown command" line here would mean /recipes was never registered.
			assertFalse(help.contains("Unknown command"), help);

			String stop = server.run("stop");
			assertTrue(stop.contains("[alice] kicked: Server has been reloaded"), stop);
		}
	}
}
