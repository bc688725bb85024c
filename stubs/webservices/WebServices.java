package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Stand-in for the two web services (ip-api.com country lookup, stats.example/app), reached as the
 * JVM's http proxy. Data: countries.tsv (address TAB country, '#' comments), addisplay.txt (number),
 * deviceinfo.log (appended: one line per post, the decoded fields as name=value separated by tabs).
 */
public final class WebServices {
	private WebServices() {
	}

	public static HttpServer start(int port, Path dataDir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			try {
				handle(ex, dataDir);
			} finally {
				ex.close();
			}
		});
		server.start();
		return server;
	}

	// args: [port [dataDir]]; prints the port it listens on.
	public static void main(String[] args) throws IOException {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
				Path.of(args.length > 1 ? args[1] : "stubs/webservices"));
		System.out.println(s.getAddress().getPort());
	}

	private static void handle(HttpExchange ex, Path dir) throws IOException {
		// As a proxy target the request line holds an absolute URI.
		String where = ex.getRequestURI().getHost() + ex.getRequestURI().getPath();
		switch (where) {
		case "ip-api.com/json": {
			String addr = ex.getRemoteAddress().getAddress().getHostAddress();
			String country = null;
			for (String line : Files.readAllLines(dir.resolve("countries.tsv"))) {
				String[] f = line.split("\t", 2);
				if (!line.startsWith("#") && f.length == 2 && f[0].trim().equals(addr))
					country = f[1].trim();
			}
			reply(ex, 200, country == null ? "{\"status\":\"fail\",\"message\":\"reserved range\"}"
					: "{\"status\":\"success\",\"country\":\"" + country.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
			break;
		}
		case "stats.example/app/readEn.php":
			reply(ex, 200, Files.readString(dir.resolve("addisplay.txt")).trim());
			break;
		case "stats.example/app/deviceInfoEN.php": {
			StringBuilder line = new StringBuilder();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				if (pair.isEmpty())
					continue;
				String[] kv = pair.split("=", 2);
				String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
				// Tabs and line breaks would split the record.
				line.append(line.length() > 0 ? "\t" : "").append(URLDecoder.decode(kv[0], StandardCharsets.UTF_8))
						.append('=').append(value.replaceAll("[\t\r\n]", " "));
			}
			Files.writeString(dir.resolve("deviceinfo.log"), line.append('\n'), StandardCharsets.UTF_8,
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			reply(ex, 200, "OK");
			break;
		}
		default:
			reply(ex, 404, "Not found");
		}
	}

	private static void reply(HttpExchange ex, int code, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(b);
		}
	}
}
