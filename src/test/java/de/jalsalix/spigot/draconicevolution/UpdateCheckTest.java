/*
 * Checks the update check against a local HTTP site that answers with a chosen version; the
 * plug-in reaches it through the draconicevolution.updater.url system property. Each case starts a
 * fresh server, has an op join and open the admin panel, and then looks for the notice in three
 * places: the start log, the op's chat and a redstone torch at slot 31. With no site set up, the
 * start must still succeed and print no update result at all.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateServer;

class UpdateCheckTest {

	private static final String PROPERTY = "draconicevolution.updater.url";

	/**
	 * Starts with the update stand-in answering the version (none reachable for null), an op
	 * joins and opens the admin panel.
	 */
	private static String startWith(String version) throws IOException {
		// Saved so the finally block can restore the property once the local site is gone.
		String unreachable = System.getProperty(PROPERTY);
		// Port 0 lets the system pick a free port, which is read back from the site's address to
		// build the URL.
		HttpServer site = version == null ? null : UpdateServer.start(0, version);
		if (site != null) System.setProperty(PROPERTY, "http://localhost:" + site.getAddress().getPort() + "/");
		try (TestServer server = TestServer.fresh()) {
			return server.output() + server.run("join alice op", "chat alice /dr admin", "wait 1", "inv alice");
		} finally {
			System.setProperty(PROPERTY, unreachable);
			if (site != null) site.stop(0);
		}
	}

	@Test
	void aNewerVersionIsShownAtStartInTheAdminPanelAndToAJoiningOp() throws IOException {
		String out = startWith("9.9.9");
		assertTrue(out.contains("Update available (1.0.0 -> 9.9.9)"), out);
		assertTrue(out.contains("[alice] The updater found a newer version! (1.0.0 -> 9.9.9)"), out);
		assertTrue(out.contains("31: REDSTONE_TORCH x1 \"Update Available\""), out);
	}

	@Test
	void theSameVersionIsNoUpdate() throws IOException {
		String out = startWith("1.0.0");
		assertTrue(out.contains("No update found"), out);
		assertFalse(out.contains("newer version") || out.contains("Update Available"), out);
	}

	@Test
	void noUpdateSiteLeavesTheStartWorking() throws IOException {
		String out = startWith(null);
		assertTrue(out.contains("Succesfully loaded and enabled"), out);
		assertFalse(out.contains("Update available") || out.contains("No update found") || out.contains("newer version") || out.contains("Update Available"), out);
	}
}
