// Stand-in for the SDK's auth, wallet and track servers (auth/, wallet/, track/ on 127.0.0.1): accounts, tokens and points kept in memory, tracked events recorded.
package standin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in is not rebuilt: a registered account logs in with its password and gets a token (a JWT whose
 * subject is the account) that the wallet calls carry as {@code Authorization: Bearer <token>}. Errors answer
 * 400/401 with {@code {"message": ..}}, the shape of the SDK's ApiError. A verification code is kept per account ({@link #code}, as mailed) for confirm and reset-password. Points are added with {@link #credit};
 * a redemption takes them off. {@link #tracked} holds the query parameters of each track call.
 */
public final class AccountServer {
	private static final String CURRENCY = "EUR";

	private final HttpServer server;
	private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, Account> tokens = new HashMap<>();
	public final List<Map<String, String>> tracked = new ArrayList<>();

	private static final class Account {
		final String email;
		String password;
		String code;
		int points;
		final List<Object> redemptions = new ArrayList<>();

		Account(String email, String password) {
			this.email = email;
			this.password = password;
		}
	}

	public AccountServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The value of the setting {@code sdk.server} that points the SDK's URLs here. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** The verification code last mailed to the account (on register, resend and forgot password). */
	public synchronized String code(String email) {
		return accounts.get(email).code;
	}

	public synchronized void credit(String email, int points) {
		accounts.get(email).points += points;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
		Object answer;
		int status = 200;
		try {
			answer = answer(path[0], path.length > 1 ? path[1] : "", exchange);
		} catch (Failure failure) {
			status = failure.status;
			answer = Map.of("message", failure.getMessage());
		}
		byte[] body = answer == null ? new byte[0] : json.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@SuppressWarnings("unchecked")
	private Object answer(String service, String call, HttpExchange exchange) throws IOException {
		if (service.equals("track")) {
			Map<String, String> params = new LinkedHashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			tracked.add(params);
			return null;
		}
		String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, Object> request = text.isEmpty() ? Map.of() : (Map<String, Object>) json.fromJson(text);
		if (service.equals("wallet")) return wallet(call, exchange.getRequestMethod(), request, exchange.getRequestHeaders().getFirst("Authorization"));
		Account account = accounts.get((String) request.get("email"));
		switch (call) {
			case "register":
				if (account != null) throw new Failure(400, "An account with the given email already exists.");
				Account added = new Account((String) request.get("email"), (String) request.get("password"));
				accounts.put(added.email, added);
				return mail(added);
			case "resend-confirmation":
			case "forgot-password":
				if (account == null) throw new Failure(400, "Username/client id combination not found.");
				return mail(account);
			case "confirm":
			case "reset-password":
				if (account == null || account.code == null || !account.code.equals(request.get("verificationCode"))) throw new Failure(400, "Invalid verification code provided, please try again.");
				account.code = null;
				if (call.equals("reset-password")) account.password = (String) request.get("newPassword");
				return null;
			case "login":
				if (account == null || !account.password.equals(request.get("password"))) throw new Failure(400, "Incorrect username or password.");
				return signIn(account);
			case "change-password":
				if (account == null || !account.password.equals(request.get("oldPassword"))) throw new Failure(400, "Incorrect username or password.");
				account.password = (String) request.get("newPassword");
				return null;
			case "logout":
				tokens.values().removeIf(a -> a == account);
				return null;
			case "validate-token":
				if (!tokens.containsKey(request.get("token"))) throw new Failure(401, "Invalid token");
				return null;
			case "refresh-token":
				if (account == null || tokens.get(request.get("refreshToken")) != account) throw new Failure(400, "Invalid refresh token");
				return signIn(account);
			default:
				throw new Failure(404, "Not found");
		}
	}

	private Object wallet(String call, String method, Map<String, Object> request, String authorization) {
		Account account = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
		if (account == null) throw new Failure(401, "Unauthorized");
		switch (call) {
			case "balance":
				return Map.of("balance", String.valueOf(account.points), "currency", CURRENCY);
			case "redemption":
				if (method.equals("GET")) return account.redemptions;
				int amount = ((Number) request.get("amount")).intValue();
				if (amount > account.points) throw new Failure(400, "Not enough points");
				account.points -= amount;
				Map<String, Object> redemption = new LinkedHashMap<>();
				redemption.put("uid", UUID.randomUUID().toString());
				redemption.put("requested", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
				redemption.put("redemption_amount", String.valueOf(amount));
				redemption.put("redemption_currency", CURRENCY);
				redemption.put("status", "requested");
				account.redemptions.add(redemption);
				return null;
			default:
				throw new Failure(404, "Not found");
		}
	}

	private Object mail(Account account) {
		account.code = String.format(Locale.US, "%06d", new java.util.Random().nextInt(1000000));
		return null;
	}

	private Object signIn(Account account) {
		Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
		String access = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
				+ base64.encodeToString(("{\"sub\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8)) + ".x";
		String refresh = UUID.randomUUID().toString();
		tokens.put(access, account);
		tokens.put(refresh, account);
		return Map.of("access_token", access, "id_token", access, "refresh_token", refresh);
	}

	private static final class Failure extends RuntimeException {
		final int status;

		Failure(int status, String message) {
			super(message);
			this.status = status;
		}
	}
}
