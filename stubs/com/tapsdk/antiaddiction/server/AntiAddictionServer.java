/*
 * Runs a loopback HTTP server that answers every path through one handler, which splits the path
 * after the leading slash and lets answer dispatch on its first segment to a JSON reply. A thrown
 * Status becomes its error code with an empty body, and any other runtime failure (a missing path
 * segment or malformed JSON) becomes 400. The tokens map links the identify and heartbeat paths: a
 * submit stores a fresh token, and result and heartbeat only read it. The port is chosen at start,
 * so url() is meaningful only between construction and stop().
 */
package com.tapsdk.antiaddiction.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the anti-addiction config and identity services, which can't be had here: a small
 * HTTP server on loopback, on a free port, serving the paths of ConfigApi and IdentifyApi. Every
 * answer is computed from the request and the server's own state; the game configs come from
 * games.json beside this file. A submitted identity can't be decrypted (no private key exists for
 * the client's public key), so it is recorded as it is, with a new token.
 */
public class AntiAddictionServer {

    private final JsonObject games;
    /** The token of each identified user, by "clientId/userId". */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    public AntiAddictionServer() throws IOException {
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("games.json"), StandardCharsets.UTF_8)) {
            games = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The base URL to give ServiceFactory's settings.
     */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] answer = new byte[0];
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = answer(exchange.getRequestURI().getPath().substring(1).split("/", -1),
                    exchange.getRequestURI().getQuery(), body).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } catch (Status e) {
            status = e.code;
        } catch (RuntimeException e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private JsonElement answer(String[] path, String query, String body) throws Status {
        switch (path[0]) {
            case "config":
                return game(path[1]);
            case "server-time":
                JsonObject time = new JsonObject();
                time.addProperty("timestamp", System.currentTimeMillis() / 1000);
                return time;
            case "play-log":
                return playLog(body);
            case "identify":
                String user = path[2] + "/" + path[3];
                if (path[1].equals("submit")) {
                    JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
                    if (data == null || data.getAsString().isEmpty()) {
                        throw new Status(400);
                    }
                    tokens.put(user, UUID.randomUUID().toString());
                } else if (path[1].equals("result") && !("token=" + tokens.get(user)).equals(query)) {
                    throw new Status(404);
                }
                return identifyState(user);
            case "heartbeat":
                JsonObject beat = new JsonObject();
                beat.addProperty("result", tokens.containsKey(path[1] + "/" + path[2]));
                return beat;
            default:
                throw new Status(404);
        }
    }

    private JsonObject game(String clientId) throws Status {
        JsonElement game = games.get(clientId);
        if (game == null) {
            throw new Status(404);
        }
        return game.getAsJsonObject();
    }

    /**
     * The time played is the sum of the server segments (in seconds); what remains is the game's
     * daily time for minors (the holiday time when this session, the last segment, starts on a
     * listed holiday) less that, and play is restricted when none remains.
     */
    private JsonObject playLog(String body) throws Status {
        String clientId;
        long cost = 0;
        long sessionStart = 0;
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            clientId = request.get("game").getAsString();
            for (JsonElement segment : request.getAsJsonObject("play_logs").getAsJsonArray("server_times")) {
                JsonArray times = segment.getAsJsonArray();
                cost += times.get(1).getAsLong() - times.get(0).getAsLong();
                sessionStart = times.get(0).getAsLong();
            }
        } catch (RuntimeException e) {
            throw new Status(500);
        }
        JsonObject game = game(clientId);
        String day = LocalDate.ofInstant(Instant.ofEpochSecond(sessionStart), ZoneId.systemDefault()).toString();
        boolean holiday = game.getAsJsonArray("holiday").contains(new JsonPrimitive(day));
        long allowed = game.getAsJsonObject("child_protected_config")
                .get(holiday ? "child_holiday_time" : "child_common_time").getAsLong();
        long remain = Math.max(0, allowed - cost);
        JsonObject limit = new JsonObject();
        limit.addProperty("cost_time", cost);
        limit.addProperty("remain_time", remain);
        limit.addProperty("restrict_type", remain == 0 ? 1 : 0);
        return limit;
    }

    /**
     * Status 1 with its token once the user submitted an identity, else 0.
     */
    private JsonObject identifyState(String user) {
        String token = tokens.get(user);
        JsonObject state = new JsonObject();
        state.addProperty("status", token == null ? 0 : 1);
        state.addProperty("has_auth_record", token != null);
        state.addProperty("anti_addiction_token", token == null ? "" : token);
        return state;
    }

    /**
     * An answer with an error status and no body.
     */
    private static class Status extends Exception {
        final int code;

        Status(int code) {
            this.code = code;
        }
    }
}
