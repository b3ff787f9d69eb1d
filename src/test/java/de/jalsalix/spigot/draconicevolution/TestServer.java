package de.jalsalix.spigot.draconicevolution;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.Console;
import standin.StandinServer;

/**
 * The stand-in server started in the test's working directory (the server folder) with the
 * built plug-in jar in plugins/, driven by console lines.
 */
class TestServer implements AutoCloseable {

	static final File DATA = new File("plugins/DraconicEvolution");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The server folder is the working directory. The print stream flushes automatically, so
	 * output() sees what has been printed.
	 */
	private final StandinServer server = new StandinServer(new File("").getAbsoluteFile(), new PrintStream(out, true));
	private final Console console = new Console(server);
	private boolean stopped;
	/**
	 * Number of characters of output already handed out by output().
	 */
	private int read;

	/**
	 * Starts with no data left from an earlier start.
	 */
	static TestServer fresh() {
		// Only the plug-in's data folder is cleared; restart() copies the jar in again.
		delete(DATA.toPath());
		return restart();
	}

	/**
	 * Starts on the data an earlier start saved.
	 */
	static TestServer restart() {
		try {
			Files.createDirectories(new File("plugins").toPath());
			// The build passes the jar's path in the plugin.jar system property. Without it,
			// getProperty gives null and new File throws a NullPointerException.
			Files.copy(new File(System.getProperty("plugin.jar")).toPath(), new File("plugins/DraconicEvolution.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		TestServer test = new TestServer();
		test.server.start();
		return test;
	}

	/**
	 * Runs the console lines and gives what they printed.
	 */
	String run(String... lines) {
		for (String line : lines) {
			// A line that returns false is taken as the server having stopped. The flag stays set,
			// so close() does not send stop a second time.
			stopped |= !console.execute(line);
		}
		return output();
	}

	/**
	 * What was printed since the last call.
	 */
	String output() {
		String all = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// The whole buffer is decoded every time and cut at the character count already returned.
		String since = all.substring(read);
		read = all.length();
		return since;
	}

	/**
	 * How many tasks are scheduled, as the tasks verb prints it.
	 */
	int tasks() {
		// The greedy (?s).* keeps only the last "N tasks" line, so "...\n3 tasks" gives 3. Output
		// without such a line is left unchanged, and parseInt then throws.
		return Integer.parseInt(run("tasks").replaceAll("(?s).*\\n(\\d+) tasks.*", "$1"));
	}

	static String read(String file) {
		try {
			return new String(Files.readAllBytes(new File(DATA, file).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void delete(Path path) {
		if (!Files.exists(path)) return;
		try (Stream<Path> walk = Files.walk(path)) {
			// Reverse order puts files ahead of their folders, so each folder is empty when it is
			// deleted. Failed deletes are ignored.
			walk.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void close() {
		// Stops the server unless a console line already did.
		if (!stopped) run("stop");
	}
}
