/*
 * The test compiles the addon source with the JDK compiler against the test class path, packs it
 * with a plugin.yml into plugins/ExampleAddon.jar, starts a fresh test server and checks its
 * output. A value set in a config loaded through the ConfigManager must reach the file on disk.
 * DraconicAddon must throw for DraconicEvolution's own plugin and for a null name, each message
 * echoed with a "refused: " prefix.
 */
package de.jalsalix.spigot.draconicevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A second plug-in, built here from the README's example lines and two refused calls, is loaded
 * from plugins/ after DraconicEvolution and calls its API as an addon does.
 */
class AddonApiTest {

	/**
	 * The addon creates its data folder, the folder of the config path, before loadConfig. It then
	 * prints the value read back from the same Datafile after saveData.
	 */
	private static final String SOURCE = String.join("\n",
			"import de.jalsalix.spigot.draconicevolution.DraconicEvolution;",
			"import de.jalsalix.spigot.draconicevolution.api.DraconicAddon;",
			"import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;",
			"import org.bukkit.Bukkit;",
			"public class ExampleAddon extends org.bukkit.plugin.java.JavaPlugin {",
			"  public void onEnable() {",
			"    DraconicAddon addon = new DraconicAddon(this, \"ExampleAddon\", \"1.0\", \"alice\", \"An example addon\");",
			"    getDataFolder().mkdirs();",
			"    DraconicEvolution.API.getConfigManager().loadConfig(\"example\", \"plugins/ExampleAddon/Config.yml\");",
			"    Datafile config = DraconicEvolution.API.getConfigManager().getCustomConfig(\"example\");",
			"    config.getConfig().set(\"Greeting\", \"Hello\");",
			"    config.saveData();",
			"    Bukkit.getConsoleSender().sendMessage(addon.getName() + \" read \" + config.getConfig().getString(\"Greeting\"));",
			"    try { new DraconicAddon(DraconicEvolution.getPlugin(), \"Self\", \"1.0\", \"alice\"); } catch (IllegalArgumentException e) { Bukkit.getConsoleSender().sendMessage(\"refused: \" + e.getMessage()); }",
			"    try { new DraconicAddon(this, null, \"1.0\", \"alice\"); } catch (NullPointerException e) { Bukkit.getConsoleSender().sendMessage(\"refused: \" + e.getMessage()); }",
			"  }",
			"}");

	@Test
	void anAddonLoadsAndReadsItsConfigAndIsRefusedAsDraconicEvolutionOrWithoutName(@TempDir Path build) throws IOException {
		Path source = build.resolve("ExampleAddon.java");
		Files.write(source, SOURCE.getBytes(StandardCharsets.UTF_8));
		// Surefire puts the full test class path in surefire.test.class.path. Outside Surefire,
		// java.class.path is used instead.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		// The compiler's run returns 0 on success, and the null streams mean the standard ones are
		// used.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classPath, "-d", build.toString(), source.toString()));
		File jar = new File("plugins/ExampleAddon.jar");
		new File("plugins").mkdirs();
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
			out.putNextEntry(new JarEntry("plugin.yml"));
			// The depend entry makes the server enable DraconicEvolution before the addon, so its
			// API can be used in the addon's onEnable.
			out.write("name: ExampleAddon\nversion: '1.0'\nmain: ExampleAddon\ndepend: [DraconicEvolution]\n".getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new JarEntry("ExampleAddon.class"));
			out.write(Files.readAllBytes(build.resolve("ExampleAddon.class")));
		}
		try (TestServer server = TestServer.fresh()) {
			String out = server.output();
			assertTrue(out.contains("ExampleAddon read Hello"), out);
			assertTrue(out.contains("refused: The plugin of the Addon can not be an instance of Draconic Evolution"), out);
			assertTrue(out.contains("refused: Name cannot be null"), out);
			// Reading the file itself shows that saveData wrote the value to disk.
			assertTrue(new String(Files.readAllBytes(new File("plugins/ExampleAddon/Config.yml").toPath()), StandardCharsets.UTF_8).contains("Greeting: Hello"));
		} finally {
			// Deleting the jar in finally keeps the addon out of plugins/ for later server starts,
			// even when an assertion fails.
			jar.delete();
		}
	}
}
