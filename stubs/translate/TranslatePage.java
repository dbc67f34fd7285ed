// Stand-in for the translation web page; start() points the JVM's HTTP proxy setting at it.
package translate;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class TranslatePage {
	private static final Map<String, String> MAORI = Map.of("good", "pai", "day", "r\u0101", "salt",
			"tote", "pepper", "pepa");

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery(), text = "";
			for (String word : query.substring(query.indexOf("&q=") + 3).split(" ")) {
				text += " " + MAORI.getOrDefault(word.toLowerCase(), word);
			}
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(("<div class=t0>" + text.trim().replace("&", "&amp;") + "</div>")
					.getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		return server;
	}
}
