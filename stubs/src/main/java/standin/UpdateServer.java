// Stand-in for the plug-in site's update endpoint (stubs/): not the real site.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers every request for a resource's newest version with the version it was started with,
 * as plain text. Usage: UpdateServer <port> <version>
 */
public final class UpdateServer {

	private UpdateServer() {
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Update server answering " + args[1] + " on port " + server.getAddress().getPort());
	}

	/**
	 * Starts answering on the port (0: a free one) of this machine.
	 */
	public static HttpServer start(int port, String version) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			byte[] body = version.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
