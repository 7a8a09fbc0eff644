// Stand-in for the chat completion server on 127.0.0.1: no model; its reply echoes the last message of the prompt it gets.
package standin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * POST /completion with {@code {"prompt": "a###b###c", "recompose": false}} answers
 * {@code {"result": {"choices": [{"text": "c", "index": 0}], "usage": {..}}}}, the word counts as tokens.
 * With {@link #failing} set, it answers 500 with {@code {"error": {"message": ..}}}.
 */
public final class ChatServer {
	private final HttpServer server;
	private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
	/** The requests received, in order: the body's fields and the user-id and session-id headers. */
	public final List<Map<String, Object>> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
	public volatile String failing;

	public ChatServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/completion", this::handle);
		server.start();
	}

	/** The value of the setting {@code chat.server} that points the chat's URL here. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, Object> request = new java.util.HashMap<>((Map<String, Object>) json.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		request.put("user-id", exchange.getRequestHeaders().getFirst("user-id"));
		request.put("session-id", exchange.getRequestHeaders().getFirst("session-id"));
		requests.add(request);
		String[] lines = String.valueOf(request.get("prompt")).split("###");
		String reply = lines[lines.length - 1];
		int promptTokens = String.valueOf(request.get("prompt")).split("\\s+|###").length;
		int replyTokens = reply.split("\\s+").length;
		Object answer = failing != null ? Map.of("error", Map.of("message", failing))
				: Map.of("result", Map.of("choices", List.of(Map.of("text", reply, "index", 0)),
						"usage", Map.of("prompt_tokens", promptTokens, "completion_tokens", replyTokens, "total_tokens", promptTokens + replyTokens)));
		byte[] body = json.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(failing != null ? 500 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
