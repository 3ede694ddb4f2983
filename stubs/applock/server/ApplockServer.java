/*
 * Replacement for the app's own applock server, which can't be had here: serves the three pages the
 * app posts to. There is no mail here, so a reset code is "mailed" by printing it on the console.
 * Start: java -cp target/classes applock.server.ApplockServer PORT, then point
 * ResetLockCode.serverUrl at http://127.0.0.1:PORT/applock/
 */
package applock.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ApplockServer {

	private final Set<String> registered = ConcurrentHashMap.newKeySet();
	private final Map<String, String> resetCodes = new ConcurrentHashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	private final HttpServer server;

	public ApplockServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/applock/applock_insert.php", exchange -> answer(exchange, insert(form(exchange))));
		server.createContext("/applock/applock_reset_password.php", exchange -> answer(exchange, resetPassword(form(exchange))));
		server.createContext("/applock/applock_verify_reset_code.php", exchange -> answer(exchange, verify(form(exchange))));
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static String key(Map<String, String> form) {
		return form.get("email") + "\n" + form.get("uuid");
	}

	private boolean insert(Map<String, String> form) {
		if (form.get("email") == null || form.get("uuid") == null)
			return false;
		registered.add(key(form));
		return true;
	}

	private boolean resetPassword(Map<String, String> form) {
		if (!registered.contains(key(form)))
			return false;
		String code = String.format("%04d", random.nextInt(10000));
		resetCodes.put(key(form), code);
		System.out.println("Reset code for " + form.get("email") + ": " + code);
		return true;
	}

	private boolean verify(Map<String, String> form) {
		String code = form.get("reset_code");
		return code != null && code.equals(resetCodes.get(key(form)));
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	private static void answer(HttpExchange exchange, boolean verified) throws IOException {
		byte[] body = ("{\"verify\":\"" + (verified ? "1" : "0") + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		ApplockServer server = new ApplockServer(Integer.parseInt(args[0]));
		System.out.println("applock server on http://127.0.0.1:" + server.getPort() + "/applock/");
	}
}
