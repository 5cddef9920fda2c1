package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps "METHOD path/{param}" to a route. Literal segments win over {params}, so "tfc-users/me"
 * is taken before "tfc-users/{userId}". Every request runs while holding the state's lock.
 */
final class Router implements HttpHandler {

    /** One endpoint: reads the request and the state, answers a JSON value (null = no content). */
    interface Route {
        JsonElement handle(Request request);
    }

    /** Ends a request with an HTTP error status. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    private static final class Entry {
        final String method;
        final String[] segments;
        final Route route;

        Entry(String method, String path, Route route) {
            this.method = method;
            this.segments = split(path);
            this.route = route;
        }
    }

    private final State state;
    private final Gson gson = new Gson();
    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, WebSocketRoute> webSockets = new HashMap<>();

    /** A websocket endpoint: reads the text frames the app sends on one open socket. */
    interface WebSocketRoute {
        void onText(WebSocketFront.Session session, String text);

        /** The socket is open; params holds the path's {params}. */
        default void onOpen(WebSocketFront.Session session, Map<String, String> params) {
        }

        /** The socket is closed. */
        default void onClose(WebSocketFront.Session session) {
        }
    }

    /** Serves websocket upgrades of the path (see {@link WebSocketFront}). */
    Router webSocket(String path, WebSocketRoute route) {
        webSockets.put(path, route);
        return this;
    }

    /** The websocket route of the path ("{param}" segments match any value, put in params), or null. */
    WebSocketRoute webSocketRoute(String path, Map<String, String> params) {
        String[] segments = split(path);
        for (Map.Entry<String, WebSocketRoute> route : webSockets.entrySet()) {
            String[] want = split(route.getKey());
            Map<String, String> found = new HashMap<>();
            boolean ok = want.length == segments.length;
            for (int i = 0; i < want.length && ok; i++) {
                if (want[i].startsWith("{") && want[i].endsWith("}")) {
                    found.put(want[i].substring(1, want[i].length() - 1), decode(segments[i]));
                } else {
                    ok = want[i].equals(segments[i]);
                }
            }
            if (ok) {
                params.putAll(found);
                return route.getValue();
            }
        }
        return null;
    }

    Router(State state) {
        this.state = state;
    }

    Router get(String path, Route route) {
        return add("GET", path, route);
    }

    Router post(String path, Route route) {
        return add("POST", path, route);
    }

    Router put(String path, Route route) {
        return add("PUT", path, route);
    }

    Router patch(String path, Route route) {
        return add("PATCH", path, route);
    }

    Router delete(String path, Route route) {
        return add("DELETE", path, route);
    }

    Router add(String method, String path, Route route) {
        entries.add(new Entry(method, path, route));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int status;
        JsonElement body;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Map<String, String> params = new HashMap<>();
            Entry entry = match(method, split(path), params);
            if (entry == null) {
                throw new HttpError(404, "no endpoint " + method + " " + path);
            }
            Request request = new Request(exchange, params, new String(raw, StandardCharsets.UTF_8), state);
            synchronized (state) {
                body = entry.route.handle(request);
            }
            status = body == null ? 204 : 200;
        } catch (HttpError e) {
            status = e.status;
            body = errorBody(status, e.getMessage(), path);
        } catch (RuntimeException e) {
            status = 500;
            body = errorBody(status, String.valueOf(e), path);
        }
        System.out.println("stub server: " + method + " " + exchange.getRequestURI() + " -> " + status);
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Entry match(String method, String[] segments, Map<String, String> params) {
        Entry best = null;
        int bestLiterals = -1;
        for (Entry entry : entries) {
            if (!entry.method.equals(method) || entry.segments.length != segments.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < segments.length && ok; i++) {
                String want = entry.segments[i];
                if (want.startsWith("{") && want.endsWith("}")) {
                    found.put(want.substring(1, want.length() - 1), decode(segments[i]));
                } else if (want.equals(segments[i])) {
                    literals++;
                } else {
                    ok = false;
                }
            }
            if (ok && literals > bestLiterals) {
                best = entry;
                bestLiterals = literals;
                params.clear();
                params.putAll(found);
            }
        }
        return best;
    }

    /** The error body the app's request handler reads (app.error2.TFCErrorBody). */
    private static JsonObject errorBody(int status, String detail, String path) {
        JsonObject error = new JsonObject();
        error.addProperty("type", "about:blank");
        error.addProperty("title", status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : "Error");
        error.addProperty("status", status);
        error.addProperty("detail", detail);
        error.addProperty("path", path);
        error.addProperty("message", detail);
        return error;
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** What a route reads: path and query params, the body, and the signed-in user. */
    static final class Request {
        final HttpExchange exchange;
        final Map<String, String> params;
        final String body;
        private final State state;

        Request(HttpExchange exchange, Map<String, String> params, String body, State state) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
            this.state = state;
        }

        String param(String name) {
            String value = params.get(name);
            if (value == null) {
                throw new HttpError(400, "missing path parameter " + name);
            }
            return value;
        }

        long longParam(String name) {
            try {
                return Long.parseLong(param(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "not a number: " + name);
            }
        }

        /** A query parameter, or null. */
        String query(String name) {
            return formValue(exchange.getRequestURI().getRawQuery(), name);
        }

        /** A field of a form-encoded body, or null. */
        String field(String name) {
            return formValue(body, name);
        }

        /** The body as a JSON object (empty when there is no body). */
        JsonObject json() {
            if (body.isBlank()) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new HttpError(400, "body is not a JSON object");
            }
        }

        /** The access token of the Authorization header, or null. */
        String bearer() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header == null || !header.startsWith("Bearer ")) {
                return null;
            }
            return header.substring("Bearer ".length()).trim();
        }

        /** The user the bearer token belongs to; 401 when there is none. */
        JsonObject user() {
            JsonObject user = state.userByAccessToken(bearer());
            if (user == null) {
                throw new HttpError(401, "no valid bearer token");
            }
            return user;
        }

        /** The id of the user the bearer token belongs to, or null for an anonymous request. */
        Long viewerId() {
            JsonObject user = state.userByAccessToken(bearer());
            return user == null ? null : State.id(user);
        }

        private static String formValue(String encoded, String name) {
            if (encoded == null || encoded.isEmpty()) {
                return null;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (key.equals(name)) {
                    return eq < 0 ? "" : decode(pair.substring(eq + 1));
                }
            }
            return null;
        }
    }
}
