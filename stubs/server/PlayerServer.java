/*
 * Stand-in for the app's server int.player.example, which can't be had here. JDK only.
 * Serves the agreement pages and the time each last changed, the channel list and pages of
 * matches, all read from the files beside it (legal/, matches.txt). Listens on 127.0.0.1 port 80;
 * the hosts file stubs/hosts points the app's host name here.
 * Run alone from the project root: java stubs/server/PlayerServer.java
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class PlayerServer {
	public static final int PAGE_SIZE = 10;
	private static final String DIR = "stubs/server/";
	// agreement pages by language: 0 Simplified Chinese, 1 English, 2 Traditional Chinese
	private static final String[] LICENSES = { "license_cn.html", "license_en.html", "license_tw.html" };
	// the fields of a match line in matches.txt, after its kind
	private static final String[] MATCH_FIELDS = { "channelID", "matchID", "team", "time", "detail", "score", "name",
			"quality", "channel", "status", "url" };
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("int.player.example stand-in listening on 127.0.0.1:80");
	}

	/** Starts the server once in this JVM. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/service/License", ex -> {
			int lange = Integer.parseInt(params(ex.getRequestURI().getRawQuery()).get("lange"));
			reply(ex, String.valueOf(new File(DIR + "legal/" + LICENSES[lange]).lastModified()));
		});
		server.createContext("/legal/", ex -> {
			File page = new File(DIR + "legal/" + new File(ex.getRequestURI().getPath()).getName());
			if (page.isFile()) {
				reply(ex, Files.readString(page.toPath()));
			} else {
				ex.sendResponseHeaders(404, -1);
				ex.close();
			}
		});
		server.createContext("/service/getClass", ex -> {
			List<String[]> matches = read("match");
			StringJoiner datas = new StringJoiner(",", "{\"datas\":[", "]}");
			for (String[] channel : read("channel")) {
				long total = matches.stream().filter(match -> match[1].equals(channel[1])).count();
				datas.add("{\"channelID\":" + quote(channel[1]) + ",\"title\":" + quote(channel[2]) + ",\"total\":" + total + "}");
			}
			reply(ex, datas.toString());
		});
		server.createContext("/service/list", ex -> {
			// form: the channel ID under the empty name, then the 0-based page
			Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			List<String[]> matches = matches(form.getOrDefault("", ""));
			int from = Math.min(Integer.parseInt(form.get("page")) * PAGE_SIZE, matches.size());
			StringJoiner detailDatas = new StringJoiner(",", "{\"detailDatas\":[", "]}");
			for (String[] match : matches.subList(from, Math.min(from + PAGE_SIZE, matches.size()))) {
				StringJoiner fields = new StringJoiner(",", "{", "}");
				for (int i = 0; i < MATCH_FIELDS.length; i++) {
					fields.add(quote(MATCH_FIELDS[i]) + ":" + quote(match[i + 1]));
				}
				detailDatas.add(fields.toString());
			}
			reply(ex, detailDatas.toString());
		});
		server.start();
	}

	/** The matches of a channel, or of all channels for an empty ID or "0". */
	private static List<String[]> matches(String channelID) throws IOException {
		List<String[]> matches = new ArrayList<>();
		for (String[] match : read("match")) {
			if (channelID.isEmpty() || channelID.equals("0") || match[1].equals(channelID)) {
				matches.add(match);
			}
		}
		return matches;
	}

	/** The lines of matches.txt of one kind, split at '|'. */
	private static List<String[]> read(String kind) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(new File(DIR + "matches.txt").toPath())) {
			if (line.startsWith(kind + "|")) {
				rows.add(line.split("\\|", -1));
			}
		}
		return rows;
	}

	private static Map<String, String> params(String query) {
		Map<String, String> params = new HashMap<>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	private static String quote(String value) {
		return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	private static void reply(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
