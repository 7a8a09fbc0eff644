// Stand-in for the SDK's object-store data server (refs/, objects/, payloads, next_hash/), serving the data files of stubs/standin/data on 127.0.0.1.
package standin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each data file {@code <type>.json} holds the versions of one data type, oldest first:
 * {@code {"versions": [{"hash": "<type>-<n>", "items": [..]}, ..]}}, each version the whole set of items. The
 * head of a type is its newest published version ({@link #publish}); the start ref {@code "0"}
 * stands for no items. {@code next_hash/from/to} answers the diff from version {@code from} to the
 * version after it, in the shape SyncResponseParser reads. {@code config.json} and
 * {@code quick_links.json} are whole payloads. {@code files/<name>} answers the file {@code data/files/<name>} as it is
 * (images, zips); {@code {server}} in a data file stands for this server's URL. With {@link #failing} set, every answer is a 500.
 */
public final class ObjectStoreServer {
	public static final String START_REF = "0";

	private final File dataDir;
	private final HttpServer server;
	private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
	private final Map<String, Integer> published = new HashMap<>();
	public volatile boolean failing;

	public ObjectStoreServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The value of the setting {@code sdk.server} that points the SDK's data URL here. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void publish(String type, int versionCount) {
		published.put(type, versionCount);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
		String[] parts = path.replaceFirst("^/data/", "").split("/");
		File file = new File(dataDir, "files/" + parts[parts.length - 1]);
		if ((parts[0].equals("files") || path.startsWith("/files/")) && file.isFile() && !failing) {
			exchange.sendResponseHeaders(200, file.length());
			try (OutputStream out = exchange.getResponseBody()) {
				Files.copy(file.toPath(), out);
			}
			return;
		}
		Object answer = null;
		try {
			if (!failing) answer = answer(parts);
		} catch (RuntimeException | IOException e) {
			answer = null;
		}
		byte[] body = answer == null ? new byte[0] : json.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(failing ? 500 : answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Object answer(String[] parts) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>();
		switch (parts[0]) {
			case "refs": // refs/<campaign>/<type>/<variant>
				map.put("key", head(parts[2]));
				return map;
			case "objects": // objects/<type> of a whole payload
				map.put("key", parts[1]);
				map.put("url", url() + "data/payloads/" + parts[1]);
				return map;
			case "payloads":
				return read(parts[1]);
			case "next_hash": // next_hash/<from>/<to>
				return diff(parts[1], parts[2]);
			default:
				return null;
		}
	}

	private String head(String type) throws IOException {
		if (read(type) instanceof List) return type;
		List<Map<String, Object>> versions = versions(type);
		int count = published.getOrDefault(type, 1);
		return versions == null || versions.isEmpty() ? START_REF : (String) versions.get(Math.min(count, versions.size()) - 1).get("hash");
	}

	private Object diff(String from, String to) throws IOException {
		String type = to.substring(0, to.lastIndexOf('-'));
		List<Map<String, Object>> versions = versions(type);
		int start = -1;
		for (int i = 0; i < versions.size(); i++) {
			if (versions.get(i).get("hash").equals(from)) start = i;
		}
		Map<String, Object> old = items(start < 0 ? null : versions.get(start));
		Map<String, Object> next = items(versions.get(start + 1));
		List<Object> inserts = new ArrayList<>();
		List<Object> updates = new ArrayList<>();
		List<Object> deletes = new ArrayList<>(old.keySet());
		for (Map.Entry<String, Object> item : next.entrySet()) {
			deletes.remove(item.getKey());
			if (!old.containsKey(item.getKey())) inserts.add(item.getValue());
			else if (!Objects.equals(old.get(item.getKey()), item.getValue())) updates.add(item.getValue());
		}
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("current_hash", versions.get(start + 1).get("hash"));
		map.put("insert", inserts);
		map.put("update", updates);
		map.put("delete", deletes);
		return map;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> items(Map<String, Object> version) {
		Map<String, Object> items = new LinkedHashMap<>();
		if (version != null) {
			for (Object item : (List<Object>) version.get("items")) items.put((String) ((Map<String, Object>) item).get("uid"), item);
		}
		return items;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> versions(String type) throws IOException {
		Object data = read(type);
		return data instanceof Map ? (List<Map<String, Object>>) ((Map<String, Object>) data).get("versions") : new ArrayList<>();
	}

	private Object read(String name) throws IOException {
		File file = new File(dataDir, name + ".json");
		return file.isFile() ? json.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{server}", url())) : null;
	}
}
