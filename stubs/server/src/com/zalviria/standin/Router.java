package com.zalviria.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Routes each call under /im/ by handler path + req name (as ApiPaths writes them, e.g.
 * "ajax/ashx/zalviria.ashx?req=login"; case-insensitive), checks the token, runs the handler with
 * the state locked, and writes its reply: a String (a page when it starts with "<html>") or byte[]
 * as is, anything else as JSON (Gson).
 */
public class Router implements HttpHandler {

    public static final String BASE = "/im/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One call's work; the reply is a String, byte[] or an object written as JSON. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    Router(State state) {
        this.state = state;
    }

    /** Registers a call that needs a valid token for its Account. */
    public void on(String route, Handler handler) {
        if (routes.put(key(route), handler) != null) throw new IllegalStateException("Route registered twice: " + route);
    }

    /** Registers a call that needs no token (login). */
    public void open(String route, Handler handler) {
        on(route, handler);
        open.add(key(route));
    }

    static String key(String route) {
        return route.toLowerCase(Locale.ROOT);
    }

    /** JSON object with the given keys and values, in order. */
    public static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object reply;
        try {
            Call call = Call.parse(exchange);
            String route = key(call.route());
            Handler handler = routes.get(route);
            if (handler == null) {
                code = 404;
                reply = "No such call: " + call.route();
            } else {
                synchronized (state) {
                    if (!open.contains(route) && !state.tokenValid(call.account(), call.query("token"))) {
                        reply = json("status", "ERR", "msgid", "err00", "msg", "Token Error!");
                    } else {
                        reply = handler.handle(call);
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply
                : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream"
                : reply instanceof String ? (((String) reply).startsWith("<html>") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8")
                : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
