/*
 * Covers the /dr commands and /recipes: help for ops and plain players, reload, cheat, the shield
 * setters and tab completion. Each test drives a test server and searches the returned text. In
 * that text each verb appears after "> ", so checks such as "\n> inv bob" pin which verb's output
 * comes next. reloadRereadsThePrefix edits Messages.yml while the server runs, then reloads.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CommandsTest {

	@Test
	void helpDiffersForOpAndPlainPlayerAndNoUsageFollows() {
		try (TestServer server = TestServer.fresh()) {
			// Only one help page exists, so "help 2" answers with a note. chaoticBench opens a
			// 54-slot menu edged with black panes from slot 0 to slot 53.
			String op = server.run("join alice op", "join bob", "chat alice /dr help", "chat alice /dr help 2", "chat alice /dr chaoticBench", "inv alice");
			assertTrue(op.contains("[alice] [DraconicEvolution] /dr setMax <Amount> <Player> Sets the Maximum Shield to the amount"), op);
			assertTrue(op.contains("[alice] [DraconicEvolution] At the moment there is only one page!\n> "), op);
			// Neither help request may be answered with the usage line.
			assertFalse(op.contains("[alice] /dr help"), op);
			assertTrue(op.contains("[alice inv] \"Chaotic Workbench\" 54 slots\n  0: BLACK_STAINED_GLASS_PANE"), op);
			assertTrue(op.contains("  53: BLACK_STAINED_GLASS_PANE"), op);

			// A plain player's help must leave out the op lines such as the shield setters.
			String plain = server.run("chat bob /dr", "chat bob /dr help", "chat bob /recipes");
			assertTrue(plain.contains("[bob] [DraconicEvolution] Do /dr help to see the help for players."), plain);
			assertTrue(plain.contains("[bob] [DraconicEvolution] /recipes To see a list of all recipes"), plain);
			assertFalse(plain.contains("Maximum Shield"), plain);
			assertFalse(plain.contains("[bob] /dr help") || plain.contains("[bob] /recipes"), plain);
			// An unknown subcommand, or one beyond the player's rights, gets the usage.
			String unknown = server.run("chat bob /dr setMax 5", "chat alice /dr nosuch");
			assertFalse(unknown.contains("Maximum Shield"), unknown);
			assertTrue(unknown.contains("[bob] /dr help") && unknown.contains("[alice] /dr help"), unknown);
		}
	}

	@Test
	void reloadRereadsThePrefix() throws IOException {
		try (TestServer server = TestServer.fresh()) {
			Path messages = TestServer.DATA.toPath().resolve("Language/Messages.yml");
			String text = new String(Files.readAllBytes(messages), StandardCharsets.UTF_8);
			// Only the file is changed here, and the running server picks it up through reload.
			Files.write(messages, text.replace("&6DraconicEvolution", "&6DE").getBytes(StandardCharsets.UTF_8));
			String reload = server.run("join alice op", "chat alice /dr reload", "chat alice /dr help 2");
			// The announcement before reloading still carries the old prefix, and every message
			// after it carries the new one.
			assertTrue(reload.contains("[alice] [DraconicEvolution] Reloading all Configurations ..."), reload);
			assertTrue(reload.contains("[alice] [DE] All Configurations have been reloaded"), reload);
			assertTrue(reload.contains("[alice] [DE] At the moment there is only one page!"), reload);
		}
	}

	@Test
	void cheatGivesByStrippedNameAndTakesAnAmountNotAPlayer() {
		try (TestServer server = TestServer.fresh()) {
			// Names match without regard to case, so wyverncore gives 1 and WyvernCore 2 gives 2
			// more. An unknown name gives nothing, and "bob" in the amount place is rejected as
			// not a number.
			String cheat = server.run("join alice op", "join bob", "chat alice /dr cheat wyverncore", "chat alice /dr cheat WyvernCore 2",
					"chat alice /dr cheat NoSuchItem", "chat alice /dr cheat ChaosShard bob", "inv alice", "inv bob");
			assertTrue(cheat.contains("[alice] [DraconicEvolution] The Amount must be a Number! (Not decimal)"), cheat);
			assertTrue(cheat.contains("    0: NETHER_STAR x3 \"Wyvern Core\"\n> inv bob"), cheat);
			// bob's listing must have no entries, so the ChaosShard went to no one.
			assertTrue(cheat.endsWith("  own inventory:\n"), cheat);
		}
	}

	@Test
	void shieldCommandsLeaveTheNumbersDebugShows() {
		try (TestServer server = TestServer.fresh()) {
			// setMax 20, setCurrent 15 and removeCurrent 3 leave 20 / 12. A decimal amount is
			// refused, and an absent player is reported as not found.
			String shield = server.run("join alice op", "join bob", "wait 60", "chat alice /dr setMax 20", "chat alice /dr setCurrent 15",
					"chat alice /dr removeCurrent 3", "chat alice /dr debug", "chat alice /dr addMax 1.5", "chat alice /dr addMax 5 bob", "chat alice /dr setMax 5 carl");
			assertTrue(shield.contains("[alice] 20 / 12"), shield);
			assertTrue(shield.contains("[alice] [DraconicEvolution] The Amount must be a Number! (Not decimal)"), shield);
			assertTrue(shield.contains("[alice] [DraconicEvolution] Added 5 to bob"), shield);
			assertTrue(shield.contains("[alice] [DraconicEvolution] Could not find carl"), shield);
		}
	}

	@Test
	void tabOffersSubCommandsItemNamesAndElsePlayerNames() {
		try (TestServer server = TestServer.fresh()) {
			// Subcommands are offered after "/dr ", item names after "cheat Wy", and to a plain
			// player only the online player names.
			String tab = server.run("join alice op", "join bob", "tab alice /dr ", "tab alice /dr cheat Wy", "tab bob /dr ");
			assertTrue(tab.contains("[alice tab] help, recipes, addMax, removeMax, setMax, setCurrent, addCurrent, removeCurrent, heal, fusion, awakener, debug, define, chaosEyeList, reload, cheat, chaoticBench"), tab);
			assertTrue(tab.contains("[alice tab] WyvernCore, WyvernHelmet, WyvernChestplate, WyvernLeggings, WyvernBoots"), tab);
			assertTrue(tab.contains("[bob tab] alice, bob"), tab);
		}
	}
}
