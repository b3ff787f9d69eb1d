// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Starts the stand-in server in the working directory (the server folder, holding plugins/),
 * ticks it twenty times a second and runs the console lines read from standard input, one a
 * tick. The end of the input stops the server as the stop verb does.
 */
public final class Launcher {

	private Launcher() {
	}

	public static void main(String[] args) throws InterruptedException {
		StandinServer server = new StandinServer(new File("").getAbsoluteFile(), System.out);
		server.start();
		Console console = new Console(server);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				server.log("Console closed: " + e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			String line = lines.poll();
			if (line != null && !console.execute(line)) {
				break;
			}
			server.tick();
			// A full 50 ms after each tick's work, so slower than the host's steady twenty a
			// second.
			Thread.sleep(50);
		}
		System.exit(0);
	}
}
