/*
 * Stand-in for the game's server (the main API that RetroClient calls). Not the real server: a
 * small HTTP server on 127.0.0.1 that keeps its players in memory and answers the paths the app
 * calls with the envelope the app's parsers read (statusCode, status, statusDesc, statusText,
 * result), computed from each request. The start (tools/start) and the tests point the app's
 * setting cityrush.api.url at it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class GameServer {
    /** One request as the server received it. */
    public static final class Request {
        public final String path;
        public final JsonObject body;
        public final Map<String, List<String>> headers;

        Request(String path, JsonObject body, Map<String, List<String>> headers) {
            this.path = path;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return path + " " + body;
        }
    }

    /** A failed call: sent back as the envelope with this status code and text. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Function<JsonObject, JsonElement>> handlers = new HashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> usersByDevice = new HashMap<>();
    private final Map<String, JsonObject> usersById = new HashMap<>();
    private HttpServer server;

    public GameServer() {
        on("checkVersionEstablished", this::checkVersion);
        on("loginEstablished", this::registerDevice);
        UserCalls.register(this);
        ReferralCalls.register(this);
        PaymentCalls.register(this);
        GameCalls.register(this);
        ExtrasCalls.register(this);
        AdsCalls.register(this);
        OfferCalls.register(this);
    }

    /** Answers the call at this path (relative to the base URL) with the handler's result. */
    void on(String path, Function<JsonObject, JsonElement> handler) {
        handlers.put(path, handler);
    }

    /** The player that the request's userId names. */
    JsonObject player(JsonObject body) {
        JsonObject user = usersById.get(required(body, "userId"));
        if (user == null) {
            throw new Failure(404, "no such user");
        }
        return user;
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL the app takes. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets every player and request, as a new server would. */
    public synchronized void reset() {
        requests.clear();
        usersByDevice.clear();
        usersById.clear();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (Request request : requests()) {
            paths.add(request.path);
        }
        return paths;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        requests.add(new Request(path, body, exchange.getRequestHeaders()));
        if (DocumentCalls.answer(exchange, path)) {
            return;
        }
        Function<JsonObject, JsonElement> handler = handlers.get(path);
        JsonObject envelope;
        int httpCode = 200;
        if (handler == null) {
            httpCode = 404;
            envelope = envelope(404, "Not Found", "no such call: " + path, JsonNull.INSTANCE);
        } else {
            try {
                JsonElement result;
                synchronized (this) {
                    result = handler.apply(body);
                }
                envelope = envelope(200, "Success", "OK", result);
            } catch (Failure failure) {
                envelope = envelope(failure.code, "Error", failure.getMessage(), JsonNull.INSTANCE);
            }
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String desc, String text, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statusCode", code);
        envelope.addProperty("status", code == 200);
        envelope.addProperty("statusDesc", desc);
        envelope.addProperty("statusText", text);
        envelope.add("result", result);
        return envelope;
    }

    static String required(JsonObject body, String name) {
        if (!body.has(name) || body.get(name).isJsonNull() || body.get(name).getAsString().isEmpty()) {
            throw new Failure(400, name + " is required");
        }
        return body.get(name).getAsString();
    }

    /** The app config: the server's clock and the version it was asked about. */
    private JsonElement checkVersion(JsonObject body) {
        JsonObject config = new JsonObject();
        config.addProperty("version", required(body, "version"));
        config.addProperty("date", System.currentTimeMillis());
        return config;
    }

    /** A device gets one player: the first call makes it, each call opens a new session. */
    private JsonElement registerDevice(JsonObject body) {
        String deviceId = required(body, "deviceId");
        JsonObject user = usersByDevice.get(deviceId);
        if (user == null) {
            user = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            user.addProperty("id", id);
            user.addProperty("name", "Player " + (usersById.size() + 1));
            user.addProperty("currency", "USD");
            user.addProperty("currentCoins", 1000);
            user.addProperty("userBalance", 0.0);
            user.addProperty("keys", 0);
            user.addProperty("referralLink", "https://cityrush.example/invite/" + id);
            user.addProperty("referralTextInfo", "Invite your friends with your link: you both earn coins when they play.");
            GameCalls.newPlayer(user);
            ExtrasCalls.newPlayer(user);
            usersByDevice.put(deviceId, user);
            usersById.put(id, user);
        }
        if (body.has("externalId")) {
            user.addProperty("externalId", body.get("externalId").getAsString());
        }
        JsonObject config = new JsonObject();
        config.addProperty("welcomeTextInfo", "Build roads, grow cities and earn coins.");
        config.addProperty("interstitialTimePeriodInMillis", 61000);
        config.addProperty("timeForCallApiInSeconds", 15);
        config.addProperty("serverTimestamp", System.currentTimeMillis());
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", UUID.randomUUID().toString().replace("-", ""));
        session.add("user", user.deepCopy());
        session.add("config", config);
        return session;
    }
}
