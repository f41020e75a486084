/*
 * Stands in for the app's category server (http://203.0.113.10:8067/jufb),
 * which can't be had. Used by the tests and the start only, not built into the app.
 * All answers come from the data file (read on each request) and the request.
 */
package com.dravevik.ju.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs a loopback HTTP server on a free port that answers JSON under the base path from the data
 * file, which is reread and checked on every request, so edits to it take effect without a
 * restart. All of the four API names except recommands need a non-empty signed_code, which must
 * also equal requiredCode when one is set; a bad code or an unreadable data file still gets HTTP
 * 200, with a nonzero status in the JSON. init reports the page count rounded up.
 * categories_parent returns the parents of one page, and turns icon paths that start with a slash
 * into absolute URLs using the request's host. Every icon path named in the data is answered with
 * the same icon.png from the data file's folder.
 */
public class StubServer {

	private static final String BASE = "/jufb";
	private static final String API = BASE + "/jubj/public/";
	private static final String ICONS = BASE + "/icons/";

	private final File dataFile;
	private final String requiredCode;
	private HttpServer server;

	/**
	 * @param dataFile     categories.json; icon.png is taken from the same folder
	 * @param requiredCode the signed_code to accept, null = any non-empty one
	 */
	public StubServer(File dataFile, String requiredCode) {
		this.dataFile = dataFile;
		this.requiredCode = requiredCode;
	}

	/** Binds 127.0.0.1 on a free port, starts, and returns the base URL. */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext(BASE, this::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith(ICONS)) {
				sendIcon(ex, path);
				return;
			}
			String name = path.startsWith(API) ? path.substring(API.length()) : "";
			if (!name.equals("recent_time") && !name.equals("init")
					&& !name.equals("categories_parent") && !name.equals("recommands")) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			Map<String, String> params = params(ex);
			if (!name.equals("recommands") && !codeOk(params.get("signed_code"))) {
				sendJson(ex, 200, status(1, "invalid signed_code"));
				return;
			}
			JSONObject reply;
			try {
				reply = answer(name, params, readData(), "http://" + host(ex));
			} catch (Exception e) {
				reply = status(2, "cannot answer: " + e);
			}
			sendJson(ex, 200, reply);
		} finally {
			ex.close();
		}
	}

	private JSONObject answer(String name, Map<String, String> params, JSONObject data, String hostUrl) {
		JSONObject out = status(0, "ok");
		JSONArray parents = data.getJSONArray("parents");
		int dataPageSize = data.getIntValue("page_size");
		if (name.equals("recent_time")) {
			out.put("latest", data.getLongValue("time"));
		} else if (name.equals("init")) {
			JSONObject config = new JSONObject(true);
			config.put("page_size", dataPageSize);
			config.put("page_count", (parents.size() + dataPageSize - 1) / dataPageSize);
			out.put("config", config);
		} else if (name.equals("categories_parent")) {
			int size = Integer.parseInt(params.get("page_size"));
			int index = Integer.parseInt(params.get("page_index"));
			JSONArray page = new JSONArray();
			for (int i = index * size; i < parents.size() && i < (index + 1) * size; i++) {
				JSONObject parent = parents.getJSONObject(i);
				absoluteIcon(parent, hostUrl);
				JSONArray child = parent.getJSONArray("child");
				for (int j = 0; child != null && j < child.size(); j++) {
					absoluteIcon(child.getJSONObject(j), hostUrl);
				}
				page.add(parent);
			}
			out.put("parents", page);
		} else {
			out.put("ids", data.getJSONArray("recommands"));
		}
		return out;
	}

	/** Reads and checks the data file; throws if it can't be read or parsed. */
	private JSONObject readData() throws IOException {
		String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
		JSONObject data = JSON.parseObject(text, Feature.OrderedField);
		if (data == null || data.getLong("time") == null || data.getIntValue("page_size") <= 0
				|| data.getJSONArray("parents") == null || data.getJSONArray("recommands") == null) {
			throw new IOException("needs time, page_size > 0, parents and recommands");
		}
		return data;
	}

	private void sendIcon(HttpExchange ex, String path) throws IOException {
		Set<String> named = new HashSet<String>();
		try {
			for (Object p : readData().getJSONArray("parents")) {
				JSONObject parent = (JSONObject) p;
				named.add(parent.getString("ico_url"));
				JSONArray child = parent.getJSONArray("child");
				for (int j = 0; child != null && j < child.size(); j++) {
					named.add(child.getJSONObject(j).getString("ico_url"));
				}
			}
		} catch (Exception e) {
			sendJson(ex, 500, status(2, "cannot read data file: " + e));
			return;
		}
		File icon = new File(dataFile.getAbsoluteFile().getParentFile(), "icon.png");
		if (!named.contains(path)) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		byte[] bytes = Files.readAllBytes(icon.toPath());
		ex.getResponseHeaders().set("Content-Type", "image/png");
		send(ex, 200, bytes);
	}

	private boolean codeOk(String code) {
		if (code == null || code.isEmpty()) {
			return false;
		}
		return requiredCode == null || requiredCode.equals(code);
	}

	private static void absoluteIcon(JSONObject category, String hostUrl) {
		String ico = category.getString("ico_url");
		if (ico != null && ico.startsWith("/")) {
			category.put("ico_url", hostUrl + ico);
		}
	}

	private String host(HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("Host");
		return host != null ? host : "127.0.0.1:" + server.getAddress().getPort();
	}

	/** Query string parameters, plus the form body of a POST. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parseForm(ex.getRequestURI().getRawQuery(), params);
		if (ex.getRequestMethod().equalsIgnoreCase("POST")) {
			byte[] body = ex.getRequestBody().readAllBytes();
			parseForm(new String(body, StandardCharsets.UTF_8), params);
		}
		return params;
	}

	private static void parseForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			if (!params.containsKey(key)) {
				params.put(key, value);
			}
		}
	}

	private static JSONObject status(int status, String message) {
		JSONObject json = new JSONObject(true);
		json.put("status", status);
		json.put("message", message);
		return json;
	}

	private static void sendJson(HttpExchange ex, int code, JSONObject json) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		send(ex, code, json.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
