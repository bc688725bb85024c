package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the two web services (ip-api.com country lookup, stats.example/app), reached as the
 * JVM's http proxy; the stats service also over TLS, reached as the JVM's https proxy (CONNECT), with
 * a key made by keytool at start. It takes device details only over TLS. Data: countries.tsv
 * (address TAB country, '#' comments), addisplay.txt (number), deviceinfo.log (appended: one line per
 * post, the decoded fields as name=value separated by tabs).
 */
public final class WebServices {
	private WebServices() {
	}

	public static HttpServer start(int port, Path dataDir) throws IOException {
		return serve(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), dataDir);
	}

	private static <S extends HttpServer> S serve(S server, Path dataDir) {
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

	/**
	 * TLS with a new key and certificate for stats.example, made by keytool: it presents the key as
	 * the server and trusts only that certificate as a client.
	 */
	public static SSLContext statsTls() throws Exception {
		Path dir = Files.createTempDirectory("statskey"), file = dir.resolve("stats.p12");
		char[] pass = "standin".toCharArray();
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
				"-alias", "stats", "-keyalg", "EC", "-dname", "CN=stats.example", "-ext", "SAN=dns:stats.example",
				"-validity", "2", "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(pass))
				.redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (p.waitFor() != 0)
			throw new IOException("keytool: " + out);
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(file)) {
			ks.load(in, pass);
		}
		Files.delete(file);
		Files.delete(dir);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		return ctx;
	}

	/** Starts the services over TLS, behind a CONNECT proxy on loopback; returns the proxy's port. */
	public static int startTls(SSLContext tls, Path dataDir) throws IOException {
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		int target = serve(server, dataDir).getAddress().getPort();
		ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			while (true)
				try {
					Socket client = proxy.accept();
					new Thread(() -> tunnel(client, target)).start();
				} catch (IOException e) {
					return;
				}
		});
		accept.setDaemon(true);
		accept.start();
		return proxy.getLocalPort();
	}

	// One CONNECT: the request head is read and answered, then bytes pass both ways to the TLS server.
	private static void tunnel(Socket client, int target) {
		try (Socket c = client; Socket t = new Socket(InetAddress.getLoopbackAddress(), target)) {
			InputStream in = c.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				int b = in.read();
				if (b < 0)
					return;
				head.write(b);
			}
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			Thread up = new Thread(() -> {
				try {
					in.transferTo(t.getOutputStream());
					t.shutdownOutput();
				} catch (IOException e) {
					// the other side has closed
				}
			});
			up.start();
			t.getInputStream().transferTo(c.getOutputStream());
			up.join();
		} catch (IOException | InterruptedException e) {
			// the connection has ended
		}
	}

	// args: [port [dataDir]]; prints the port it listens on.
	public static void main(String[] args) throws IOException {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
				Path.of(args.length > 1 ? args[1] : "stubs/webservices"));
		System.out.println(s.getAddress().getPort());
	}

	private static void handle(HttpExchange ex, Path dir) throws IOException {
		// As a proxy target the request line holds an absolute URI; through the tunnel, the Host header
		// names the host.
		String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost()
				: ex.getRequestHeaders().getFirst("Host").replaceFirst(":443$", "");
		String where = host + ex.getRequestURI().getPath();
		switch (where) {
		case "ip-api.com/json": {
			String addr = ex.getRemoteAddress().getAddress().getHostAddress();
			String country = null;
			for (String line : Files.readAllLines(dir.resolve("countries.tsv"))) {
				String[] f = line.split("\t", 2);
				if (!line.startsWith("#") && f.length == 2 && f[0].trim().equals(addr))
					country = f[1].trim();
			}
			// Only status and country are sent, unlike ip-api.com, which also returns fields such
			// as countryCode, city and query.
			reply(ex, 200, country == null ? "{\"status\":\"fail\",\"message\":\"reserved range\"}"
					: "{\"status\":\"success\",\"country\":\"" + country.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
			break;
		}
		case "stats.example/app/readEn.php":
			reply(ex, 200, Files.readString(dir.resolve("addisplay.txt")).trim());
			break;
		case "stats.example/app/deviceInfoEN.php": {
			if (!(ex instanceof HttpsExchange)) {
				reply(ex, 403, "TLS required");
				break;
			}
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
