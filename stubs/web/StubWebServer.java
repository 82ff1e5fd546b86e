// Stand-in for the remote web servers the scripts fetch (the feed, the series list, the ad page): it serves the files
// of a folder by the path of the requested URL, and 404 where no file matches. The JVM's http.proxyHost and
// http.proxyPort settings point the scripts' fixed URLs at it, so it takes requests whose target is a whole URL.
package web;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StubWebServer
{
	/** Serves folder on the loopback port given (0: any free port), and returns the server. */
	public static HttpServer start(String folder, int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			// Only the URL's path picks the file, so every proxied host shares the one folder.
			File file = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Arguments: the folder to serve and the port. */
	public static void main(String[] args) throws IOException
	{
		start(args[0], Integer.parseInt(args[1]));
	}
}
